/*
 * Runs the home screen of the app. onCreate opens the DataStore, reads the user fields from
 * AppPrefs, inflates the layout, wires the drawer, and points every tile and link view at this
 * activity's onClick. It then loads the profile picture and the user name. onClick maps the
 * clicked view id to one Intent and starts it at a single point at the end. That Intent is either
 * an in-app activity or an ACTION_VIEW for a web or store URI. The fox button toggles a panel with
 * a fade. onResume starts the background sound service when the stored setting is "on". onDestroy
 * closes the database helper that onCreate opened, so the DataStore lives exactly as long as the
 * activity.
 */
package com.quaverel.joyapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.database.DataStore;
import app.preferences.AppPrefs;

import androidx.core.content.res.ResourcesCompat;
import androidx.transition.Fade;
import app.data.helper.r;

import com.google.android.material.navigation.NavigationView;
import com.quaverel.joyapp.activity.BackgroundSoundService;
import com.quaverel.joyapp.activity.ChakraActivityOne;
import com.quaverel.joyapp.activity.ElementsActivity;
import com.quaverel.joyapp.activity.GratitudeActivity;
import com.quaverel.joyapp.activity.GuidanceActivity;
import com.quaverel.joyapp.activity.InspirationActivity;
import com.quaverel.joyapp.activity.JournalActivity;
import com.quaverel.joyapp.activity.MoodTrackerActivity;
import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;
import com.quaverel.joyapp.activity.SettingsActivity;
import com.quaverel.joyapp.activity.goalModule.GoalActivity;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class DashBoard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Holds the last value passed to setTitle; nothing else writes it.
     */
    public CharSequence title;
    public DrawerLayout drawerLayout;
    public ImageView menuIcon;
    public ImageView fabButton, moodTrackerImage, reconnectionImage, chakraImage, elementsImage, inspirationImage, gratitudeImage, guidanceImage, journalImage, goalImage, profileImageView;
    public LinearLayout panelLayout;
    public TextView settingsText, rateAppText, privacyText, userNameText;
    /**
     * Starts as "" and is overwritten from AppPrefs in onCreate before any view shows it.
     */
    public String userName="";
    public String userId;
    public String userEmail="";
    /**
     * Opened in onCreate before any other setup and closed through its dbHelper in onDestroy.
     */
    public DataStore dataStore;
    public ImageView websiteImage, instagramImage, pinterestImage, facebookImage;
    /**
     * A separate AppPrefs built with the no-argument constructor; only onClick reads from it,
     * while the rest of the class uses AppPrefs.getInstance(this).
     */
    public AppPrefs prefs;

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press and closes; only when it is already closed
        // does the dispatcher run the default back handling, which usually finishes the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
           getOnBackPressedDispatcher().onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);


        dataStore = new DataStore(DashBoard.this);
        // Opening here pairs with the close in onDestroy; any code that uses dataStore must run
        // after this call.
        dataStore.open();

        userName = AppPrefs.getInstance(this).getString("username");
        userId = AppPrefs.getInstance(this).getString("user_id");
        userEmail = AppPrefs.getInstance(this).getString("user_email");

        Log.v("USERDATA",new StringBuilder(" >>").append(userName).toString());
        Log.v("USERDATA",">>"+userId);
        Log.v("USERDATA",">>"+userEmail);


        // Hides the status bar for the whole dashboard, together with the no-title feature above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dash_board);
        menuIcon = findViewById(R.id.imageView2);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.drawable.ic_menu_black_24dp,null);
        // Drawable.setTint exists only from API 21, so older devices keep the icon's original
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(getResources().getColor(R.color.white));
        }
        // Replace DrawerToggle icon with colored drawable.
        toggle.setDrawerIndicatorEnabled(false);
        // With the default indicator disabled, the toggle shows this tinted drawable instead of
        // the animated hamburger.
        toggle.setHomeAsUpIndicator(drawable);

        drawer.addDrawerListener(toggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state after the
        // listener is attached.
        toggle.syncState();
        // This image is the control that opens the drawer, sliding it in from the start edge.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Drawer menu selections go to onNavigationItemSelected, which only closes the drawer.
        navigationView.setNavigationItemSelectedListener(this);
        fabButton = findViewById(R.id.fab);
        panelLayout = findViewById(R.id.ll1d);
        moodTrackerImage = findViewById(R.id.imv_first1);
        reconnectionImage = findViewById(R.id.imv_third2);
        chakraImage = findViewById(R.id.imv_third3);
        elementsImage = findViewById(R.id.imv_second2);
        inspirationImage = findViewById(R.id.imv_second1);
        gratitudeImage = findViewById(R.id.imv_third1);
        guidanceImage = findViewById(R.id.imv_first2);
        journalImage = findViewById(R.id.imv_first3);
        goalImage = findViewById(R.id.imv_second3);
        profileImageView = findViewById(R.id.profile_image_nav);
        userNameText =findViewById(R.id.tv_fox1_name);
        prefs = new AppPrefs();

        // Each of these views shares this activity's onClick, which dispatches on the view id. The
        // fab and the menu icon keep their own anonymous listeners instead.
        reconnectionImage.setOnClickListener(this);
        chakraImage.setOnClickListener(this);
        elementsImage.setOnClickListener(this);
        inspirationImage.setOnClickListener(this);
        gratitudeImage.setOnClickListener(this);
        guidanceImage.setOnClickListener(this);
        journalImage.setOnClickListener(this);
        moodTrackerImage.setOnClickListener(this);
        goalImage.setOnClickListener(this);
        profileImageView.setOnClickListener(this);

        settingsText = findViewById(R.id.tv_nav2);
        settingsText.setOnClickListener(this);
        rateAppText = findViewById(R.id.tv_nav3);
        rateAppText.setOnClickListener(this);
        privacyText = findViewById(R.id.tv_nav4);
        privacyText.setOnClickListener(this);
        websiteImage=findViewById(R.id.imv_safari);
        instagramImage=findViewById(R.id.imv_insta);
        pinterestImage=findViewById(R.id.imv_pinterest);
        facebookImage=findViewById(R.id.imv_facebok);
        websiteImage.setOnClickListener(this);
        instagramImage.setOnClickListener(this);
        pinterestImage.setOnClickListener(this);
        facebookImage.setOnClickListener(this);



        /** Fox button click action */
        Animation anim = AnimationUtils.loadAnimation
                (getApplicationContext(), R.anim.sequential);
        fabButton.setOnClickListener(new View.OnClickListener() {
            // Per-listener state that starts false. The first tap flips it to true and shows the
            // panel; the second tap flips it back and hides it with GONE, so the panel takes no
            // space.
            public boolean panelOpen;

            @Override
            public void onClick(View v) {

                /** Animation transition time */
                Transition transition = new Fade();
                // Each show or hide fades over 800 ms.
                transition.setDuration(800);

                panelOpen = !panelOpen;

                /** Animate the panel change */
                TransitionManager.beginDelayedTransition(panelLayout, transition);

                /** Show or hide the panel */
                if (panelOpen){
                    panelLayout.setVisibility(View.VISIBLE);

                }else {
                    panelLayout.setVisibility(View.GONE);
                }
            }
        });


        /** Read Data */
        userName = AppPrefs.getInstance(this).getString("username");
        userId = AppPrefs.getInstance(this).getString("user_id");
        userEmail = AppPrefs.getInstance(this).getString("user_email");
        String profile_image = AppPrefs.getInstance(this).readString("user_image");

        Log.v("APPDEV_","user profile>>"+profile_image);


        // The request is built with a null callback. Any exception thrown while building it is
        // caught and printed, so onCreate still reaches the line that sets the user name.
        try {
            Picasso.with(DashBoard.this)
                    .load(profile_image)
                    .into(profileImageView, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        userNameText.setText(userName);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        // This is the only place the drawerLayout field is assigned.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context handed to super is the one returned by r.getLocalizedContext, so this
        // activity resolves resources through it.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        app.util.DebugLog.log("language ", newBase, "Joy");
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onClick(View v) {

        int id;
        id = v.getId();

        Intent i = null;



        switch (id) {

            case R.id.imv_first1:
                i = new Intent(DashBoard.this, MoodTrackerActivity.class);
                break;


            case R.id.imv_first2:
                i = new Intent(DashBoard.this, GuidanceActivity.class);

                break;


            case R.id.imv_first3:
                i = new Intent(DashBoard.this, JournalActivity.class);
                break;


            case R.id.imv_second1:
                i = new Intent(DashBoard.this, InspirationActivity.class);

                break;

            case R.id.imv_second2:
                i = new Intent(DashBoard.this, ElementsActivity.class);
                break;


            case R.id.imv_second3:
                i = new Intent(DashBoard.this, GoalActivity.class);
                break;


            case R.id.imv_third1:


                String date = DateFormat.format("MMMM d, yyyy ", new Date().getTime()).toString();
                String current = prefs.getString("currentdate");
                String u_id = prefs.getString("user_id");
                String current_dd = prefs.getString("currentdate");

                i = new Intent(DashBoard.this, GratitudeActivity.class);
                break;


            case R.id.imv_third2:
                i = new Intent(DashBoard.this, ReconnectionUpdateActivity.class);
                break;

            case R.id.imv_third3:
                i = new Intent(DashBoard.this, ChakraActivityOne.class);
                break;


            case R.id.tv_nav2:
                i = new Intent(DashBoard.this, SettingsActivity.class);
                break;


            case R.id.imv_insta:
                // ACTION_VIEW with a web URI lets the system pick which installed app or browser
                // opens the page.
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.instagram.com/sample_app/"));
                break;


            case R.id.imv_pinterest:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.pinterest.es/sampleapp/"));
                break;


            case R.id.imv_safari:

                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.sampleapp.example"));
                break;


            case R.id.imv_facebok:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.facebook.com/sampleapp/"));
                break;


            case R.id.tv_nav3:



                // Builds a market: URI for this app's own package. FLAG_ACTIVITY_NO_HISTORY keeps
                // the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as
                // a separate recents entry.
                Uri gmmIntentUri = Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(mapIntent);
                    // Returns after a successful launch so the shared startActivity below does not
                    // run a second time.
                    return;
                } catch (ActivityNotFoundException e) {
                    // Fall back to the web store page when no store app is installed
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                                    .append(getPackageName()).toString()));

                }
                // Reached only when the store app was missing; i then holds the web store intent
                // built in the catch block.
                break;


            case R.id.tv_nav4:

                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.sampleapp.example/privacy"));
                break;

            default:
                return;


        }

        // Can throw ActivityNotFoundException if no app handles one of the web ACTION_VIEW
        // intents; only the store case catches that.
        startActivity(i);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The key is read exactly as spelled, and the comparison ignores case, so "on" and "ON"
        // both start the service.
        String background_sound = AppPrefs.getInstance(this).getString("backgraound_sound_satus");

        if (background_sound.equalsIgnoreCase("on")) {
            // Runs on every resume. A service that is already running gets another start request
            // rather than a second instance.
            startBackgroundSound();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper behind the DataStore opened in onCreate; the activity makes no
        // database calls after this.
        dataStore.dbHelper.close();
    }

    /**
     * Called from onResume when the sound setting is on.
     */
    public void startBackgroundSound(){
        startService(new Intent(this, BackgroundSoundService.class));
    }
}
