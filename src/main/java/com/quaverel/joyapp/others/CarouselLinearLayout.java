/*
 * Wraps a LinearLayout so that one call scales it equally on both axes. Views scale about their
 * pivot, which defaults to the centre. The last value set is kept in scale.
 */
package com.quaverel.joyapp.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Card container of the guidance carousel; the pager scales it about its centre as the card
 * moves.
 */
public class CarouselLinearLayout extends LinearLayout {

    public float scale = 1f;

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public void setScaleBoth(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
        // invalidate asks for a redraw at the new size.
        invalidate();
    }
}
