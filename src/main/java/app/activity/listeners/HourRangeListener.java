/*
 * Copies the hour range chosen on a RangeSeekBar to three places on every change: the two "hrs"
 * labels, the activity's minHourText and maxHourText strings, and the saved floats "minhour" and
 * "maxhour".
 */
package app.activity.listeners;

import android.widget.TextView;

import app.util.DebugLog;
import app.preferences.AppPrefs;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;

public class HourRangeListener implements OnRangeChangedListener {
    public final ReconnectionUpdateActivity activity;
    public final TextView minLabel;
    public final TextView maxLabel;

    public HourRangeListener(ReconnectionUpdateActivity activity, TextView minLabel, TextView maxLabel) {
        this.activity = activity;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // The cast truncates toward zero for display, e.g. 7.8 shows as "7hrs", while the saved
        // preference keeps 7.8.
        minLabel.setText(String.valueOf((int) leftValue) + "hrs");
        maxLabel.setText(String.valueOf((int) rightValue) + "hrs");
        activity.minHourText = DebugLog.concat("", (int) leftValue);
        activity.maxHourText = DebugLog.concat("", (int) rightValue);
        // Both values are written on every callback, including ones not from the user, since
        // isFromUser is ignored.
        AppPrefs.getInstance(activity.context).setFloat("minhour", leftValue);
        AppPrefs.getInstance(activity.context).setFloat("maxhour", rightValue);
    }
}
