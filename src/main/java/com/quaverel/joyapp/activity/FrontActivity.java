/*
 * Greets the user by name and then leads on to FrontNextActivity. A "loginusernameflow" value of
 * "REGISTER" in AppPrefs picks the first-time greeting and is immediately overwritten with
 * "LOGIN", so later visits get the returning-user greeting. Both greetings put the stored
 * "username" between two string resources.
 */
package com.quaverel.joyapp.activity;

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

import app.util.DebugLog;
import app.preferences.AppPrefs;

import app.data.helper.r;

import com.quaverel.joyapp.R;

public class FrontActivity extends AppCompatActivity {
    public Button startButton;
    public TextView foxText;
    public String message ;
    public Context activityContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_front);
        startButton = findViewById(R.id.btn_acessfx);
        foxText = findViewById(R.id.tv_fox1);
        // Kept as a field so the AppPrefs lookups below share one context reference.
        activityContext=FrontActivity.this;

        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(),R.font.caviardreams_bolditalic);
        foxText.setTypeface(typeface);

        // Example: right after registration the flag reads "REGISTER", so this visit shows the
        // first-time text and writes "LOGIN". The next launch then takes the else branch.
        if(AppPrefs.getInstance(activityContext).getString("loginusernameflow").equals("REGISTER"))
            {
            message = getResources().getString(R.string.first_time_register)+" "+
                AppPrefs.getInstance(activityContext).getString("username")+"! "+getResources().getString(R.string.first_time_register_second_new);
                AppPrefs.getInstance(this).setString("loginusernameflow","LOGIN");
        }
        else
            message = getResources().getString(R.string.tvlogin_everytime)+"  "+
                    AppPrefs.getInstance(activityContext).getString("username")+"! "+getResources().getString(R.string.tv_fox_1);

            // Set after the if/else, so whichever greeting was built is the one shown.
            foxText.setText(message);


        // Logs the composed greeting at error level under a fixed tag.
        Log.e("USERRRRRR", ">>"+message);
        /** Goto next Fox 2nd Activity */
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FrontActivity.this, FrontNextActivity.class);
                // FrontActivity is not finished, so Back from the next screen returns here.
                startActivity(intent);
            }
        });

    }
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }

}
