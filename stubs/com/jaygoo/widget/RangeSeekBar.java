// Local stand-in for com.jaygoo.widget.RangeSeekBar (Jay-Goo RangeSeekBar), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.widget.CalendarSavedState;

import com.quaverel.joyapp.R;

/**
 * A horizontal bar from min to max (layout attributes rsb_min and rsb_max) with two thumbs, the
 * left value never above the right one. Dragging a thumb moves its value and tells the listener.
 */
public class RangeSeekBar extends View {
    private final SeekBar left;
    private final SeekBar right;
    private float min;
    private float max;
    private OnRangeChangedListener listener;
    private SeekBar dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        left = new SeekBar(this);
        right = new SeekBar(this);
        left.setValue(min);
        right.setValue(max);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    /** Sets both values, each kept within min..max and the right one not below the left one. */
    public void setValue(float leftValue, float rightValue) {
        left.setValue(clamp(leftValue));
        right.setValue(Math.max(left.getProgress(), clamp(rightValue)));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRoom() {
        return Math.max(left.getThumbWidth(), right.getThumbWidth()) / 2f;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + thumbRoom();
        float end = getWidth() - getPaddingRight() - thumbRoom();
        return start + (value - min) / (max - min) * (end - start);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + thumbRoom();
        float end = getWidth() - getPaddingRight() - thumbRoom();
        return clamp(min + (x - start) / (end - start) * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(left.getThumbHeight(), right.getThumbHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Track colours and the 4dp stroke are fixed in this stub; the library takes them from
        // layout attributes such as rsb_progress_color and rsb_progress_height.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(left.getProgress()), y, xOf(right.getProgress()), y, paint);
        left.draw(canvas, xOf(left.getProgress()), y);
        right.draw(canvas, xOf(right.getProgress()), y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(left.getProgress()));
                float toRight = Math.abs(x - xOf(right.getProgress()));
                // With both thumbs on one spot, the side of the touch picks the thumb.
                dragging = toLeft < toRight || (toLeft == toRight && x < xOf(left.getProgress())) ? left : right;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == left) {
                    left.setValue(Math.min(valueAt(x), right.getProgress()));
                } else if (dragging == right) {
                    right.setValue(Math.max(valueAt(x), left.getProgress()));
                } else {
                    return true;
                }
                if (listener != null) {
                    // Only onRangeChanged is called here; the library also calls
                    // onStartTrackingTouch and onStopTrackingTouch around a drag.
                    listener.onRangeChanged(this, left.getProgress(), right.getProgress(), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Saves min (positionX), max (positionY), the step between values (scale; 0, the bar is
     * continuous), the number of tick marks (selectedIndex; 0, it has none) and the two values
     * (pivotX, pivotY).
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        CalendarSavedState state = new CalendarSavedState(super.onSaveInstanceState());
        state.positionX = min;
        state.positionY = max;
        // Step and tick count are always saved as 0 because this bar has neither; the library
        // saves its configured step and tick number, and onRestoreInstanceState below reads
        // neither back.
        state.scale = 0;
        state.selectedIndex = 0;
        state.pivotX = left.getProgress();
        state.pivotY = right.getProgress();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof CalendarSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        CalendarSavedState saved = (CalendarSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        min = saved.positionX;
        max = saved.positionY;
        setValue(saved.pivotX, saved.pivotY);
    }
}
