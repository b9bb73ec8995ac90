package com.jaygoo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Local stand-in for the thumb of com.jaygoo.widget.RangeSeekBar (Jay-Goo RangeSeekBar), written
 * from this project's calls; not that library's code.
 * Only the names and members the project uses are present, under the names the project uses.
 *
 * One thumb of the range bar: its image, its size in pixels and its current value. The bar that
 * owns it sets the value and draws it; a new image or value redraws the bar.
 */
public class SeekBar {

    /** The bar this thumb belongs to; redrawn when the thumb changes. */
    public final View owner;
    /** Current thumb width in pixels. */
    private int thumbWidth;
    /** Current thumb height in pixels. */
    private int thumbHeight;
    /** The thumb image, or null before one is set (a plain circle is drawn then). */
    public Drawable drawable;
    /** The thumb's value on the bar's scale. */
    public float value;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBar(View owner) {
        this.owner = owner;
        int size = (int) (26 * owner.getResources().getDisplayMetrics().density);
        thumbWidth = size;
        thumbHeight = size;
        paint.setColor(0xFF888888);
    }

    /**
     * Sets the thumb image, scaled to width x height, and redraws the bar.
     */
    public void setThumbDrawableId(int drawableResId, int width, int height) {
        drawable = ContextCompat.getDrawable(owner.getContext(), drawableResId);
        thumbWidth = width;
        thumbHeight = height;
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        owner.invalidate();
    }

    /**
     * The thumb's current value.
     */
    public float getProgress() {
        return value;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setValue(float value) {
        this.value = value;
        owner.invalidate();
    }

    /**
     * Draws the thumb centred on (centerX, centerY).
     */
    public void draw(Canvas canvas, float centerX, float centerY) {
        // Only the thumb is drawn here; the library's thumb can also draw a value indicator, as
        // set by rsb_indicator_show_mode.
        float left = centerX - thumbWidth / 2f;
        float top = centerY - thumbHeight / 2f;
        if (drawable != null) {
            canvas.save();
            canvas.translate(left, top);
            drawable.setBounds(0, 0, thumbWidth, thumbHeight);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            canvas.drawCircle(centerX, centerY, Math.min(thumbWidth, thumbHeight) / 2f, paint);
        }
    }
}
