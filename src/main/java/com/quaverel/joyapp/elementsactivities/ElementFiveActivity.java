/*
 * Shows a fullscreen element screen whose only control is a home image that opens DashBoard. Its
 * context is localized before creation.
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

public class ElementFiveActivity extends AppCompatActivity {

    public ImageView homeImage;

    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the layout inflated below resolves through the localized
        // context.
        super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_five);

        homeImage = findViewById(R.id.imv_el_fiveh);
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This activity is not finished, so it stays beneath DashBoard on the back stack.
                Intent intent = new Intent(ElementFiveActivity.this, DashBoard.class);
                startActivity(intent);

            }
        });
    }
}
