/*
 * Mirrors a SeekBar's progress into a label, the activity's repeatCount and the saved int
 * "repeatetime" on every change, whether the user made it or not.
 */
package app.activity.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;

public class RepeatTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReconnectionUpdateActivity activity;
    public final TextView label;

    public RepeatTimeSeekListener(ReconnectionUpdateActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        label.setText(String.valueOf(progress));
        activity.repeatCount = progress;
        // Saved right after repeatCount is assigned, so the field and the preference hold the same
        // value.
        AppPrefs.getInstance(activity.context).setInt("repeatetime", activity.repeatCount);
    }

    /**
     * Touch start and stop need no handling because each progress change is saved as it happens.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
