/*
 * Toggles the activity's bottomLayout between visible and gone on each click, animating the change
 * with an 800 ms fade.
 */
package app.activity.listeners;

import android.view.View;

import androidx.transition.Fade;

import com.quaverel.joyapp.activity.ChakraActivityTwo;

public class FadeToggleClickListener implements View.OnClickListener {
    public final ChakraActivityTwo activity;
    /**
     * Starts false, so the first click shows the layout; it tracks only this listener's toggles.
     */
    public boolean visible;

    public FadeToggleClickListener(ChakraActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        androidx.transition.Transition transition = new Fade();
        transition.setDuration(800L);
        visible = !visible;
        // Must run before setVisibility so the change is captured and faded.
        androidx.transition.TransitionManager.beginDelayedTransition(activity.bottomLayout, transition);
        activity.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
