/*
 * Opens the colour picker for one group: it reads that group's name from the activity's
 * longTermGoals at the position captured at bind, logs it, and passes both to
 * showLongTermColorPicker.
 */
package app.adapter;

import android.view.View;

import app.activity.listeners.LongTermListener;
import app.util.DebugLog;

import com.quaverel.joyapp.activity.GoalModul.HorizontalGoalActvity;

public class LongTermClickListener implements View.OnClickListener {
    public final int position;
    public final LongTermAdapter2 adapter;

    public LongTermClickListener(LongTermAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LongTermListener listener=adapter.listener;
        // Reads activity.longTermGoals, not the adapter's goalGroups, so position must be valid
        // there; the cast throws for any other listener type.
        String textColorname = ((HorizontalGoalActvity.LongTermHandler) listener).activity.longTermGoals.get(position).textName;
        DebugLog.logValues(">>>",textColorname,"POSITIONTEXTTT");
        ((HorizontalGoalActvity.LongTermHandler) listener).activity.showLongTermColorPicker(position,textColorname);
    }
}
