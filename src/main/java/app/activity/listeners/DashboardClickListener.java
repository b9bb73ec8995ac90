/*
 * Opens the DashBoard screen on every click, building the Intent from the held
 * ReconnectionUpdateActivity's context field and starting it through that activity.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;

public class DashboardClickListener implements View.OnClickListener {
    public final ReconnectionUpdateActivity activity;

    public DashboardClickListener(ReconnectionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, DashBoard.class));
    }
}
