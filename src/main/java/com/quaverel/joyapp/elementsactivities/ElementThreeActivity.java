/*
 * Shows a fullscreen element screen whose next button forwards the minute value it was started
 * with to ElementVideoSessionActivity. The value arrives and leaves as text under the same
 * "selected_minute" extra key. Each time the screen resumes, the background sound service is
 * started again if the stored sound setting reads "on".
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.AppUtils;

import app.preferences.AppPrefs;

import androidx.core.content.res.ResourcesCompat;

import app.util.DebugLog;

import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.BackgroundSoundService;

public class ElementThreeActivity extends AppCompatActivity {
    public String selectedMinute;
    public Button nextButton;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_three);

        // Read once at creation. If the extra is absent, the field stays null.
        selectedMinute = getIntent().getStringExtra("selected_minute");
        nextButton = findViewById(R.id.btn_elemntnextfr);
        titleText = findViewById(R.id.tv_eth);

        Typeface typeFace = ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);

        titleText.setTypeface(typeFace);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ElementThreeActivity.this, ElementVideoSessionActivity.class);
                // String.valueOf on a null field yields the text "null". A missing extra is
                // therefore forwarded as that four-letter string rather than dropped.
                intent.putExtra("selected_minute", String.valueOf(selectedMinute));
                Log.v("ALEX_MORGAN", "ElementThreeActivity mili seconds >>" + selectedMinute);
                startActivity(intent);

            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }

    @Override
    public void onResume() {

        super.onResume();
        // Checked on every resume, including the first one after onCreate and any return from a
        // later screen, so the service start may be requested repeatedly.
        if (AppPrefs.getInstance(ElementThreeActivity.this).getString("backgraound_sound_satus").equalsIgnoreCase("on")) {
            startBackgroundSound();
        }
    }

    public void startBackgroundSound() {
        // Repeated startService calls reach the already running service instead of creating a
        // second one, as Android started services behave.
        Intent intent = new Intent(ElementThreeActivity.this, BackgroundSoundService.class);
        startService(intent);

    }
}
