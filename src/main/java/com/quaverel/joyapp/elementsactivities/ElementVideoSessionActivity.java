/*
 * Runs a timed breathing session. A looping element video plays full screen while a repeating
 * Handler task swaps inhale, hold and exhale prompts, and rings a bell clip at each prompt when
 * the bell toggle is on. onCreate picks the video and rhythm from ElementsActivity.selectedElement
 * and turns the selected_minute extra into a duration. It then starts a CountDownTimer whose
 * finish stops playback and opens AfterElementVideoActivty. Three ambient loops (water, leaves,
 * sun) are chosen one at a time by buttons; all four MediaPlayer fields are created in onResume
 * and released in onPause. The app's background music service is stopped while this screen is
 * shown and started again on back press when its saved status is on.
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.video.listeners.VideoToggleClickListener;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.BackgroundSoundService;
import com.quaverel.joyapp.activity.ElementsActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks itself, so the three ambient buttons and the bell switch share onClick; home and
 * info use their own listeners.
 */
public class ElementVideoSessionActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView homeButton,infoButton;
    public VideoView videoView;
    public CountDownTimer sessionTimer;
    /**
     * Ambient loops for water, leaves and sun, plus the bell clip in breathPlayer. onResume
     * creates all four and onPause releases them. stopPlayingSound is the only place that sets one
     * of these fields to null.
     */
    public MediaPlayer waterPlayer,sunPlayer,leavePlayer,breathPlayer;
    public LinearLayout controlsLayout;
    public ToggleButton soundSwitch;
    /**
     * Bell toggle: 0 is off and 1 is on. It is flipped by the sound switch and read by the
     * breathing task at each prompt, so a change takes effect from the next prompt.
     */
    public int bellEnabled = 0;
    /**
     * Session length in milliseconds, taken from the minutes part of selected_minute; "10:00"
     * gives 10 × 60 × 1000 = 600000.
     */
    public long durationMillis;
    public String selectedMinute;

    /**
     * Selects which half of the cycle the next Handler step shows, and each breathing task flips
     * it between 0 and 1 after every step. onCreate starts at most one of those tasks.
     */
    public int breathPhase = 0;
    public TextView breathText;
    public ImageView waterSoundButton, leaveSoundButton, sunSoundButton;
    /**
     * Cancels the session timer and silences the ambient loop and the bell before leaving, so no
     * sound or finish callback outlives the screen. sessionTimer is assigned in onCreate, so this
     * relies on onCreate having completed. The background music service starts again only when the
     * saved background-sound status equals on, ignoring case.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.v("DIKSHA", "backpress call >>");

        sessionTimer.cancel();
        stopPlayingSound();
        resetBreathSound();
        finish();
        if (AppPrefs.getInstance(ElementVideoSessionActivity.this).getString("backgraound_sound_satus").equalsIgnoreCase("on")) {
            startBackgroundSound();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_element_four);

        breathText = findViewById(R.id.textSwitcherelemet);
        waterSoundButton = findViewById(R.id.imv_water_sound);
        leaveSoundButton = findViewById(R.id.imv_leave_sound);
        sunSoundButton = findViewById(R.id.imv_sun_sound);
        soundSwitch = findViewById(R.id.tv_sound_switch);
        homeButton = findViewById(R.id.imv_home);
        infoButton = findViewById(R.id.imv_info);
        controlsLayout = findViewById(R.id.ll1d);
        waterSoundButton.setOnClickListener(this);
        leaveSoundButton.setOnClickListener(this);
        sunSoundButton.setOnClickListener(this);
        soundSwitch.setOnClickListener(this);
        // Spanish gets its own toggle drawable; every other language keeps the layout's default
        // background.
        if(new AppPrefs(this).getLanguage().equals("es")){
            soundSwitch.setBackgroundResource(R.drawable.toggle_sound_es);
        }


        infoButton.setOnClickListener(new VideoToggleClickListener(this));

        Log.e("RINKU", "ELEMENTTYEP" + ElementsActivity.selectedElement);
        // WATER and ETHER share the water rhythm. An element that matches none of the four
        // branches starts no video and no breathing task, but the timer below still runs.
        if (ElementsActivity.selectedElement.equals("WATER") || ElementsActivity.selectedElement.equals("ETHER")) {
            startWaterBreathing();
        } else if (ElementsActivity.selectedElement.equals("EARTH")) {
            startEarthBreathing();
        } else if (ElementsActivity.selectedElement.equals("AIR")) {
            startAirBreathing();
        } else if (ElementsActivity.selectedElement.equals("FIRE")) {
            startFireBreathing();
        }


        // The extra is read as minutes, a colon, then more text, and only the part before the
        // first colon is used, so "5:00" gives 5 minutes. A missing extra makes split throw, and a
        // non-numeric minute part makes parseLong throw, both inside onCreate.
        selectedMinute = getIntent().getStringExtra("selected_minute");
        String[] separated = selectedMinute.split(":");
        separated[0] = separated[0].trim();
        Log.v("DIKSHA_SHARMA", " separated[1] >>" + separated[0]);
        durationMillis = Long.parseLong(separated[0]) * 60 * 1000;
        Log.v("DIKSHA_SHARMA", "mili seconds >>" + String.valueOf(durationMillis));
        // The session plays its own audio, so the app-wide background music is stopped while it
        // runs.
        stopBackgroundSound();
        // Going home cancels the timer, so onFinish cannot open the result screen after the user
        // has left.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionTimer.cancel();
                stopPlayingSound();
                Intent intent = new Intent(ElementVideoSessionActivity.this, DashBoard.class);
                startActivity(intent);
                finish();
            }
        });

        // The timer runs 4 seconds past the chosen length; 5 minutes gives 300000 + 4000 = 304000
        // ms.
        int diff = 4000;
        long actualDuration = durationMillis + diff;
        // The total is narrowed to int through a string round trip. It has to fit in an int or
        // Integer.parseInt throws NumberFormatException, which holds for any length up to 35791
        // minutes.
        int time = Integer.parseInt(String.valueOf(actualDuration));
        // Ticks once a second, and onTick logs the remaining milliseconds. All the work that ends
        // the session is in onFinish.
        sessionTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                Log.v("diksha", "Timer : " + l);
                String min = TimeUnit.MILLISECONDS.toMinutes(l) + "";
                String sec = TimeUnit.MILLISECONDS.toSeconds(l) + "";
                if (min.equalsIgnoreCase("0") && sec.equalsIgnoreCase("0")) {

                } else if (sec.equalsIgnoreCase("1")) {

                } else {

                }
            }

            @Override
            public void onFinish() {
                // Stops the video and returns the bell, leaves and water players to new, unstarted
                // players, then opens the after-session screen.
                videoView.stopPlayback();
                resetBreathSound();
                resetLeaveSound();
                resetWaterSound();
                finish();
                Intent intent = new Intent(ElementVideoSessionActivity.this, AfterElementVideoActivty.class);
                startActivity(intent);
                finish();

            }
        }.start();

    }

    /**
     * A fresh player is created on each selection and the previous one is released. Looping is set
     * right after start, so the clip repeats until stopped or released.
     */
    public void playLeaveSound() {
        if (leavePlayer != null) leavePlayer.release();
        leavePlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.leave);
        leavePlayer.start();
        leavePlayer.setLooping(true);
    }

    /**
     * A stopped MediaPlayer cannot start again without preparing. Releasing and recreating it
     * leaves a ready player for the next play. IllegalStateException, raised for example after
     * onPause released the player, is caught.
     */
    public void resetLeaveSound() {
        try {
            leavePlayer.stop();
            leavePlayer.release();
            leavePlayer = MediaPlayer.create(ElementVideoSessionActivity.this, R.raw.leave);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping BackgroundSoundService with an explicit intent is how this screen mutes the app's
     * background music.
     */
    public void stopBackgroundSound() {
        stopService(new Intent(ElementVideoSessionActivity.this, BackgroundSoundService.class));
    }

    /**
     * Counterpart of stopBackgroundSound, used on back press to restore the music.
     */
    public void startBackgroundSound() {
        startService(new Intent(ElementVideoSessionActivity.this, BackgroundSoundService.class));
    }

    /**
     * Starts or resumes the bell clip; right after resetBreathSound has recreated the player, this
     * plays the clip from the beginning. IllegalStateException, for example on a player already
     * released by onPause, is caught and logged.
     */
    public void resumeBreathSound() {
        try {
            breathPlayer.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only onPause calls this, and only after isPlaying returned true; IllegalStateException is
     * still caught and logged.
     */
    public void pauseSunSound() {
        try {
            sunPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as playLeaveSound: release any previous sun player, create one from the
     * application context, start it, then set it to loop.
     */
    public void playSunSound() {
        if (sunPlayer != null) sunPlayer.release();
        sunPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.sun);
        sunPlayer.start();
        sunPlayer.setLooping(true);
    }

    /**
     * Stops, releases and recreates the sun player as resetLeaveSound does. The new player is
     * created but not started, and an IllegalStateException is caught and logged.
     */
    public void resetSunSound() {
        try {
            sunPlayer.stop();
            sunPlayer.release();
            sunPlayer = MediaPlayer.create(ElementVideoSessionActivity.this, R.raw.sun);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike pauseSunSound, this has no IllegalStateException guard; onPause calls it only after
     * isPlaying returned true.
     */
    public void pauseWaterSound() {
        waterPlayer.pause();
    }

    /**
     * Each press releases the old water player and starts a new looping one, so the loop restarts
     * from its beginning.
     */
    public void playWaterSound() {
        if (waterPlayer != null) waterPlayer.release();
        waterPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.water);
        waterPlayer.start();
        waterPlayer.setLooping(true);
    }

    /**
     * Leaves the water field holding a new, unstarted player. It runs when another ambient sound
     * is chosen and when the session timer finishes.
     */
    public void resetWaterSound() {
        try {
            waterPlayer.stop();
            waterPlayer.release();
            waterPlayer = MediaPlayer.create(ElementVideoSessionActivity.this, R.raw.water);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ambient buttons exclude each other. The chosen button is tinted dark gray and the other
     * two white, the other two players are reset, and only then does the chosen loop start.
     * Pressing the same button again restarts its loop, because each play method releases and
     * recreates its player.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_leave_sound:
                leaveSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.dark_gray));
                waterSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                sunSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Log.v("DIKSHA", "play leave sound >>");
                resetWaterSound();
                resetSunSound();
                playLeaveSound();

                break;

            case R.id.imv_sun_sound:
                sunSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.dark_gray));
                waterSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                leaveSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Log.v("DIKSHA", "play sun sound >>");
                resetWaterSound();
                resetLeaveSound();
                playSunSound();
                break;

            case R.id.imv_water_sound:

                waterSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.dark_gray));
                leaveSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                sunSoundButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Log.v("DIKSHA", "play water sound >>");
                resetLeaveSound();
                resetSunSound();
                playWaterSound();
                break;

            // The switch only flips bellEnabled; no sound plays until the next breathing prompt
            // reads it.
            case R.id.tv_sound_switch:
                if (bellEnabled == 0) {
                    Log.v("DIKSHA", "play bell sound >>");
                    bellEnabled = 1;
                } else {
                    Log.v("DIKSHA", "stop bell sound >>");
                    bellEnabled = 0;
                }
                break;

        }

    }


    /**
     * Each player is paused if it is playing and then released, so no audio continues while the
     * screen is not in front. The fields keep their released players until onResume replaces them.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (waterPlayer != null) {
            if (waterPlayer.isPlaying()) {
                pauseWaterSound();
            }
            waterPlayer.release();
        }
        if (sunPlayer != null) {
            if (sunPlayer.isPlaying()) {
                pauseSunSound();
            }
            sunPlayer.release();
        }
        if (leavePlayer != null) {
            if (leavePlayer.isPlaying()) {
                pauseLeaveSound();
            }
            leavePlayer.release();
        }

        if (breathPlayer != null) {
            if (breathPlayer.isPlaying()) {
                pauseBreathSound();
            }
            breathPlayer.release();
        }
    }

    /**
     * Creates a fresh player for each loop and for the bell every time the screen comes back,
     * pairing with onPause; none of them is started here. Stopping the background service here as
     * well as in onCreate covers returns to this screen after onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        waterPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.water);
        leavePlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.leave);
        sunPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.sun);
        breathPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.inh_exh);
        stopBackgroundSound();
    }

    /**
     * Releases and nulls only the first ambient player found playing, checking water, then leaves,
     * then sun; the bell player is left alone. onClick resets the other two before it starts one,
     * so through that path at most one of them is playing.
     */
    public void stopPlayingSound() {
        if (waterPlayer != null && waterPlayer.isPlaying()) {
            waterPlayer.release();
            waterPlayer = null;
        } else if (leavePlayer != null && leavePlayer.isPlaying()) {
            leavePlayer.release();
            leavePlayer = null;
        } else if (sunPlayer != null && sunPlayer.isPlaying()) {
            sunPlayer.release();
            sunPlayer = null;
        }


    }

    /**
     * No IllegalStateException guard; onPause calls it only when isPlaying returned true.
     */
    public void pauseBreathSound() {
        breathPlayer.pause();
    }
    /**
     * Releases and recreates the bell player only if it is playing, so the following
     * resumeBreathSound restarts the clip from the beginning. An idle player is reused as it is.
     */
    public void resetBreathSound() {
        try {
            if (breathPlayer.isPlaying()) {
                breathPlayer.stop();
                breathPlayer.release();
                breathPlayer = MediaPlayer.create(ElementVideoSessionActivity.this, R.raw.inh_exh);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Air rhythm with an 8-second step. From the first inhale the screen shows hold at 8 s, exhale
     * at 9.5 s, inhale at 16 s, hold at 24 s, and so on. The video is the prnayam clip, looped
     * once it is prepared.
     */
    public void startAirBreathing() {
        String path = "android.resource://" + getPackageName() + "/" + R.raw.prnayam;

        File file = new File(path);

        // The clip's duration in milliseconds is read and logged, and the retriever is released
        // straight after.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.prnayam));
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long dur = Long.parseLong(duration);
        Log.e("RINKUUU", ">>>  " + dur);
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        videoView = findViewById(R.id.videoView);
        MediaController mediaController =
                new MediaController(this);
        mediaController.setAnchorView(videoView);

        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.prnayam);
        videoView.setVideoURI(video);

        videoView.requestFocus();
        videoView.start();
        // Looping is set in the prepared callback, because that is where VideoView hands over its
        // MediaPlayer. From then on the clip repeats until onFinish stops playback.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                mediaPlayer.setLooping(true);
            }
        });

        breathText.setText(R.string.tv_inhale);
        // Both Handlers post to the thread running onCreate, the main thread. One drives the
        // repeating step; the other delays the exhale prompt 1.5 s after hold.
        final Handler handler = new Handler();

        final Handler textHandler = new Handler();
        final int interval = 1000 * 1 * 8; // 8 seconds per breathing step
        // Alternates hold/exhale and inhale prompts, optionally ringing the bell
        handler.postDelayed(new Runnable() {
            public void run() {


                if (breathPhase == 0) {
                    breathText.setText(R.string.tv_hold);


                    // With the bell on, resetBreathSound followed by resumeBreathSound rings the
                    // clip from its start, even if the previous ring is still playing.
                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }

                    textHandler.postDelayed(new Runnable() {
                        public void run() {

                            breathText.setText(R.string.tv_exhale);


                            if (bellEnabled == 1) {
                                resetBreathSound();
                                resumeBreathSound();
                            }
                            Log.e("PRINTTTT", "CALLLL");

                        }
                    }, 1500);

                    breathPhase = 1;


                } else {
                    breathText.setText(R.string.tv_inhale);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }
                    breathPhase = 0;

                }



                // The step reposts itself every interval until the activity is finishing. The
                // check runs only when a step fires, so one step already posted can still run
                // after finish.
                if (!isFinishing()) handler.postDelayed(this, interval);


            }

        }, interval);


    }

    /**
     * Earth rhythm with an 8-second step. Each step shows hold, then one second later exhale or
     * inhale in turn. From the first inhale that gives hold at 8 s, exhale at 9 s, hold at 16 s,
     * inhale at 17 s.
     */
    public void startEarthBreathing() {
        String path = "android.resource://" + getPackageName() + "/" + R.raw.prnayam;

        File file = new File(path);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.prnayam));
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long dur = Long.parseLong(duration);
        Log.e("RINKUUU", ">>>  " + dur);
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        videoView = findViewById(R.id.videoView);
        MediaController mediaController =
                new MediaController(this);
        mediaController.setAnchorView(videoView);

        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.prnayam);
        videoView.setVideoURI(video);

        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                mediaPlayer.setLooping(true);
            }
        });

        breathText.setText(R.string.tv_inhale);
        final Handler handler = new Handler();
        // A separate Handler delays the inhale prompt, mirroring textHandler for exhale.
        final Handler textHandler1 = new Handler();

        final Handler textHandler = new Handler();
        final int interval = 1000 * 1 * 8; // 8 seconds per breathing step
        // Each step shows "hold" first, then exhale or inhale a second later
        handler.postDelayed(new Runnable() {
            public void run() {


                if (breathPhase == 0) {
                    breathText.setText(R.string.tv_hold);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }

                    textHandler.postDelayed(new Runnable() {
                        public void run() {

                            breathText.setText(R.string.tv_exhale);


                            if (bellEnabled == 1) {
                                resetBreathSound();
                                resumeBreathSound();
                            }
                            Log.e("PRINTTTT", "CALLLL");

                        }
                    }, 1000);

                    breathPhase = 1;


                } else {
                    breathText.setText(R.string.tv_hold);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }
                    textHandler1.postDelayed(new Runnable() {
                        public void run() {

                            breathText.setText(R.string.tv_inhale);


                            if (bellEnabled == 1) {
                                resetBreathSound();
                                resumeBreathSound();
                            }
                            Log.e("PRINTTTT", "CALLLL");

                        }
                    }, 1000);


                    // With the bell on, the hold ring starts over straight away: resetBreathSound
                    // recreates the player that is now playing, and resumeBreathSound starts it
                    // again.
                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }
                    breathPhase = 0;

                }



                if (!isFinishing()) handler.postDelayed(this, interval);


            }

        }, interval);


    }
    /**
     * Fire rhythm uses the elementfire clip and a 4.2-second step that only alternates exhale and
     * inhale: inhale at 0, exhale at 4.2 s, inhale at 8.4 s.
     */
    public void startFireBreathing() {
        String path = "android.resource://" + getPackageName() + "/" + R.raw.elementfire;

        File file = new File(path);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.elementfire));
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long dur = Long.parseLong(duration);
        Log.e("RINKUUU", ">>>  " + dur);
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        videoView = findViewById(R.id.videoView);
        MediaController mediaController =
                new MediaController(this);
        mediaController.setAnchorView(videoView);

        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.elementfire);
        videoView.setVideoURI(video);

        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                mediaPlayer.setLooping(true);
            }
        });

        breathText.setText(R.string.tv_inhale);
        final Handler handler = new Handler();
        final int interval = 4200; // 4.2 seconds per breathing step
        // Alternates exhale and inhale prompts, optionally ringing the bell
        handler.postDelayed(new Runnable() {
            public void run() {


                // breathPhase starts at 0, so the first step after the initial inhale always shows
                // exhale.
                if (breathPhase == 0) {
                    breathText.setText(R.string.tv_exhale);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }

                    breathPhase = 1;


                } else {
                    breathText.setText(R.string.tv_inhale);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }

                    breathPhase = 0;

                }
                if (!isFinishing()) handler.postDelayed(this, interval);


            }

        }, interval);


    }
    /**
     * Water rhythm, also used for ETHER. It plays the same prnayam clip as air and earth and
     * alternates exhale and inhale every 8 seconds with no hold prompt: inhale at 0, exhale at 8
     * s, inhale at 16 s.
     */
    public void startWaterBreathing() {
        String path = "android.resource://" + getPackageName() + "/" + R.raw.prnayam;

        File file = new File(path);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.prnayam));
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long dur = Long.parseLong(duration);
        Log.e("RINKUUU", ">>>  " + dur);
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        videoView = findViewById(R.id.videoView);
        MediaController mediaController =
                new MediaController(this);
        mediaController.setAnchorView(videoView);

        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.prnayam);
        videoView.setVideoURI(video);

        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                mediaPlayer.setLooping(true);
            }
        });

        breathText.setText(R.string.tv_inhale);
        final Handler handler = new Handler();
        final int interval = 1000 * 1 * 8; // 8 seconds per breathing step
        // Alternates exhale and inhale prompts, optionally ringing the bell
        handler.postDelayed(new Runnable() {
            public void run() {


                if (breathPhase == 0) {
                    breathText.setText(R.string.tv_exhale);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }

                    breathPhase = 1;


                } else {
                    breathText.setText(R.string.tv_inhale);


                    if (bellEnabled == 1) {
                        resetBreathSound();
                        resumeBreathSound();
                    }

                    breathPhase = 0;

                }
                // Reposting stops once isFinishing is true, which ends the prompt cycle after
                // back, home or the timer's finish.
                if (!isFinishing()) handler.postDelayed(this, interval);


            }

        }, interval);


    }

    /**
     * No IllegalStateException guard; onPause reaches it only when the leaves loop is playing.
     */
    public void pauseLeaveSound() {
        leavePlayer.pause();
    }

    }
