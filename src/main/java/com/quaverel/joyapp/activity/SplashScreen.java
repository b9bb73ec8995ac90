/*
 * Runs at launch: it updates usage counters in AppPrefs, applies the stored language, then routes
 * the user after a three-second delay. install_date, prev_date and no_of_days are kept so that
 * no_of_days rises by one on each new calendar day the app is opened; SettingsActivity later
 * divides it by the days since install. Routing goes to LoginActivity when no Firebase user is
 * signed in or the password flag is "on". Otherwise checkInAppPurchase caches the user's purchase
 * expiry and opens FrontActivity.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.joy.core.data.model.PurchaseInfo;
import app.preferences.AppPrefs;
import app.util.DebugLog;
import app.data.helper.r;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaverel.joyapp.R;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class SplashScreen extends AppCompatActivity {

    public AppPrefs prefs;
    public String installDate;
    /**
     * Starting value of the day counter, written as no_of_days when the counters are reset below.
     */
    public int noOfDays = 1;
    public String prevDate;
    public FirebaseAuth firebaseAuth;
    public String passToEnter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        firebaseAuth = FirebaseAuth.getInstance();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        prefs = new AppPrefs();

        AppPrefs appSharedPrefs = new AppPrefs(this);
        String language = appSharedPrefs.getLanguage();
        AppPrefs.getInstance(this).getString("user_id");
        passToEnter = AppPrefs.getInstance(this).getString("pass_to_enter");
        Log.v("ELLA_SPLASHH", ">>" + passToEnter);

        // Kept as dd/MM/yyyy text so it can be compared with and stored alongside install_date and
        // prev_date.
        final CharSequence currentDate = DateFormat.format("dd/MM/yyyy", new Date().getTime());

        installDate = prefs.getString("install_date");
        prevDate = prefs.getString("prev_date");
        // Empty stored dates fall back to today's text, which is what a first launch sees.
        if (installDate.isEmpty()) {
            installDate = currentDate.toString();
        }
        if (prevDate.isEmpty()) {
            prevDate = currentDate.toString();
        }

        // When this holds, the three keys are reset to today's date and a count of 1.
        if (installDate.equals(currentDate)) {
            prefs.setString("install_date", "" + currentDate);
            prefs.setString("prev_date", "" + currentDate);
            prefs.setString("no_of_days", noOfDays + "");
            Log.v("ELLA_SPLASH", "total_no_of_days 1 >>" + noOfDays);

        }
        // no_of_days must hold integer text for parseInt; the branch above writes it when the
        // counters are reset.
        noOfDays = Integer.parseInt(prefs.getString("no_of_days"));

        Log.v("ELLA_SPLASH", "total_no_of_days 2 >>" + noOfDays);

        if (noOfDays == 1) {
            noOfDays = 1;
        }


        Log.v("TOMO", "date 2 >>" + prevDate);
        Log.v("TOMO", "current_date  >>" + currentDate);


        // Counts each calendar day once. Example: prev_date 09/03/2024, today 10/03/2024, count 4
        // gives 5 and prev_date becomes today; a second launch on the same day leaves 5.
        if (!prevDate.equals(currentDate)) {
            noOfDays++;
            Log.v("ELLA_SPLASH", "total_no_of_days 3 >>" + noOfDays);

            prefs.setString("no_of_days", noOfDays + "");
            prefs.setString("prev_date", "" + currentDate);
        }
        // The code is saved, passed to r.applyLanguage and set on the resource configuration, so
        // strings loaded after this use the chosen locale.
        new AppPrefs().setLanguage(language);

        r.applyLanguage(this, language);

        Locale locale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        new AppPrefs(this).setLanguage(language);

        configuration.locale = locale;
        res.updateConfiguration(configuration, displayMetrics);



        navigateToNext();

    }

    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.logContext("language ", newBase, "Joy");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void navigateToNext() {

        // The Handler is created on the main thread, so run() executes there after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { //This method will be executed once the timer is over
                // A null from firebaseAuth.getCurrentUser() sends the user to login. Otherwise, a stored
                // "pass_to_enter" of "on" sends them to LoginActivity with "password_to_enter"
                // before the purchase check.
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                    intent.putExtra("come_from", "logout");
                    startActivity(intent);
                    finish();
                } else {
                    if (passToEnter.equals("on")) {
                        Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                        intent.putExtra("come_from", "password_to_enter");
                        startActivity(intent);
                        finish();
                    } else {
                        checkInAppPurchase();
                    }

                }

            }
        }, 3000);
    }


    public void checkInAppPurchase() {

        // Reads the whole inAppPurchase node once; the listener is not kept for later changes.
        FirebaseDatabase.getInstance().getReference().child("inAppPurchase").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    if (dataSnapshot.exists()) {
                        Iterator iterator = dataSnapshot.getChildren().iterator();
                        while (iterator.hasNext()) {
                            PurchaseInfo get_data_model = ((DataSnapshot) iterator.next()).getValue(PurchaseInfo.class);
                            Log.e("KARLDATAAA", ">>>" + get_data_model);
                            // The first child whose a equals the stored user_id wins: its b is
                            // saved as purchaseexpdate and the scan stops. Any exception inside is
                            // printed and leaves the earlier stored value unchanged.
                            if (get_data_model.a.equals(AppPrefs.getInstance(SplashScreen.this).getString("user_id"))) {
                                String expiryDateadug = get_data_model.b;
                                AppPrefs.getInstance(SplashScreen.this).setString("purchaseexpdate", expiryDateadug);

                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("Exceptiondata", ">>>databaseError  " + databaseError);
            }
        });

        // The Firebase read is asynchronous and this runs right after it is requested, so
        // purchaseexpdate can be written after FrontActivity has already started.
        Intent intent = new Intent(this, FrontActivity.class);
        startActivity(intent);
        finish();
    }


}
