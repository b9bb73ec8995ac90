/*
 * Plays the ending sound on a loop in a fullscreen screen that has a dashboard button and a styled
 * message. The single mediaPlayer field is shared by every path: onCreate loads and starts it, a
 * dashboard tap or a back press stops it, and onDestroy releases it. Leaving by back press also
 * requests the background sound service when the stored setting is on. Leaving by the dashboard
 * does not.
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.AppUtils;

import app.preferences.AppPrefs;

import androidx.core.content.res.ResourcesCompat;

import app.util.DebugLog;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.BackgroundSoundService;

public class AfterElementVideoActivty extends AppCompatActivity implements View.OnClickListener {
    public ImageView dashBoardImage;
    public TextView messageText;
    public MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.v("ALEX", "backpress call >>");
        // Stopping the player here silences the ending sound before the background sound service
        // is requested below.
        stopPlayer();
        finish();

        // The setting is compared ignoring case, so "ON" or "On" also count. Any other stored
        // value skips the service start.
        if (AppPrefs.getInstance(AfterElementVideoActivty.this).getString("backgraound_sound_satus").equalsIgnoreCase("on")) {
            startBackgroundSound();
        }
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window requests must come before setContentView, because a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_after_element_video_activty);
        // creating MediaPlayer object
        mediaPlayer = new MediaPlayer();
        mediaPlayer.release();

        // Loads the ending sound from raw resources. This instance is the one that playLooping
        // starts, stopPlayer stops and onDestroy releases.
        mediaPlayer = MediaPlayer.create(AfterElementVideoActivty.this, R.raw.ending);
        dashBoardImage = findViewById(R.id.img_dash_board);
        ImageView foxImage = findViewById(R.id.img_fox);
        messageText = findViewById(R.id.tv_text_msg);
        dashBoardImage.setOnClickListener(this);
        Typeface typeFace = ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);
        messageText.setTypeface(typeFace);
        Typeface typeFaceOne = ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);
        messageText.setTypeface(typeFaceOne);

        playLooping();


    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.img_dash_board) {
            // The activity is not finished, so it stays on the back stack beneath DashBoard with
            // its player stopped.
            stopPlayer();
            startActivity(new Intent(AfterElementVideoActivty.this, DashBoard.class));
        }

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * Only stops playback. A stopped MediaPlayer must be prepared again before it can restart, and
     * it is not released until onDestroy.
     */
    public void stopPlayer() {
        mediaPlayer.stop();
    }

    public void startBackgroundSound() {
        Intent intent = new Intent(AfterElementVideoActivty.this, BackgroundSoundService.class);
        startService(intent);
    }

    /**
     * Looping is set before start so the clip repeats until stopPlayer is called.
     */
    public void playLooping() {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }


}
