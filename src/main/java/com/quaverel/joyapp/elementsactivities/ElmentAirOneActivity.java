/*
 * Shows a full-screen, title-less page with a bold-italic heading and wires three image buttons.
 * One opens DashBoard, one opens ElmentTwoActivity, and one finishes this activity to return to
 * whatever launched it.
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

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class ElmentAirOneActivity extends AppCompatActivity {

    public ImageView imvairhome,imvNextir,imv_back;
    public TextView tv_ee1;
    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is replaced before the activity resolves any resources, so the layout
        // and strings loaded later come from the context returned here.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        app.util.DebugLog.log("language ", newBase, "Joy");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework throws if a
        // window feature is requested after content is set.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_elment_air_one);


        //Initialised Id's
        imvairhome = findViewById(R.id.imv_el_airh);
        imvNextir = findViewById(R.id.imv_forwardj);
        imv_back = findViewById(R.id.imv_backj);
        tv_ee1= findViewById(R.id.tv_ee1);

        Typeface font1 = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.caviardreams_bolditalic);
        tv_ee1.setTypeface(font1);



        imvairhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No flags are set on the intent, so each tap starts a new DashBoard instance on
                // top of the back stack.
                Intent iDash = new Intent(ElmentAirOneActivity.this, DashBoard.class);
                startActivity(iDash);
            }
        });
        //Intent For Next Page
        imvNextir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElmentAirOneActivity.this,ElmentTwoActivity.class);
                startActivity(intent);
            }
        });
        imv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only pops this activity, whereas the home button adds DashBoard on top of
                // it.
                finish();
            }
        });
    }

}
