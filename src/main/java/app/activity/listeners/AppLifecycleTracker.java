/*
 * Counts started activities to find when the app enters and leaves the foreground: begin fires
 * when the count goes from 0 to 1, and end fires when it drops back to 0. Both callbacks share
 * changingConfiguration, which each stop sets and each start clears, so a configuration change
 * fires neither. The other callbacks do nothing.
 */
package app.activity.listeners;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Tells the callback when the app comes to the foreground (begin: the first activity starts) and
 * goes to the background (end: the last started activity stops). An activity recreated for a
 * configuration change counts as neither.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public final ActionCallback callback;
    public int startedActivities;
    public boolean changingConfiguration;

    public AppLifecycleTracker(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Take a rotation. The stop takes the count from 1 to 0 with the flag true, so end is not
        // called. The new instance takes it from 0 to 1 with the flag still true, so begin is not
        // called either.
        if (++startedActivities == 1 && !changingConfiguration) {
            callback.begin();
        }
        changingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfiguration = activity.isChangingConfigurations();
        if (--startedActivities == 0 && !changingConfiguration) {
            callback.end();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
