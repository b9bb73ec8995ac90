// Local stand-in for com.aigestudio.wheelpicker.WheelPicker (AigeStudio WheelPicker), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quaverel.joyapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items, the items being the string-array given by the layout attribute
 * wheel_data. The selected item sits in the middle; dragging scrolls the wheel, and when the drag
 * ends the wheel settles on the nearest item and tells the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private OnItemSelectedListener listener;
    /** Scroll offset in pixels; item i is in the middle when it is i * itemHeight. */
    private float offset;
    private float downY;
    private float downOffset;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        CharSequence[] items = a.getTextArray(R.styleable.WheelPicker_wheel_data);
        a.recycle();
        if (items != null) {
            for (CharSequence item : items) {
                data.add(item.toString());
            }
        }
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the selection to the position (clamped to the items); the listener is not called. */
    public void setSelectedItemPosition(int position) {
        offset = clamp(position) * itemHeight;
        invalidate();
    }

    public List getData() {
        return data;
    }

    /**
     * Settles the wheel on the position (clamped) and tells the listener, as the end of a user's
     * scroll does.
     */
    public void settleAt(int position) {
        int selected = clamp(position);
        offset = selected * itemHeight;
        invalidate();
        if (listener != null && !data.isEmpty()) {
            listener.onItemSelected(this, data.get(selected), selected);
        }
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : data) {
            widest = Math.max(widest, paint.measureText(item));
        }
        int width = (int) widest + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > VISIBLE_ITEMS / 2f + 1) {
                continue;
            }
            // The middle item is dark; the further an item is from the middle, the lighter it is.
            int alpha = (int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 1)));
            paint.setColor(Color.argb(alpha, 0, 0, 0));
            canvas.drawText(data.get(i), centerX, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = offset;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(downOffset + downY - event.getY(), (data.size() - 1) * itemHeight));
                invalidate();
                return true;
            // On release, this stub snaps straight to the nearest item and calls the listener at
            // once; the AigeStudio wheel instead flings with the release speed and animates the
            // settle, and reports the selection only after that scroll ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settleAt(Math.round(offset / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
