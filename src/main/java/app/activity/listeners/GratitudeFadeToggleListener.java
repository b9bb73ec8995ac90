package app.activity.listeners;

import android.view.View;

import b.w.d_2;

import com.quaverel.joyapp.activity.GratitudeActivity;

public class GratitudeFadeToggleListener implements View.OnClickListener {
    public final GratitudeActivity activity;
    public boolean visible;

    public GratitudeFadeToggleListener(GratitudeActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click flips visible and shows or hides infoMessageLayout. visible starts false, so the
     * first click makes the layout visible.
     */
    @Override
    public void onClick(View v) {
        b.w.j transition = new d_2();
        transition.a(800L);
        visible = !visible;
        b.w.m.a(activity.infoMessageLayout, transition);
        activity.infoMessageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
