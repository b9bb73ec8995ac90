/*
 * Sets up the locale for the whole process and keeps a static handle to the Application object.
 * attachBaseContext hands super the context returned by r.applyLanguage. onCreate compares the
 * language stored in AppPrefs with the current configuration; when the stored value is non-empty
 * and differs, it builds a Locale, makes it the default and pushes it into the resources.
 * onConfigurationChanged reapplies that same locale after any configuration change, so the locale
 * chosen at startup is kept.
 */
package com.quaverel.joyapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;

import app.preferences.AppPrefs;

import app.data.helper.r;

import java.util.Locale;

public class MyApplication extends Application {

	/**
	 * Null until onCreate assigns it; getInstance returns it.
	 */
	public static MyApplication instance;
	/**
	 * Stays null unless onCreate picked a stored language, and onConfigurationChanged checks it
	 * before acting.
	 */
	public Locale locale = null;

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(r.applyLanguage(base, r.getLanguage(base, "en")));
	}

	public static synchronized MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        if (locale != null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Configuration config = getBaseContext().getResources().getConfiguration();

		String lang = new AppPrefs(getBaseContext()).getLanguage();
		// Example: stored "fr" with configuration language "en" applies Locale("fr"). Stored "en"
		// over "en", or an empty stored value, leaves the configuration untouched.
		if (!"".equals(lang) && !config.locale.getLanguage().equals(lang)) {
			locale = new Locale(lang);
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		}
		super.onCreate();
		instance = this;

		new Handler(getInstance().getMainLooper());
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			String key = info.metaData.getString("com.simplify.android.sdk.androidPayPublicKey", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
