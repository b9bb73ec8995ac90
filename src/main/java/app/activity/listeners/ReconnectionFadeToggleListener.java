package app.activity.listeners;

import android.view.View;

import androidx.transition.Fade;

import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;

/**
 * Fades the activity's infoLayout in or out over 800 ms on each click.
 */
public class ReconnectionFadeToggleListener implements View.OnClickListener {
    public final ReconnectionUpdateActivity activity;
    /**
     * False at start, so the first click reveals infoLayout; it records only this listener's own
     * toggles.
     */
    public boolean visible;

    public ReconnectionFadeToggleListener(ReconnectionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        androidx.transition.Transition transition = new Fade();
        transition.setDuration(800L);
        visible = !visible;
        // Has to come before setVisibility, or the visibility change would not be animated.
        androidx.transition.TransitionManager.beginDelayedTransition(activity.infoLayout, transition);
        activity.infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
