/*
 * Turns a click on any view it is attached to into a click on the activity's editTextLayout, so
 * that layout's own click handler runs.
 */
package app.activity.listeners;

import android.view.View;

import com.quaverel.joyapp.activity.GratitudeLetgoActivity;

public class ProxyClickListener implements View.OnClickListener {
    public final GratitudeLetgoActivity activity;

    public ProxyClickListener(GratitudeLetgoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editTextLayout.performClick();
    }
}
