/*
 * Confirms a language switch. The caller passes a status extra, which picks the target language,
 * and a come_from extra, which picks where to go afterwards. On OK, setLanguage stores the code in
 * AppPrefs, passes it to r.applyLanguage and updates the resource configuration. It then either
 * finishes back to the caller or restarts DashBoard in a fresh task. Cancel just closes the
 * screen.
 */
package com.quaverel.joyapp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.preferences.AppPrefs;

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import java.util.Locale;

public class DialogueActivity extends AppCompatActivity {
    public TextView  cancelButton, okButton;
    public String status;

    CharSequence[] entity = {"English(India)", "SPANISH"};
    public String comeFrom = "";

    public AppPrefs prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dialogue);
        prefs = new AppPrefs(this);
        /* Confirmation for change Language */
        status = getIntent().getStringExtra("status");
         comeFrom  = getIntent().getStringExtra("come_from");


        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
        /** Click Listener for button to change Language */
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0" switches to Spanish ("es"), and any other value switches to English
                // ("en").
                if (status.equals("0")) {
                    setLanguage(DialogueActivity.this, "es");

                } else {
                    setLanguage(DialogueActivity.this, "en");
                }
            }
        });
        /** Click Listener for button to cancel Dialogue Action */
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Takes the activity itself so it can reach that activity's prefs and comeFrom fields.
     */
    public static void setLanguage(DialogueActivity context, String langCode) {
        context.prefs.setLanguage(langCode);
        Locale locale = new Locale(langCode);
        r.applyLanguage(context, langCode);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        AppPrefs prefs = new AppPrefs(context);
        prefs.setLanguage(langCode);
        configuration.locale = locale;
        // Updating the configuration makes resources loaded after this point resolve with the new
        // locale.
        resources.updateConfiguration(configuration, displayMetrics);

        // Coming from "login" just closes the dialog. Otherwise the three flags wipe the task, so
        // DashBoard starts as its only activity and inflates under the new configuration.
        if (context.comeFrom.equals("login"))
            context.finish();
        else
            context.startActivity(new Intent(context, DashBoard.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
