package app.video.listeners;

import android.view.View;

import b.w.j;
import b.w.m;

import com.quaverel.joyapp.elementsactivities.ElementVideoSessionActivity;

public class VideoToggleClickListener implements View.OnClickListener {

    public final ElementVideoSessionActivity activity;
    public boolean toggled;

    public VideoToggleClickListener(ElementVideoSessionActivity elementVideoSessionActivity) {
        this.activity = elementVideoSessionActivity;
    }

    @Override
    public void onClick(View view) {
        j transition1 = new b.w.d_2();
        transition1.a(800L);
        // toggled starts false, so the first click shows the controls and the next one hides them
        // again.
        toggled = !toggled;
        m.a(activity.controlsLayout, transition1);
        activity.controlsLayout.setVisibility(toggled ? View.VISIBLE : View.GONE);
    }
}
