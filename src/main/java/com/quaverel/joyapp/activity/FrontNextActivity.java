/*
 * A two-tap prompt: the first tap on the fox image shows the exhale text. The next tap finds that
 * text already shown, moves on to DashBoard and closes this screen. previousText carries what was
 * shown before the current tap.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DebugLog;

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class FrontNextActivity extends AppCompatActivity {
    public ImageView foxImage;
    public TextView  textSwitcher,titleText;
    /**
     * previousText starts empty, so the first tap can never match.
     */
    public String  currentText, previousText="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_front_next);
        foxImage = findViewById(R.id.imv_fox12);
        textSwitcher = findViewById(R.id.textSwitcher);
        titleText = findViewById(R.id.tv_fox11);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);
        titleText.setTypeface(typeface);

        foxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 textSwitcher.setText(R.string.tv_exhale);
                currentText=textSwitcher.getText().toString().trim();
                // Trace: on the first tap currentText is the exhale text and previousText is "",
                // so there is no navigation. previousText then becomes the exhale text, and the
                // second tap matches.
                if (currentText.equals(previousText)) {
                    foxImage.setEnabled(false);
                    // The image is disabled, and a Handler on the main thread re-enables it after
                    // 1000 ms, blocking extra taps in that window.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            foxImage.setEnabled(true);
                        }
                    }, 1000);

                    Intent intent = new Intent(FrontNextActivity.this, DashBoard.class);
                    startActivity(intent);
                    finish();
                }
                // currentText is trimmed but this value is not, so a match needs the exhale string
                // to have no leading or trailing whitespace.
                previousText = getResources().getString(R.string.tv_exhale);
            }
        });

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }
}
