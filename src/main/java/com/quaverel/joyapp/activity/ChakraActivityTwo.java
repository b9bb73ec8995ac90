/*
 * Runs a full-screen page of seven chakra images, each tied to its own looping MediaPlayer and its
 * own stored note. A tap resets the other six players, starts the tapped chakra's loop, marks it
 * in the *Active flags and steps its image through a three-drawable cycle. A long press opens a
 * dialog whose text is written to DataStore when it closes. The bowl view toggles between
 * silencing every player and restarting the marked chakra, and onPause/onResume do the same across
 * lifecycle changes, so the *Active flags are the shared record of which sound to bring back.
 * setupContent must run after setContentView and before any tap, since it finds the home and back
 * buttons, loads the notes for the saved user id and creates all seven players that the play and
 * reset methods use.
 */
package com.quaverel.joyapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;

import app.activity.listeners.FadeToggleClickListener;
import app.database.DataStore;
import app.preferences.AppPrefs;
import app.util.DebugLog;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

/**
 * Serves as the click and long-click listener for the chakra images itself, so both callbacks
 * branch on the view id.
 */
public class ChakraActivityTwo extends AppCompatActivity implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Looked up in onCreate and setupContent; infoImage and infoClickImage are looked up from the
     * same id and so refer to one view.
     */
    public ImageView rootImage,sacralImage,solarImage,heartImage,throatImage,thirdEyeImage,crownImage,infoImage,replayBowlImage,backButton,homeImage,infoClickImage;
    public View bowlImage;
    /**
     * One player per chakra. Each reset method replaces its player, and stopAllSounds sets a
     * player to null when it was the one playing, so a play method needs setupContent or a reset
     * to have run since then.
     */
    public MediaPlayer crownSound,thirdEyeSound,throatSound,heartSound,solarSound,sacralSound,rootSound;
    /**
     * Starts false and flips on each bowl tap: it is true while the bowl has silenced the players
     * and false after the bowl has restarted the marked chakra.
     */
    public boolean soundPlaying = false;
    public RelativeLayout premiumPurchaseLayout;
    public LinearLayout bottomLayout;
    /**
     * Image cycle position per chakra: 1 at start, then each tap moves 1 to 2 (light drawable), 2
     * to 0 (dark drawable) and 0 back to 1 (plain drawable).
     */
    public int crownState = 1;
    public int thirdEyeState = 1;
    public int throatState = 1;
    public int heartState = 1;
    public int solarState = 1;
    public int sacralState = 1;
    public int rootState = 1;
    /**
     * A chakra tap plays its sound only while this is not 0; it starts at 1 and no code in this
     * class changes it.
     */
    public int bowlStatus = 1;
    /**
     * Name the last chakra whose sound a tap started. Each tap sets its own flag to 1 and the
     * other six to 0, so at most one is 1 after any tap; the bowl and onResume read them to decide
     * what to replay.
     */
    public int crownActive = 0;
    public int thirdEyeActive = 0;
    public int throatActive = 0;
    public int heartActive = 0;
    public int solarActive = 0;
    public int sacralActive = 0;
    public int rootActive = 0;
    /**
     * Filled from the user_id preference in setupContent and used as the key for every note read
     * and write.
     */
    public String userId = "";
    /**
     * Note text per chakra, empty until setupContent reads the stored row; each dialog shows the
     * current value and stores the edited text back here when it closes.
     */
    public String crownText = "";
    public String thirdEyeText= "";
    public String throatText = "";
    public String heartText = "";
    public String solarText = "";
    public String sacralText = "";
    public String rootText = "";

    /**
     * Opened in setupContent and used by the dialog dismiss listeners to persist the notes.
     */
    public DataStore chakraDatabase;

    @Override
    public  void onBackPressed(){
        // Runs the normal back handling first, then stops whichever chakra sound is playing.
        getOnBackPressedDispatcher().onBackPressed();
        stopAllSounds();

        //*********** RESTARTS THE BACKGROUND SOUND IF IT IS TURNED ON *************//
        if (AppPrefs.getInstance(this).getString("backgraound_sound_satus").equalsIgnoreCase("on")){
            startBackgroundSound();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the flags then hide the status
        // bar for a full-screen page.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chakra_two);


        premiumPurchaseLayout = findViewById(R.id.imv_premi_purchase);
        crownImage = findViewById(R.id.imv_chcrown);
        thirdEyeImage = findViewById(R.id.imv_chtheye);
        throatImage = findViewById(R.id.imv_chthroat);
        heartImage = findViewById(R.id.imv_chheart);
        solarImage = findViewById(R.id.imv_chsolar);
        sacralImage = findViewById(R.id.imv_chscral);
        rootImage = findViewById(R.id.imv_chroot);
        infoImage = findViewById(R.id.imv_info);
        bowlImage = findViewById(R.id.img_bowl);
        replayBowlImage = findViewById(R.id.img_bowl_replay);
        // Same id as infoImage, so this field holds the same view.
        infoClickImage = findViewById(R.id.imv_info);
        bottomLayout = findViewById(R.id.ll1d);

        // The seven chakra images and the bowl send taps to onClick below, which branches on the
        // view id.
        crownImage.setOnClickListener(this);
        thirdEyeImage.setOnClickListener(this);
        throatImage.setOnClickListener(this);
        heartImage.setOnClickListener(this);
        solarImage.setOnClickListener(this);
        sacralImage.setOnClickListener(this);
        rootImage.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        bowlImage.setOnClickListener(this);

        replayBowlImage.setOnClickListener(this);
        infoClickImage.setOnClickListener(this);


        // Long presses on the chakra images reach onLongClick, which opens the matching note
        // dialog.
        crownImage.setOnLongClickListener(this);
        thirdEyeImage.setOnLongClickListener(this);
        throatImage.setOnLongClickListener(this);
        heartImage.setOnLongClickListener(this);
        solarImage.setOnLongClickListener(this);
        sacralImage.setOnLongClickListener(this);
        rootImage.setOnLongClickListener(this);
        infoImage.setOnLongClickListener(this);

        // A view keeps a single click listener, so this replaces the activity listener set on the
        // same info view above; info taps go to FadeToggleClickListener.
        infoClickImage.setOnClickListener(new FadeToggleClickListener(this));

        // Runs after setContentView because it looks up the home and back buttons, and before any
        // tap can arrive because it creates the players that onClick starts.
        setupContent();
        // When r.a(this) returns true the purchase banner is hidden and the bowl shown; otherwise
        // the bowl is hidden, so its pause toggle cannot be tapped.
        if (r.a(this)) {
            premiumPurchaseLayout.setVisibility(View.GONE);
            bowlImage.setVisibility(View.VISIBLE);
        } else {
            premiumPurchaseLayout.setVisibility(View.VISIBLE);
            bowlImage.setVisibility(View.GONE);
        }
        // Opens the unlock screen and finishes this one, so this page is not left on the back
        // stack beneath it.
        premiumPurchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ChakraActivityTwo.this, UnlockPremiumActivity.class);
                startActivity(i);
                finish();
            }
        });

    }
    //*********** THIS CODE IS USE TO START BACKGROUND SOUND *************//
    public void startBackgroundSound() {
        // Starts BackgroundSoundService; stopBackgroundSound below stops the same service.
        startService(new Intent(this,BackgroundSoundService.class));
    }

    /**
     * Needs rootSound to hold a prepared player from setupContent or resetRootSound. After a reset
     * the track starts from its beginning; calling start() on a player that is already playing
     * leaves it playing. Looping is set right after, so the track repeats until stopped.
     */
    public void playRootSound(){
        rootSound.start();
        rootSound.setLooping(true);

    }
    /**
     * stop() leaves a MediaPlayer unable to start again until it is prepared, so the old player is
     * released and a fresh prepared one from create() takes its place. A field nulled by
     * stopAllSounds gets a fresh player too.
     */
    public void resetRootSound(){
        try{
            if (rootSound != null) { rootSound.stop(); rootSound.release(); }
            rootSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.root_sound);
        }
        catch(Exception e){
            // Any exception from stop, release or create is printed and swallowed, leaving the
            // field as it was at the point of failure.
            e.printStackTrace();;
        }
    }
    /**
     * Same start-then-loop pattern as playRootSound, for the sacral player.
     */
    public void playSacralSound(){
        sacralSound.start();
        sacralSound.setLooping(true);

    }
    /**
     * Same stop, release and recreate as resetRootSound, for the sacral track.
     */
    public void resetSacralSound(){
        try{
            if (sacralSound != null) { sacralSound.stop(); sacralSound.release(); }
            sacralSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.sacral_sound);
        }
        catch(Exception e){
            e.printStackTrace();;
        }
    }
    /**
     * Same start-then-loop pattern as playRootSound, for the solar player.
     */
    public void playSolarSound(){
        solarSound.start();
        solarSound.setLooping(true);

    }
    /**
     * Same stop, release and recreate as resetRootSound, for the solar track.
     */
    public void resetSolarSound(){
        try{
            if (solarSound != null) { solarSound.stop(); solarSound.release(); }
            solarSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.solar_p_sound);
        }
        catch(Exception e){
            e.printStackTrace();;
        }
    }
    /**
     * Same start-then-loop pattern as playRootSound, for the third eye player.
     */
    public void playThirdEyeSound(){
        thirdEyeSound.start();
        thirdEyeSound.setLooping(true);

    }
    /**
     * Same stop, release and recreate as resetRootSound, for the third eye track.
     */
    public void resetThirdEyeSound(){
        try{
            if (thirdEyeSound != null) { thirdEyeSound.stop(); thirdEyeSound.release(); }
            thirdEyeSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.anja_sound);
        }
        catch(Exception e){
            e.printStackTrace();;
        }
    }
    /**
     * Same start-then-loop pattern as playRootSound, for the throat player.
     */
    public void playThroatSound(){
        throatSound.start();
        throatSound.setLooping(true);

    }
    /**
     * Same stop, release and recreate as resetRootSound, for the throat track.
     */
    public void resetThroatSound(){
        try{
            if (throatSound != null) { throatSound.stop(); throatSound.release(); }
            throatSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.throat_chakra_adjust);
        }
        catch(Exception e){
            e.printStackTrace();;
        }
    }
   /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showCrownDialog(ChakraActivityTwo chakraActivityTwo) {
        // Builds the crown note dialog on the given activity (onLongClick always passes this); the
        // transparent window background leaves only the layout's own drawing visible.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and an outside touch both close the dialog; a cancel also dismisses, so both reach
        // the dismiss listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.custom_alertchakra1);
        final EditText editText = dialog.findViewById(R.id.et_chtext_crown);
        // Prefilled with the text loaded by setupContent or saved by the last edit.
        editText.setText(crownText);
        dialog.show();
        // Registered after show(), which still works because it fires only when the dialog later
        // closes; every close saves the text, even when it is unchanged.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // The field is updated first so the next dialog opens with the new text, then the
                // same text is written under userId.
                crownText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(crownText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                chakraDatabase.updateCrownText(userId,crownText);

            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // super receives the context returned by r.getLocalizedContext rather than newBase, so this
        // activity's resources resolve through that context.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        // Logs the incoming context, not the localized one handed to super.
        DebugLog.logWithContext("language ",newBase,"Joy");
    }
    /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showThirdEyeDialog(ChakraActivityTwo chakraActivityTwo) {
        // Same dialog setup as showCrownDialog, for the third eye note and its layout.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.customalert_chakra2);
        final EditText editText = dialog.findViewById(R.id.et_chtext_third_eye);
        editText.setText(thirdEyeText);
        dialog.show();
        // Every way of closing saves the third eye text to the field and then to the database.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                thirdEyeText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(thirdEyeText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                chakraDatabase.updateThirdEyeText(userId,thirdEyeText);

            }
        });
    }
    /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showThroatDialog(ChakraActivityTwo chakraActivityTwo){
        // Same dialog setup as showCrownDialog, for the throat note.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.customalert_chakra3);
        final EditText editText = dialog.findViewById(R.id.et_chtext_throat);
        editText.setText(throatText);
        dialog.show();
        // Every close stores the throat text in the field and writes it under userId.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                throatText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(throatText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                chakraDatabase.updateThroatText(userId,throatText);

            }
        });

    }
    /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showHeartDialog(ChakraActivityTwo chakraActivityTwo){
        // Same dialog setup as showCrownDialog, for the heart note.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.customalert_chakra4);
        final EditText editText = dialog.findViewById(R.id.et_chtext_heart);
        editText.setText(heartText);
        dialog.show();
        // Every close stores the heart text in the field and writes it under userId.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                heartText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(heartText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                chakraDatabase.updateHeartText(userId,heartText);

            }
        });

    }
    /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showSolarDialog(ChakraActivityTwo chakraActivityTwo){
        // Same dialog setup as showCrownDialog, for the solar note.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.customalert_chakra5);
        final EditText editText = dialog.findViewById(R.id.et_chtext_soalar);
        editText.setText(solarText);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                solarText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(solarText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                // The DataStore method and the column read in setupContent are spelled soalar;
                // they must stay matched for the note to round-trip.
                chakraDatabase.updateSoalarText(userId,solarText);

            }
        });

    }
    /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showSacralDialog(ChakraActivityTwo chakraActivityTwo){
        // Same dialog setup as showCrownDialog, for the sacral note.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.customalert_chakra6);
        final EditText editText = dialog.findViewById(R.id.et_chtext_sacral);
        editText.setText(sacralText);
        dialog.show();
        // Every close stores the sacral text in the field and writes it under userId.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                sacralText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(sacralText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                chakraDatabase.updateSacralText(userId,sacralText);

            }
        });

    }
    /*================== CUSTOM DIALOG FORMAT ============================*/
    public void showRootDialog(ChakraActivityTwo chakraActivityTwo){
        // Same dialog setup as showCrownDialog, for the root note.
        final Dialog dialog = new Dialog(chakraActivityTwo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.customalert_chakra7);
        final EditText editText = dialog.findViewById(R.id.et_chtext_root);
        editText.setText(rootText);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                rootText = editText.getText().toString();
                Log.v("CHAKRA",DebugLog.messageBuilder("get edit text value>>").append(rootText).toString());
                Log.v("CHAKRA","chakra id>>" + userId);
                // The root note goes through updateTootText, matching the toot_text column read
                // back in setupContent.
                chakraDatabase.updateTootText(userId,rootText);
            }
        });

    }



    @Override
    public void onClick(View v) {

        // Each chakra case first plays that chakra (only while bowlStatus is not 0) and then steps
        // its image, so the image advances even when no sound starts. Chakra taps never touch
        // soundPlaying.
        switch (v.getId()){
            case R.id.imv_chcrown:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status crown>>").append(bowlStatus).toString());
                    // The other six players are stopped, released and recreated before the crown
                    // starts, so only one chakra is heard. The crown player itself is not reset,
                    // so tapping it while it plays keeps it running.
                    resetThirdEyeSound();
                    resetThroatSound();
                    resetHeartSound();
                    resetSolarSound();
                    resetSacralSound();
                    resetRootSound();
                    playCrownSound();
                    // Marks crown as the chakra for the bowl and onResume to replay.
                    crownActive = 1;
                    heartActive = 0;
                    rootActive = 0;
                    sacralActive = 0;
                    thirdEyeActive = 0;
                    solarActive = 0;
                    throatActive = 0;

                }

                // Example: state 1 at start shows crown_light and becomes 2; the next tap shows
                // crown_dark and becomes 0; the third shows crown and becomes 1. The else-if chain
                // makes exactly one branch run per tap.
                if(crownState==0) {
                    crownImage.setImageResource(R.drawable.crown);
                    crownState=1;
                }
                else if(crownState==1) {
                    crownImage.setImageResource(R.drawable.crown_light);
                    crownState=2;
                }
                else if(crownState==2) {
                    crownImage.setImageResource(R.drawable.crown_dark);
                    crownState=0;
                }
                break;
            case R.id.imv_chtheye:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status third eye>>").append(bowlStatus).toString());
                    // Same reset-others-then-play pattern as the crown case, for the third eye.
                    resetCrownSound();
                    resetThroatSound();
                    resetHeartSound();
                    resetSolarSound();
                    resetSacralSound();
                    resetRootSound();
                    playThirdEyeSound();
                    crownActive = 0;
                    heartActive = 0;
                    rootActive = 0;
                    sacralActive = 0;
                    thirdEyeActive = 1;
                    solarActive = 0;
                    throatActive = 0;

                }

                // Same 1 to 2 to 0 to 1 image cycle as the crown, with the third eye drawables.
                if(thirdEyeState== 0) {
                    thirdEyeImage.setImageResource(R.drawable.thirdeye);
                    thirdEyeState = 1;
                }
                else if(thirdEyeState== 1) {
                    thirdEyeImage.setImageResource(R.drawable.third_eye_light);
                    thirdEyeState=2;
                }
                else if(thirdEyeState== 2){
                    thirdEyeImage.setImageResource(R.drawable.third_eye_dark);
                    thirdEyeState = 0;
                }

                break;
            case R.id.imv_chthroat:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status throat>>").append(bowlStatus).toString());
                    // Resets every player but the throat's, then starts the throat loop and marks
                    // it active.
                    resetCrownSound();
                    resetThirdEyeSound();
                    resetHeartSound();
                    resetSolarSound();
                    resetSacralSound();
                    resetRootSound();
                    playThroatSound();
                    crownActive = 0;
                    heartActive = 0;
                    rootActive = 0;
                    sacralActive = 0;
                    solarActive = 0;
                    thirdEyeActive = 0;
                    throatActive = 1;

                }

                // Throat image cycle: light at state 1, dark at 2, plain at 0.
                if(throatState==0) {
                    throatImage.setImageResource(R.drawable.throat);
                    throatState=1;
                }
                else if(throatState==1) {
                    throatImage.setImageResource(R.drawable.throat_light);
                    throatState=2;
                }
                else if(throatState==2) {
                    throatImage.setImageResource(R.drawable.throat_dark);
                    throatState=0;
                }

                break;
            case R.id.imv_chheart:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status heart>>").append(bowlStatus).toString());
                    // Resets every player but the heart's, then starts the heart loop and marks it
                    // active.
                    resetCrownSound();
                    resetThirdEyeSound();
                    resetThroatSound();
                    resetSolarSound();
                    resetSacralSound();
                    resetRootSound();
                    playHeartSound();
                    crownActive = 0;
                    sacralActive = 0;
                    rootActive = 0;
                    heartActive = 1;
                    thirdEyeActive = 0;
                    solarActive = 0;
                    throatActive = 0;

                }

                // Heart image cycle, same order as the crown.
                if(heartState==0) {
                    heartImage.setImageResource(R.drawable.heart);
                    heartState=1;
                }
                else if(heartState==1) {
                    heartImage.setImageResource(R.drawable.heart_light);
                    heartState=2;
                }
                else if(heartState==2) {
                    heartImage.setImageResource(R.drawable.heart_dark);
                    heartState=0;
                }
                break;
            case R.id.imv_chsolar:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status solar>>").append(bowlStatus).toString());
                    // Resets every player but the solar one, then starts the solar loop and marks
                    // it active.
                    resetCrownSound();
                    resetThirdEyeSound();
                    resetThroatSound();
                    resetHeartSound();
                    resetSacralSound();
                    resetRootSound();
                    playSolarSound();
                    crownActive = 0;
                    heartActive = 0;
                    rootActive = 0;
                    sacralActive = 0;
                    solarActive = 1;
                    thirdEyeActive = 0;
                    throatActive = 0;

                }

                // Solar image cycle, same order as the crown.
                if(solarState==0) {
                    solarImage.setImageResource(R.drawable.solarplexus);
                    solarState=1;
                }
                else if(solarState==1) {
                    solarImage.setImageResource(R.drawable.solar_light);
                    solarState=2;
                }
                else if(solarState==2) {
                    solarImage.setImageResource(R.drawable.solar_dark);
                    solarState=0;
                }
                break;
            case R.id.imv_chscral:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status scaral>>").append(bowlStatus).toString());
                    // Resets every player but the sacral one, then starts the sacral loop and
                    // marks it active.
                    resetCrownSound();
                    resetThirdEyeSound();
                    resetThroatSound();
                    resetHeartSound();
                    resetSolarSound();
                    resetRootSound();
                    playSacralSound();
                    crownActive = 0;
                    heartActive = 0;
                    rootActive = 0;
                    thirdEyeActive = 0;
                    solarActive = 0;
                    sacralActive = 1;
                    throatActive = 0;

                }

                // Sacral image cycle, same order as the crown.
                if(sacralState==0) {
                    sacralImage.setImageResource(R.drawable.sacral);
                    sacralState=1;
                }
                else if(sacralState==1) {
                    sacralImage.setImageResource(R.drawable.sacral_light);
                    sacralState=2;
                }
                else if(sacralState==2) {
                    sacralImage.setImageResource(R.drawable.sacral_dark);
                    sacralState=0;
                }

                break;
            case R.id.imv_chroot:
                if (bowlStatus != 0){
                    Log.v("CHAKRA",DebugLog.messageBuilder("get bowl count status root>>").append(bowlStatus).toString());
                    // Resets every player but the root's, then starts the root loop and marks it
                    // active.
                    resetCrownSound();
                    resetThirdEyeSound();
                    resetThroatSound();
                    resetHeartSound();
                    resetSolarSound();
                    resetSacralSound();
                    playRootSound();
                    crownActive = 0;
                    heartActive = 0;
                    sacralActive = 0;
                    thirdEyeActive = 0;
                    solarActive = 0;
                    throatActive = 0;
                    rootActive  = 1;

                }

                // Root image cycle, same order as the crown.
                if(rootState==0) {
                    rootImage.setImageResource(R.drawable.root);
                    rootState=1;

                }
                else if(rootState==1) {
                    rootImage.setImageResource(R.drawable.root_light);
                    rootState=2;
                }
                else if(rootState==2) {
                    rootImage.setImageResource(R.drawable.root_dark);
                    rootState=0;
                }

                break;
            case R.id.img_bowl:
                DebugLog.logWithValue(DebugLog.messageBuilder(">>").append(soundPlaying).append(" "),crownActive,"SOUNDDDD");
                // Toggles on soundPlaying. Example: from start it is false, so the first bowl tap
                // sets it true and silences everything; the second sets it false and restarts the
                // marked chakra. A chakra tap in between does not clear the flag, so the next bowl
                // tap takes the resume branch.
                if(soundPlaying){
                    // resume the sound of the last selected chakra
                    soundPlaying = false;
                    // Checks crown, throat, third eye, sacral, root, heart, solar in that order.
                    // When no flag is 1, as before any chakra tap, nothing plays, but soundPlaying
                    // is still cleared.
                    if(crownActive == 1)
                    {
                        playCrownSound();

                    }
                    else if (throatActive == 1)
                    {
                        playThroatSound();
                    }
                    else if (thirdEyeActive == 1)
                    {
                        playThirdEyeSound();
                    }
                    else if (sacralActive == 1)
                    {
                        playSacralSound();
                    }
                    else if(rootActive == 1)
                    {
                        playRootSound();
                    }
                    else if(heartActive == 1 )
                    {
                        playHeartSound();
                    }
                    else if (solarActive == 1)
                    {
                        playSolarSound();
                    }
                }
                else{
                    soundPlaying = true;
                    // Stops and replaces every player rather than pausing, so a later resume
                    // restarts the marked track from its beginning.
                    resetAllSounds();

                }
                break;
            case R.id.imv_el_twoh:
                // Stops the playing sound and opens DashBoard without finishing this page.
                stopAllSounds();
                Intent intent = new Intent(this, DashBoard.class);
                startActivity(intent);
                break;
        }
    }
    /*================== Long Press Listener ============================*/
    @Override
    public boolean onLongClick(View v) {
        // Each chakra id opens its note dialog; other ids fall through with no effect.
        switch (v.getId()){
            case(R.id.imv_chcrown):
                showCrownDialog(this);
                break;
            case(R.id.imv_chtheye):
                showThirdEyeDialog(this);
                break;
            case(R.id.imv_chthroat):
                showThroatDialog(this);
                break;
            case(R.id.imv_chheart):
                showHeartDialog(this);
                break;
            case(R.id.imv_chsolar):
                showSolarDialog(this);
                break;
            case(R.id.imv_chscral):
                showSacralDialog(this);
                break;
            case(R.id.imv_chroot):
                showRootDialog(this);
                break;
        }


        // Returning false leaves the long press unconsumed, so Android also delivers the ordinary
        // click when the finger lifts, running onClick for the same view.
        return false;

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("LIFECYCLE"," CALL ON PAUSE  ");
        // Stops and replaces every player so nothing keeps playing in the background; the *Active
        // flags are kept for onResume.
        resetAllSounds();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("LIFECYCLE"," CALL ON RESUME  ");
        // On first start every flag is 0, so nothing plays. After a pause the marked chakra
        // restarts from its beginning, since onPause replaced the players. soundPlaying is not
        // checked, so a chakra silenced with the bowl plays again when the page resumes.
        if(crownActive == 1)
        {
            playCrownSound();

        }
        else if (throatActive == 1)
        {
            playThroatSound();
        }
        else if (thirdEyeActive == 1)
        {
            playThirdEyeSound();
        }
        else if (sacralActive == 1)
        {
            playSacralSound();
        }
        else if(rootActive == 1)
        {
            playRootSound();
        }
        else if(heartActive == 1 )
        {
            playHeartSound();
        }
        else if (solarActive == 1)
        {
            playSolarSound();
        }

    }


    /*================== To play Heart Sound ============================*/
    public void playHeartSound(){
        // Same start-then-loop pattern as playRootSound, for the heart player.
        heartSound.start();
        heartSound.setLooping(true);
    }
    /*================== To reset and stop Crowan Sound ============================*/
    public void resetCrownSound(){
        // Same stop, release and recreate as resetRootSound, for the crown track.
        try{
            if (crownSound != null) { crownSound.stop(); crownSound.release(); }
            crownSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.crown_chakra_sound);
        }
        catch(Exception e){
            e.printStackTrace();;
        }
    }
    /*================== To reset and stop Heart Sound ============================*/
    public void resetHeartSound(){
        // Same stop, release and recreate as resetRootSound, for the heart track.
        try{
            if (heartSound != null) { heartSound.stop(); heartSound.release(); }
            heartSound=MediaPlayer.create(ChakraActivityTwo.this,R.raw.heart_chakra);
        }
        catch(Exception e){
            e.printStackTrace();;
        }
    }
    /*================== To stop all Sounds ============================*/
    public void stopAllSounds(){
        try{
            // The else-if chain handles only the first player found playing, in crown-to-root
            // order; that one is stopped, released and set to null, and the others are left
            // untouched. Since a chakra tap resets the other six, at most one is normally playing.
            if((crownSound != null) && crownSound.isPlaying()){
                crownSound.stop();
                crownSound.release();
                crownSound=null;
            }else if((thirdEyeSound != null) && thirdEyeSound.isPlaying()){
                thirdEyeSound.stop();
                thirdEyeSound.release();
                thirdEyeSound = null;
            }else if((throatSound != null) && throatSound.isPlaying()){
                throatSound.stop();
                throatSound.release();
                throatSound = null;
            }else if((heartSound != null)  && heartSound.isPlaying()){
                heartSound.stop();
                heartSound.release();
                heartSound = null;
            }else if((solarSound != null)  && solarSound.isPlaying()){
                solarSound.stop();
                solarSound.release();
                solarSound = null;
            }else if((sacralSound != null)  && sacralSound.isPlaying()){
                sacralSound.stop();
                sacralSound.release();
                sacralSound = null;
            }else if((rootSound != null) && rootSound.isPlaying()){
                rootSound.stop();
                rootSound.release();
                rootSound = null;
            }
        }catch(IllegalStateException e){
            e.printStackTrace();
        }
    }
    /*================== To play Crowan Sound ============================*/
    public void playCrownSound(){
        crownSound.start();
        crownSound.setLooping(true);
    }

    /*================== Sets up the home and back buttons, the stored chakra notes and the chakra sounds ============================*/
    public void setupContent(){
        // Stops the page-wide background service before this page's own sounds are set up.
        stopBackgroundSound();
        homeImage = findViewById(R.id.imv_home);
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit handling as onBackPressed, but it opens DashBoard instead of going
                // back and leaves this page running.
                stopAllSounds();
                if (AppPrefs.getInstance(ChakraActivityTwo.this).getString("backgraound_sound_satus").equalsIgnoreCase("on")){
                    startBackgroundSound();
                }
                Intent i = new Intent(ChakraActivityTwo.this,DashBoard.class);
                startActivity(i);
            }
        });

        //******** Reading and Storing the chakra notes in the SQLite Database ********************//
        userId = AppPrefs.getInstance(this).getString("user_id");
        chakraDatabase = new DataStore(this);
        // Opened before hasChakra and getChakra, which query it.
        chakraDatabase.open();
        // Any result other than 1 inserts a row. The note fields still hold their initial empty
        // strings here, so a new user gets seven empty notes.
        if (chakraDatabase.hasChakra(userId) != 1){
            chakraDatabase.insertChakras(userId,crownText,thirdEyeText,throatText,heartText,solarText,sacralText,rootText);
        }
        try {
            // Every returned row is read in turn, so with more than one row for the user, the last
            // row's values are kept.
            Cursor cursor = chakraDatabase.getChakra(userId);

            if (cursor.moveToFirst()) {
                do {
                    crownText = cursor.getString(cursor.getColumnIndex("crown_text"));
                    thirdEyeText = cursor.getString(cursor.getColumnIndex("third_eye_text"));
                    throatText = cursor.getString(cursor.getColumnIndex("throat_text"));
                    heartText = cursor.getString(cursor.getColumnIndex("heart_text"));
                    solarText = cursor.getString(cursor.getColumnIndex("soalar_text"));
                    sacralText = cursor.getString(cursor.getColumnIndex("sacral_text"));
                    rootText = cursor.getString(cursor.getColumnIndex("toot_text"));

                    Log.v("CHAKRA","fatch data >>" + crownText);
                    Log.v("CHAKRA","fatch data >>" + thirdEyeText);
                    Log.v("CHAKRA","fatch data >>" + throatText);
                    Log.v("CHAKRA","fatch data >>" + heartText);
                    Log.v("CHAKRA","fatch data >>" + solarText);
                    Log.v("CHAKRA","fatch data >>" + sacralText);
                    Log.v("CHAKRA","fatch data >>" + rootText);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure while reading is only logged; the note fields keep whatever values they
            // had, empty on first run.
            Log.v("IMAGE",">>" + e);
            e.printStackTrace();
        }

        // All seven start prepared from create, so the play methods can start them at once; these
        // use the application context, while the reset methods use the activity.
        crownSound = MediaPlayer.create(this.getApplicationContext(),R.raw.crown_chakra_sound);
        thirdEyeSound = MediaPlayer.create(this.getApplicationContext(),R.raw.anja_sound);
        throatSound = MediaPlayer.create(this.getApplicationContext(),R.raw.throat_chakra_adjust);
        heartSound = MediaPlayer.create(this.getApplicationContext(),R.raw.heart_chakra);
        solarSound = MediaPlayer.create(this.getApplicationContext(),R.raw.solar_p_sound);
        sacralSound = MediaPlayer.create(this.getApplicationContext(),R.raw.sacral_sound);
        rootSound = MediaPlayer.create(this.getApplicationContext(),R.raw.root_sound);
        backButton = findViewById(R.id.imv_backch2);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the sound, opens ChakraActivityOne, then runs this class's onBackPressed,
                // which stops sounds again and restarts the background service when the preference
                // is on.
                stopAllSounds();
                Intent intent = new Intent(ChakraActivityTwo.this,ChakraActivityOne.class);
                startActivity(intent);
                onBackPressed();
            }
        });
    }
    /**
     * Used by the bowl and onPause: all seven players are stopped, released and recreated, leaving
     * nothing playing and each field holding a fresh player from create.
     */
    public void resetAllSounds(){
        resetCrownSound();
        resetThirdEyeSound();
        resetThroatSound();
        resetHeartSound();
        resetSolarSound();
        resetSacralSound();
        resetRootSound();
    }
    //*********** THIS CODE IS USE TO STOP BACKGROUND SOUND *************//
    public void stopBackgroundSound() {
        // Called at the start of setupContent; the exits restart the service through
        // startBackgroundSound.
        stopService(new Intent(this,BackgroundSoundService.class));
    }
}
