/*
 * Shows or hides the gratitude screen's infoMessageLayout on each click, with an 800 ms fade.
 */
package app.activity.listeners;

import android.view.View;

import androidx.transition.Fade;

import com.quaverel.joyapp.activity.GratitudeActivity;

public class GratitudeFadeToggleListener implements View.OnClickListener {
    public final GratitudeActivity activity;
    /**
     * Begins false, so the first click makes the layout visible; it follows this listener's
     * clicks, not the layout's real state.
     */
    public boolean visible;

    public GratitudeFadeToggleListener(GratitudeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        androidx.transition.Transition transition = new Fade();
        transition.setDuration(800L);
        visible = !visible;
        // Called before the visibility change so the fade can animate it.
        androidx.transition.TransitionManager.beginDelayedTransition(activity.infoMessageLayout, transition);
        activity.infoMessageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
