/*
 * Opens MoodStatsActivityPrev on click, passing the activity's current-year and previous-year mood
 * id and date lists as four string-list extras, with no transition animation.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.quaverel.joyapp.activity.MoodStatsActivity;
import com.quaverel.joyapp.activity.MoodStatsActivityPrev;

public class MoodStatsClickListener implements View.OnClickListener {
    public final MoodStatsActivity activity;

    public MoodStatsClickListener(MoodStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoodStatsActivityPrev.class);
        intent.putStringArrayListExtra("current_year_mood_id", activity.current_year_mood_id);
        intent.putStringArrayListExtra("current_year_date", activity.current_year_date);
        intent.putStringArrayListExtra("prev_year_mood_id", activity.prev_year_mood_id);
        intent.putStringArrayListExtra("prev_year_date", activity.prev_year_date);
        activity.startActivity(intent);
        // Passing 0, 0 right after startActivity turns off the enter and exit animations.
        activity.overridePendingTransition(0, 0);
    }
}
