/*
 * Shows a fullscreen fire element screen with a title in the caviardreams_bolditalic font and
 * three image buttons. Home opens DashBoard, forward opens ElmentTwoActivity, and back finishes
 * this screen. The base context is localized before creation, so resources resolve through it.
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

import app.data.helper.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import app.util.DebugLog;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class ElementFireOneActivity extends AppCompatActivity {
    public ImageView homeImage, forwardImage, backImage;
    public TextView titleText;

    @Override
    public void attachBaseContext(Context newBase) {
        // Called before onCreate, so every later resource lookup goes through the localized
        // context.
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed before setContentView, because a window feature cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_fire_one);

        homeImage = findViewById(R.id.imv_el_fhome);
        forwardImage = findViewById(R.id.imv_forwardj);
        backImage = findViewById(R.id.imv_backj);
        titleText = findViewById(R.id.tv_ef1);


        // The font is loaded from resources each time the screen is created and is applied only to
        // the title text.
        Typeface typeFaceTwo = ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);

        titleText.setTypeface(typeFaceTwo);


        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // DashBoard is pushed on top. This screen is not finished and remains beneath it.
                Intent intent = new Intent(ElementFireOneActivity.this, DashBoard.class);
                startActivity(intent);


            }
        });

        forwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ElementFireOneActivity.this, ElmentTwoActivity.class);
                startActivity(intent);

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back closes only this activity, returning to the screen that launched it.
                finish();
            }
        });


    }
}
