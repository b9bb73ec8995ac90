package app.activity.listeners;

import android.view.View;

import com.quaverel.joyapp.activity.MoodStatsActivityPrev;

public class PrevCloseClickListener implements View.OnClickListener {
    public final MoodStatsActivityPrev activity;

    public PrevCloseClickListener(MoodStatsActivityPrev activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes 0, 0 like MoodStatsClickListener, right after finish, so this screen closes
        // without animation.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
