/*
 * Application class that starts or stops BackgroundSoundService when its begin and end callbacks
 * run. onCreate registers one AppLifecycleTracker, built with this application, for both activity
 * lifecycle and component callbacks. begin and end, the ActionCallback methods, read the
 * "backgraound_sound_satus" preference to decide what to do with the service.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.activity.listeners.ActionCallback;
import app.activity.listeners.AppLifecycleTracker;
import app.preferences.AppPrefs;

public final class MyApplication extends MultiDexApplication implements ActionCallback {

    @Override
    public void onCreate() {
        super.onCreate();
        final AppLifecycleTracker tracker = new AppLifecycleTracker(MyApplication.this);
        registerActivityLifecycleCallbacks(tracker);
        registerComponentCallbacks(tracker);
    }


    @Override
    public void attachBaseContext(final Context base) {
        // MultiDex.install runs right after super.attachBaseContext, before onCreate.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void begin() {
        // App in foreground
        Log.d("LENA", "App in foreground");

        String sound = AppPrefs.getInstance(this).getString("backgraound_sound_satus");

        // Only a value equal to "on", ignoring case, starts the service. null or any other value
        // stops it.
        if (sound != null && sound.equalsIgnoreCase("on")) {

            Log.d("LENA", "App in foreground>>" + sound);

            Intent i = new Intent(this, BackgroundSoundService.class);
            startService(i);

        } else {
            Log.d("LENA", "App in foreground>>" + sound);


            Intent i = new Intent(MyApplication.this, BackgroundSoundService.class);
            stopService(i);
        }


    }

    @Override
    public void end() {
        // App went to background


        Log.d("LENA", "App in background");


        String sound = AppPrefs.getInstance(this).getString("backgraound_sound_satus");

        // Stops the service whatever the preference says. sound is read only for the log line.
        Intent i = new Intent(MyApplication.this, BackgroundSoundService.class);
        stopService(i);

        Log.d("LENA", "App in background>>" + sound);


    }


}
