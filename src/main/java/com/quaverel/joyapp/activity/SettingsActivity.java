/*
 * Builds the settings screen: it shows the stored username and profile image, rates use with one
 * to five stars and a percentage, and lets the user pick a language, toggle background sound and
 * the password-on-entry flag, open the premium screen or sign out. Most state lives in AppPrefs
 * keys that SplashScreen also reads or writes, such as install_date, no_of_days and pass_to_enter.
 * The DataStore opened in onCreate is closed in onDestroy. The auth listener built in onCreate is
 * attached in onStart and detached in onStop, so losing the signed-in user while this screen is
 * started returns to LoginActivity.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DataStore;
import app.preferences.AppPrefs;
import app.util.DebugLog;
import app.data.helper.r;
import com.squareup.picasso.Picasso;

import com.google.firebase.auth.FirebaseAuth;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SettingsActivity extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    public FirebaseAuth.AuthStateListener authStateListener;
    public ProgressBar progressBar;
    public DataStore databaseHelper;
    /**
     * Starts as the stored language code and becomes "0" or "1" once a language button is clicked.
     */
    public String languageStatus;
    public String username;
    public String userId;
    public ImageView homeImage, profileImage, signOutImage;
    public TextView tvUsername;
    public Button esLanguageButton, enLanguageButton, daysButton, percentageButton,restoreSubscriptionButton;
    public ToggleButton backgroundSoundToggle,passwordToggle;
    public ImageView starImage1, starImage2, starImage3, starImage4, starImage5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);

        AppPrefs appSharedPrefs = new AppPrefs(this);
        String language = appSharedPrefs.getLanguage();
        homeImage = findViewById(R.id.imv_sethome);
        signOutImage = findViewById(R.id.imv_signout);
        profileImage = findViewById(R.id.profile_image_nav);
        tvUsername = findViewById(R.id.tv_set1);
        backgroundSoundToggle=findViewById(R.id.toggle_bk_sound);
        esLanguageButton = findViewById(R.id.btn_eslangset);
        enLanguageButton = findViewById(R.id.btn_engset);
        restoreSubscriptionButton = findViewById(R.id.btn_restoresub);
        starImage1=findViewById(R.id.imv_star1);
        starImage2=findViewById(R.id.imv_star2);
        starImage3=findViewById(R.id.imv_star3);
        starImage4=findViewById(R.id.imv_star4);
        starImage5=findViewById(R.id.imv_star5);
        passwordToggle=findViewById(R.id.togglepassset);

        Log.v("LANGUAGE_STATUSS", ">>" + language);

        // Same dd/MM/yyyy pattern as the stored install_date, so both strings parse with the
        // formatters below into comparable Date values.
        CharSequence currentDate = DateFormat.format("dd/MM/yyyy", new Date().getTime());
        // SplashScreen writes both keys; no_of_days counts distinct calendar days on which the app
        // was opened, not days since install.
        String app_install_date = new AppPrefs(this).getString( "install_date");
        String no_of_days_use = new AppPrefs(this).getString("no_of_days");

        Log.v("ELLA_SHAR", "app_install_date>>" + app_install_date);
        Log.v("ELLA_SHAR", "no_of_days_use>>" + no_of_days_use);


        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");

        Date date1 = null;
        try {
            date1 = dates.parse(String.valueOf(app_install_date));
            Log.v("ELLA0", "date1>>" + date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");  // here set the pattern as you date in string was containing like date/month/year

        Date date2 = null;
        try {
            date2 = date.parse(String.valueOf(currentDate));
            Log.v("ELLA0", "date2>>" + date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long daysBetween = date2.getDate() - date1.getDate();
        System.out.println("Days: " + TimeUnit.DAYS.convert(daysBetween, TimeUnit.MILLISECONDS));

        // Whole days between install and today, in either order. The +1 below counts the install
        // day itself, so the first day gives 1, never 0, and the division below always has a
        // non-zero divisor. Example: installed 01/03/2024, opened 10/03/2024, gives 9, so "10".
        // Rounded, as a daylight-saving change makes the span an hour off whole days.
        long dayDifference = Math.round(Math.abs(date1.getTime() - date2.getTime())/(24*60*60*1000.0));
        String dayDifferences;
        if(dayDifference==0){
            dayDifferences=Long.toString(dayDifference+1);
            Log.v("", "dayDifference>>"+Long.toString(dayDifference+1));
        }else{
            dayDifferences=Long.toString(dayDifference+1);
            Log.v("", "dayDifference>>"+Long.toString(dayDifference+1));
        }

        // Share of days since install on which the app was opened: no_of_days divided by the day
        // count that includes today, times 100. Example: no_of_days "5" and dayDifferences "10"
        // give 50.0.
        double  instaled_days= Double.parseDouble(dayDifferences);
        Double    percentage_of_use=((Double.parseDouble(no_of_days_use))
                /(Double.parseDouble(dayDifferences)))*100;

        Log.v("ELLA09", "instaled_days>>" + instaled_days);
        Log.v("ELLA09", "no_of_days_use>>" + no_of_days_use);
        Log.v("ELLA09", "percentage_of_use>>" + percentage_of_use);

        // Each band of 20 points fills one more star, so 50.0 falls in (40, 60] and fills three.
        // Stars no branch touches keep their layout image, and a value above 100 matches no
        // branch.
        if(percentage_of_use<= 20){
            Log.v("ELLA09", "1>>");
            starImage1.setImageResource(R.drawable.star);
        }else if(percentage_of_use>20 && percentage_of_use<=40){
            Log.v("ELLA09", "2>>");
            starImage1.setImageResource(R.drawable.star);
            starImage2.setImageResource(R.drawable.star);
        }else if(percentage_of_use>40 && percentage_of_use<=60){
            starImage1.setImageResource(R.drawable.star);
            starImage2.setImageResource(R.drawable.star);
            starImage3.setImageResource(R.drawable.star);
            Log.v("ELLA09", "3>>");

        }else if(percentage_of_use>60 && percentage_of_use<=80){
            Log.v("ELLA09", "4>>");
            starImage1.setImageResource(R.drawable.star);
            starImage2.setImageResource(R.drawable.star);
            starImage3.setImageResource(R.drawable.star);
            starImage4.setImageResource(R.drawable.star);

        }else if(percentage_of_use>80 && percentage_of_use<=100){
            Log.v("ELLA09", "5>>");
            starImage1.setImageResource(R.drawable.star);
            starImage2.setImageResource(R.drawable.star);
            starImage3.setImageResource(R.drawable.star);
            starImage4.setImageResource(R.drawable.star);
            starImage5.setImageResource(R.drawable.star);
        }

        daysButton = findViewById(R.id.btn_daysset);
        percentageButton = findViewById(R.id.btn_percentagset);
        // Shows the stored no_of_days text as is, followed by the localized "days" string.
        daysButton.setText(no_of_days_use+" "+getString(R.string.days));

        // The int cast drops the fraction, so 66.67 shows as "66 % ".
        percentageButton.setText((int)Double.parseDouble(String.valueOf(percentage_of_use))+ " % ");

        MediaPlayer.create(SettingsActivity.this, R.raw.background_joy_396_hz);

        firebaseAuth = FirebaseAuth.getInstance();
        databaseHelper = new DataStore(this);
        databaseHelper.open();
        languageStatus = new AppPrefs(SettingsActivity.this).getLanguage();

        // These three values come from getValue on the shared instance, while username and user_id
        // further down use getString.
        String setUserImage= AppPrefs.getInstance(this).getValue("user_image");
        String backgraound_sound_satus= AppPrefs.getInstance(this).getValue("backgraound_sound_satus");
        String pass_to_enter= AppPrefs.getInstance(this).getValue("pass_to_enter");

        // If the load call throws, the catch shows the bundled ic_user image instead.
        try {
            Picasso.with(this).load(setUserImage).into(profileImage, null);
        }catch (Exception e){
            e.printStackTrace();

            profileImage.setImageResource(R.drawable.ic_user);


        }

        // Only "es" highlights the Spanish button; any other stored code highlights English.
        if (language.equals("es")){
            esLanguageButton.setBackgroundResource(R.drawable.rectangle_fill);
            enLanguageButton.setBackgroundResource(R.drawable.transparent_btn);
        }else{
            esLanguageButton.setBackgroundResource(R.drawable.transparent_btn);
            enLanguageButton.setBackgroundResource(R.drawable.rectangle_fill);
        }
        esLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spanish maps to "0" and English to "1". The code goes to DialogueActivity as
                // "status" with come_from "setting"; this listener saves nothing itself.
                languageStatus = "0";
                esLanguageButton.setBackgroundResource(R.drawable.rectangle_fill);
                enLanguageButton.setBackgroundResource(R.drawable.transparent_btn);
                Intent intent = new Intent(SettingsActivity.this, DialogueActivity.class);
                intent.putExtra("status", languageStatus);
                intent.putExtra("come_from", "setting");
                startActivity(intent);
            }
        });
        enLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageStatus = "1";
                esLanguageButton.setBackgroundResource(R.drawable.transparent_btn);
                enLanguageButton.setBackgroundResource(R.drawable.rectangle_fill);
                Intent intent = new Intent(SettingsActivity.this, DialogueActivity.class);
                intent.putExtra("status", languageStatus);
                intent.putExtra("come_from", "setting");
                startActivity(intent);
            }
        });

        // Only the exact text "on" checks a toggle; any other stored value leaves it unchecked.
        if (backgraound_sound_satus.equals("on")) {
            backgroundSoundToggle.setChecked(true);
        } else {
            backgroundSoundToggle.setChecked(false);
        }
        if (pass_to_enter.equals("on")) {
            passwordToggle.setChecked(true);
        } else {
            passwordToggle.setChecked(false);
        }

        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ToggleButton flips its checked state before its click listener runs, so
                // isChecked() is already the new state the user chose.
                if (passwordToggle.isChecked()) {
                    AppPrefs.getInstance(SettingsActivity.this).setString("pass_to_enter", "on");

                }else{
                    AppPrefs.getInstance(SettingsActivity.this).setString("pass_to_enter", "off");
                }
            }
        });

        backgroundSoundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or stops BackgroundSoundService and saves the flag that sets this toggle
                // the next time the screen opens.
                if (backgroundSoundToggle.isChecked()) {
                    playBackgroundSound();
                    AppPrefs.getInstance(SettingsActivity.this).setString("backgraound_sound_satus", "on");

                }else{
                    stopBackgroundSound();
                    AppPrefs.getInstance(SettingsActivity.this).setString("backgraound_sound_satus", "off");
                }
            }
        });
        restoreSubscriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, UnlockPremiumActivity.class);
                startActivity(intent);



            }
        });

        // Runs during onCreate, before any button can be clicked, so it writes back the language
        // code read from AppPrefs a few lines above.
        new AppPrefs(SettingsActivity.this).setLanguage(languageStatus);

        FirebaseAuth.getInstance().getCurrentUser();

        // Whenever firebaseAuth.getCurrentUser() returns null, all preferences are cleared and LoginActivity
        // opens with "come_from" = "logout". finish() keeps the back button from returning here.
        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null) {
                    AppPrefs.getInstance(SettingsActivity.this).clearAll();
                    Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                    intent.putExtra("come_from", "logout");
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The layout may lack a progress bar, hence the null check; onResume hides it again each
        // time the screen returns.
        progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Opens DashBoard without finishing this screen.
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, DashBoard.class);
                startActivity(intent);

            }
        });
        signOutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is left to authStateListener, which reacts when the user becomes
                // null.
                signOut();
            }
        });


        username = AppPrefs.getInstance(this).getString("username");
        userId = AppPrefs.getInstance(this).getString("user_id");
        AppPrefs.getInstance(this).getString("user_email");
        try {
            // The rows read here are only logged; the on-screen name comes from the "username"
            // preference, and the image from the "user_image" value.
            Cursor c = databaseHelper.getProfileImage(userId);
            if (c.moveToFirst()) {
                do {
                    String user_id = c.getString(c.getColumnIndex("user_id"));
                    String user_image = c.getString(c.getColumnIndex("image_bitmap"));
                    Log.v("IMAGE", ">>" + user_id);
                    Log.v("IMAGE", "byte>>" + user_image);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.v("IMAGE", ">>" + e);
            e.printStackTrace();
        }
        tvUsername.setText(username);
    }

    /**
     * Starts BackgroundSoundService; calling it again while the service runs does not create a
     * second instance.
     */
    public void playBackgroundSound(){

        Intent svc=new Intent(SettingsActivity.this, BackgroundSoundService.class);
        startService(svc);
    }
    /**
     * stopService ends the service however many times it was started.
     */
    public void stopBackgroundSound(){
        Intent svc=new Intent(SettingsActivity.this, BackgroundSoundService.class);
        stopService(svc);
    }
    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.logContext("language ", newBase, "Joy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper behind the DataStore opened in onCreate.
        databaseHelper.dbHelper.close();
        Log.v("ACTIVITY_LIFE_CYCLE", "onDestroy>>");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("ACTIVITY_LIFE_CYCLE", "onPause>>");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.v("ACTIVITY_LIFE_CYCLE", "Restart>>");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Firebase also calls a newly added AuthStateListener once with the current state, so
        // opening this screen with no signed-in user redirects to login at once.
        firebaseAuth.addAuthStateListener(authStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authStateListener != null) {
            firebaseAuth.removeAuthStateListener(authStateListener);
        }
    }

    /**
     * Sets the sound and password flags off, but does not navigate; once the user is null, the
     * auth listener clears every preference and opens LoginActivity.
     */
    public void signOut() {
        firebaseAuth.signOut();

        AppPrefs.getInstance(this).setString("backgraound_sound_satus", "off");
        AppPrefs.getInstance(this).setString("pass_to_enter", "off");

    }
}
