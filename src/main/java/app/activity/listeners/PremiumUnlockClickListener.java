/*
 * Sends the user from the gratitude screen to UnlockPremiumActivity on click and finishes the
 * gratitude screen.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.quaverel.joyapp.activity.GratitudeActivity;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

public class PremiumUnlockClickListener implements View.OnClickListener {
    public final GratitudeActivity activity;

    public PremiumUnlockClickListener(GratitudeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UnlockPremiumActivity.class);
        activity.startActivity(intent);
        // Finishing here takes this screen off the back stack.
        activity.finish();
    }
}
