/*
 * Shows the first water-element screen full screen, with its title in the Caviar Dreams bold
 * italic font and three navigation buttons: home opens DashBoard, forward opens ElmentTwoActivity,
 * and back closes this screen.
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DebugLog;
import app.data.helper.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class ElementWaterOneActivity extends AppCompatActivity {
    public ImageView homeButton, forwardButton,backButton;
    public TextView titleText;

    /**
     * Wraps the incoming context with AppUtils.getLocalizedContext before the activity uses it, so
     * its resources resolve through that context. The language is then logged.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.logLanguage("language ", newBase,"Joy");


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature comes before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_water_one);

        forwardButton = findViewById(R.id.imv_forwardj);
        homeButton = findViewById(R.id.imv_waone_home);
        backButton = findViewById(R.id.imv_backj);
        titleText = findViewById(R.id.tv_ew1);
        Typeface caviarDreams = ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);
        titleText.setTypeface(caviarDreams);

        // Home and forward start their targets without finishing this activity, so it stays on the
        // back stack and back returns here.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementWaterOneActivity.this, DashBoard.class);
                startActivity(intent);
            }
        });


        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElementWaterOneActivity.this, ElmentTwoActivity.class);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this screen, returning to whichever activity started it.
                finish();
            }
        });
    }

}
