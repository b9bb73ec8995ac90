package app.activity.listeners;

import android.view.View;

import b.w.d_2;

import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;

public class ReconnectionFadeToggleListener implements View.OnClickListener {
    public final ReconnectionUpdateActivity activity;
    public boolean visible;

    public ReconnectionFadeToggleListener(ReconnectionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b.w.j transition = new d_2();
        transition.a(800L);
        visible = !visible;
        b.w.m.a(activity.infoLayout, transition);
        activity.infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
