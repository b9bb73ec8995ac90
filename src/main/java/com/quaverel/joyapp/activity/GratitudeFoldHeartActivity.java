/*
 * Shows a full-screen screen that plays a paper sound once when it opens and sends the user on to
 * other screens. onCreate binds the views and uses r.a(this) to choose which let-go button is
 * shown. This class's onClick routes the gratitude, let-go and home taps. The premium button has
 * its own listener, which opens UnlockPremiumActivity and closes this screen. attachBaseContext
 * passes the base context through r.getLocalizedContext before the activity uses it.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;

import app.util.DebugLog;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

public class GratitudeFoldHeartActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView btnGratitude, btnLetgo, btnLetgoPremium;
    public ImageView imvHome;
    public ImageView lockImageView;
    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gratitude_fold_heart2);
        activityContext = this;

        btnGratitude = findViewById(R.id.btn_gratitude);
        btnLetgo = findViewById(R.id.btn_letgo);
        btnLetgoPremium = findViewById(R.id.btn_letgo_premium);
        lockImageView = findViewById(R.id.id_img_lock);
        imvHome = findViewById(R.id.imv_grathome);
        // btnLetgoPremium is not given this listener, so onClick has no case for it; its handler
        // is set further down.
        btnGratitude.setOnClickListener(this);
        btnLetgo.setOnClickListener(this);
        imvHome.setOnClickListener(this);
        Animation heartBeat = AnimationUtils.loadAnimation(activityContext, R.anim.heart_beat_anim);


        Animation anim = AnimationUtils.loadAnimation(activityContext, R.anim.move);
        final TextView textViewGrt = findViewById(R.id.tv_grt_2);
        final ImageView imageViewGrt = findViewById(R.id.rl_gt2);
        getApplicationContext().getResources();
        // The player comes from the application context and is started once without looping. Only
        // this local variable refers to it.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.papersound);
        mediaPlayer.start();

        // premium users get the let-go button, others see the lock
        if (r.a(this)) {
            // Each branch makes exactly one of btnLetgo and btnLetgoPremium visible, so the let-go
            // flow is reached through one button or the other, never both.
            lockImageView.setVisibility(View.GONE);
            btnLetgoPremium.setVisibility(View.GONE);
            btnLetgo.setVisibility(View.VISIBLE);
        } else {
            lockImageView.setVisibility(View.VISIBLE);
            btnLetgoPremium.setVisibility(View.VISIBLE);
            btnLetgo.setVisibility(View.GONE);

        }



        btnLetgoPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GratitudeFoldHeartActivity.this, UnlockPremiumActivity.class));
                // Finishing here means going back from the unlock screen does not return to this
                // screen.
                GratitudeFoldHeartActivity.this.finish();
            }
        });



    }

    @Override
    public void attachBaseContext(Context newBase) {
        // This runs before onCreate. Resources this activity loads come from the context returned
        // by r.getLocalizedContext, not from newBase directly.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.log("language " , newBase,  "Joy");
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // An id with no matching case does nothing. None of the cases finishes this activity, so
        // it stays on the back stack beneath the screen it opens.
        switch (v.getId()) {

            case R.id.btn_gratitude:
                intent = new Intent(this, GratitudeActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_letgo:
                intent = new Intent(this, GratitudeLetgoActivity.class);
                startActivity(intent);
                break;

            case R.id.imv_grathome:
                intent = new Intent(this, DashBoard.class);
                startActivity(intent);
                break;

        }

    }
}
