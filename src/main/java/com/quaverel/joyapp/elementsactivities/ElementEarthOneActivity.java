/*
 * Shows a fullscreen earth element screen with three image buttons. Home opens DashBoard, forward
 * opens ElmentTwoActivity, and back finishes this screen to return to whatever started it. The
 * base context is wrapped with a localized one before creation.
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.AppUtils;

import app.util.DebugLog;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class ElementEarthOneActivity extends AppCompatActivity {

    public ImageView homeImage;
    public ImageView forwardImage;
    public ImageView backImage;

    @Override
    public void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the layout loaded later resolves against the localized
        // context.
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be set once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_earth_one);

        homeImage = findViewById(R.id.imv_el_eaHome);
        forwardImage = findViewById(R.id.imv_forwardj);
        backImage = findViewById(R.id.imv_backj);
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home and forward start new activities without finishing this one, so it stays on
                // the back stack beneath them.
                Intent intent = new Intent(ElementEarthOneActivity.this, DashBoard.class);
                startActivity(intent);

            }
        });

        forwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElementEarthOneActivity.this, ElmentTwoActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing this activity returns to the previous screen rather than opening a new
                // one.
                finish();
            }
        });


    }
}
