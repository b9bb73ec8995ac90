/*
 * Runs a full-screen let-go screen with an editable paper field, a fire area, an info toggle and a
 * looping fire sound. The shared mediaPlayer field carries the sound state. onResume builds and
 * loops a fire player, and switchToSunSound stops and releases it, leaving an unstarted sun player
 * in its place. switchToSunSound is called from onStop, from the home tap and on back. A long
 * press on editTextLayout goes to a DragStartListener, and fireGifLayout receives drag events
 * through a DropTrashListener. After back, the background sound service is started only when a
 * stored preference reads "on".
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.r;

import app.util.DebugLog;

import app.preferences.AppPrefs;
import app.activity.listeners.ProxyClickListener;
import app.activity.listeners.DragStartListener;
import app.activity.listeners.DropTrashListener;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import pl.droidsonroids.gif.GifImageView;

public class GratitudeLetgoActivity extends AppCompatActivity implements View.OnClickListener {

    public Button btnGratitudeLetgo, btnLetgo;
    public ImageView homeImageView, infoImageView;

    public LinearLayout infoMessageLayout, fireGifLayout;

    public EditText paperEdittext;
    public RelativeLayout editTextLayout;


    /**
     * Holds either a looping fire player or an unstarted sun player. It stays null until the first
     * onResume.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {

        // The dispatcher's fallback calls the framework's back handling rather than this override,
        // so there is no recursion. The sound switch and service start run afterwards.
        getOnBackPressedDispatcher().onBackPressed();

        Log.v("DEBUG_TAG", "backpress call >>");
        switchToSunSound();
        String backgroundSoundStatus = AppPrefs.getInstance(GratitudeLetgoActivity.this).getString("backgraound_sound_satus");
        // Only the value "on", in any letter case, starts the background service.
        if (backgroundSoundStatus.equalsIgnoreCase("on")) {
            startAudioService();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gratitude_letgo);
        btnGratitudeLetgo = findViewById(R.id.btn_gratitudeletgo);
        btnLetgo = findViewById(R.id.btn_letgolg);
        EditText imvPaper = findViewById(R.id.imv_paperlg);
        RelativeLayout mainLayout = findViewById(R.id.rl_main);
        RelativeLayout m_layout = findViewById(R.id.m_layout);
        homeImageView = findViewById(R.id.imv_home);
        infoImageView = findViewById(R.id.imv_info);
        infoMessageLayout = findViewById(R.id.info_mgs_layout);
        paperEdittext = findViewById(R.id.imv_paperlg);
        ViewGroup mBaseRelativeLayout = findViewById(R.id.m_layout);
        editTextLayout = findViewById(R.id.edit_text_layout);
        fireGifLayout = findViewById(R.id.fire_gif_layout);
        GifImageView fireGIf = findViewById(R.id.fire_gif);

        btnGratitudeLetgo.setOnClickListener(this);
        btnLetgo.setOnClickListener(this);
        homeImageView.setOnClickListener(this);

        // A single instance built with this activity, used as the long-click listener on
        // editTextLayout.
        final DragStartListener dragStartListener = new DragStartListener(this);


        paperEdittext.setOnClickListener(this);
        editTextLayout.setTag("remove_paper");
        // A view keeps only one click listener, so this ProxyClickListener replaces this activity
        // as the listener. Taps on paperEdittext therefore never reach the switch in onClick.
        paperEdittext.setOnClickListener(new ProxyClickListener(this));
        // The tag and the long-press listener sit on editTextLayout rather than on the EditText,
        // so a drag starts from the whole layout.
        editTextLayout.setOnLongClickListener(dragStartListener);
        fireGifLayout.setOnDragListener(new DropTrashListener(this));

        infoImageView.setOnClickListener(new View.OnClickListener() {

            // Starts false, so the first tap shows infoMessageLayout and the next one hides it,
            // alternating from then on.
            boolean toggled;

            @Override
            public void onClick(View v) {

                Transition transition = new Fade();
                transition.setDuration(800L);

                toggled = !toggled;
                // Must run before the visibility change so the 800 ms Fade animates it; called
                // afterwards, the change would appear at once.
                TransitionManager.beginDelayedTransition(infoMessageLayout, transition);
                infoMessageLayout.setVisibility(toggled ? View.VISIBLE : View.GONE);

            }
        });

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.log("language " , newBase,  "Joy");
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh player is created on every resume, so returning after onStop starts the fire
        // sound from the beginning. The previous player (a fire loop after a pause without a
        // stop, or the unstarted sun player) is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.fire_soundeffects);
        // Starts playback and then turns on looping, so the fire sound repeats for as long as the
        // screen is resumed.
        playFireSound();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this call the field holds an unstarted sun player, which the next onResume
        // releases and replaces.
        switchToSunSound();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whatever player the field holds at this point; after onStop, that is the
        // unstarted sun player.
        mediaPlayer.release();
    }



    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {

            case R.id.btn_gratitudeletgo:
                intent = new Intent(this, GratitudeActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_letgolg:


                // A tap on btnLetgo has no effect here.
                break;

            case R.id.imv_home:

                // The activity is not finished here, so onStop will call switchToSunSound again.
                // That call stops and releases this unstarted sun player and creates another one.
                switchToSunSound();

                intent = new Intent(this, DashBoard.class);
                startActivity(intent);

                break;

        }

    }
    public void startAudioService() {

        Intent intent = new Intent(this, BackgroundSoundService.class);
        // If BackgroundSoundService is already running, startService delivers another start
        // request to it instead of creating a second instance.
        startService(intent);

    }

    public void playFireSound() {

        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }

    /**
     * Needs mediaPlayer from onResume, since it is null before then. The stopped player is
     * released; the new sun player is left unstarted, and onResume replaces it with a fresh fire
     * player.
     */
    public void switchToSunSound() {

        // stop is allowed from the started, paused and prepared states, so it accepts both a
        // playing fire player and an unstarted sun player.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, R.raw.sun);
    }

}
