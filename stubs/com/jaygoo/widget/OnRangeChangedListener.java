// Local stand-in for com.jaygoo.widget.RangeSeekBar (Jay-Goo RangeSeekBar), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.jaygoo.widget;

/** Told the two values whenever a thumb of the bar is dragged. */
public interface OnRangeChangedListener {
    /**
     * In this stub only this callback exists; the library's listener also has onStartTrackingTouch
     * and onStopTrackingTouch.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
