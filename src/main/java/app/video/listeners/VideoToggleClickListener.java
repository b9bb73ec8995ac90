/*
 * Fades the activity's controlsLayout in and out on click. Each click flips toggled and starts an
 * 800 ms fade. The first click shows the controls, because toggled starts out false.
 */
package app.video.listeners;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.quaverel.joyapp.elementsactivities.ElementVideoSessionActivity;

public class VideoToggleClickListener implements View.OnClickListener {

    public final ElementVideoSessionActivity activity;
    public boolean toggled;

    public VideoToggleClickListener(ElementVideoSessionActivity elementVideoSessionActivity) {
        this.activity = elementVideoSessionActivity;
    }

    @Override
    public void onClick(View view) {
        Transition transition = new androidx.transition.Fade();
        transition.setDuration(800L);
        toggled = !toggled;
        // beginDelayedTransition has to come before the visibility change so that the Fade
        // animates it.
        TransitionManager.beginDelayedTransition(activity.controlsLayout, transition);
        activity.controlsLayout.setVisibility(toggled ? View.VISIBLE : View.GONE);
    }
}
