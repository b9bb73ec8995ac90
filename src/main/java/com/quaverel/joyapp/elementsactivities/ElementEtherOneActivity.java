/*
 * Shows a fullscreen ether element screen with a title in the caviardreams_bolditalic font and
 * three image buttons. Back finishes this screen, forward opens ElmentTwoActivity, and home opens
 * DashBoard. Its context is localized before creation.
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

public class ElementEtherOneActivity extends AppCompatActivity {

    public ImageView backImage, forwardImage,homeImage;

    public TextView titleText;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping happens before onCreate, so the layout and font loaded later use the localized
        // resources.
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_ether_one);

        backImage = findViewById(R.id.imv_backj_eth);
        // The forward id is the same one the earth and fire screens use. It is looked up only
        // within this activity's own layout.
        forwardImage = findViewById(R.id.imv_forwardj);
        homeImage = findViewById(R.id.imv_el_ethome);
        titleText = findViewById(R.id.tv_ee1);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing returns to the previous screen instead of pushing a new one.
                finish();
            }
        });

        Typeface typeFaceTwo = ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);
        titleText.setTypeface(typeFaceTwo);


        forwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without finishing, so this screen remains on the back stack beneath the
                // next one.
                Intent intent = new Intent(ElementEtherOneActivity.this, ElmentTwoActivity.class);
                startActivity(intent);

            }
        });

        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElementEtherOneActivity.this, DashBoard.class);
                startActivity(intent);

            }
        });

    }
}
