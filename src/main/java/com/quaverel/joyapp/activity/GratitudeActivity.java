/*
 * Collects five gratitude entries and moves to GratitudeFoldHeartActivity only when all five hold
 * non-blank text. onClick routes the let-go, home and next buttons. For next it calls
 * validateEntries, which either approves the entries or opens DialogForGratitudeActivity with the
 * message for the first empty one and returns false. The result of r.a decides whether the working
 * let-go button or a locked premium variant is shown. The info button is handled by
 * GratitudeFadeToggleListener.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DebugLog;
import app.activity.listeners.GratitudeFadeToggleListener;
import app.activity.listeners.PremiumUnlockClickListener;

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.dialogs.DialogForGratitudeActivity;

import java.util.Date;

public class GratitudeActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView nextButton, homeButton, lockIcon,infoButton;
   public LinearLayout infoMessageLayout;
    public EditText entry1, entry2, entry3, entry4, entry5;
    /**
     * letGoButton and letGoPremiumButton fill the same role, and onCreate leaves exactly one of
     * them visible.
     */
    public TextView gratitudeButton, letGoButton, letGoPremiumButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gratitude);
        gratitudeButton = findViewById(R.id.btn_gratitude);
        letGoButton = findViewById(R.id.btn_letgo);
        letGoPremiumButton = findViewById(R.id.btn_letgo_premium);
        lockIcon = findViewById(R.id.id_img_lock);
        entry1 = findViewById(R.id.edt_gt1);
        entry2 = findViewById(R.id.edt_gt2);
        entry3 = findViewById(R.id.edt_gt3);
        entry4 = findViewById(R.id.edt_gt4);
        entry5 = findViewById(R.id.edt_gt5);
        nextButton = findViewById(R.id.imv_next);
        /* Set cursor at end position */
        entry1.setSelection(entry1.getText().length());
        entry2.setSelection(entry2.getText().length());
        entry3.setSelection(entry3.getText().length());
        entry4.setSelection(entry4.getText().length());
        entry5.setSelection(entry5.getText().length());
        homeButton = findViewById(R.id.imv_home);
        infoButton = findViewById(R.id.imv_info);
        infoMessageLayout= findViewById(R.id.info_mgs_layout);
        // The shared onClick handles these four views, while letGoPremiumButton and infoButton get
        // their own listeners below.
        gratitudeButton.setOnClickListener(this);
        letGoButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Show or hide the premium lock depending on whether premium is purchased
        if (r.a(this)) {
            // When r.a returns true, the lock and the premium variant are hidden and the working
            // let-go button is shown, and otherwise the reverse. The choice is made once per
            // creation.
            lockIcon.setVisibility(View.GONE);
            letGoPremiumButton.setVisibility(View.GONE);
            letGoButton.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.VISIBLE);
            letGoPremiumButton.setVisibility(View.VISIBLE);
            letGoButton.setVisibility(View.GONE);
        }

        /** Goto the premium purchase window */
        letGoPremiumButton.setOnClickListener(new PremiumUnlockClickListener(this));

        /** Information Message Click Listener */
        infoButton.setOnClickListener(new GratitudeFadeToggleListener(this));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Cases that break share the startActivity at the end, while next and default return
        // instead.
        switch (view.getId()) {
            case R.id.btn_letgo:
                intent = new Intent(this, GratitudeLetgoActivity.class);
                break;
            case R.id.imv_home:
                intent = new Intent(this, DashBoard.class);
                break;
            case R.id.imv_next:
                /** Check validation of all five entries */
                if (validateEntries()) {
                    // All five entries passed, so the next screen opens here. On failure
                    // validateEntries has already opened the message dialog.
                    intent = new Intent(this, GratitudeFoldHeartActivity.class);
                    startActivity(intent);
                    /** Date Format text */
                    CharSequence format = DateFormat.format("MMMM d, yyyy ", new Date().getTime());
                }
                // Returning keeps the shared startActivity from running with no intent for this
                // case.
                return;
            default:
                return;
        }

        startActivity(intent);
    }

    /* Check validation of all five entries */
    public boolean validateEntries() {
        /* Trim surrounding white space */
        String firstItem = entry1.getText().toString().trim();
        String secondItem = entry2.getText().toString().trim();
        String thirdItem = entry3.getText().toString().trim();
        String forthItem = entry4.getText().toString().trim();
        String fifthItem = entry5.getText().toString().trim();
        // Entries are checked in order 1 to 5 and only the first empty one is reported. With
        // entries 2 and 4 blank, for example, the dialog gets the entry-2 message.
        Intent intent ;
        // A whitespace-only entry counts as empty here, since "   " trims to "".
        if (firstItem.isEmpty()) {
             intent = new Intent(GratitudeActivity.this, DialogForGratitudeActivity.class);
            // Each branch passes its message under the same "text1" key.
            intent.putExtra("text1", getString(R.string.et_item_1_empty_msg));
            // Only the first-entry message is logged, at verbose level.
            Log.v("ERROR_MSG", "put >>" + getString(R.string.et_item_1_empty_msg));
        } else if (secondItem.isEmpty()) {
            intent = new Intent(GratitudeActivity.this, DialogForGratitudeActivity.class);
            intent.putExtra("text1", getString(R.string.et_item_2_empty_msg));
        } else if (thirdItem.isEmpty()) {
            intent = new Intent(GratitudeActivity.this, DialogForGratitudeActivity.class);
            intent.putExtra("text1", getString(R.string.et_item_3_empty_msg));
        } else if (forthItem.isEmpty()) {
            intent = new Intent(GratitudeActivity.this, DialogForGratitudeActivity.class);
            intent.putExtra("text1", getString(R.string.et_item_4_empty_msg));
        } else if (fifthItem.isEmpty()) {
            intent = new Intent(GratitudeActivity.this, DialogForGratitudeActivity.class);
            intent.putExtra("text1", getString(R.string.et_item_5_empty_msg));
        } else {
            // All five entries are non-empty, so no dialog is shown.
            return true;
        }
        // Reached only when some entry was empty, and false tells onClick not to open the next
        // screen.
        startActivity(intent);
        return false;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context from r.getLocalizedContext is attached before onCreate, so the error
        // messages and labels resolve through it.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.log("language ", newBase, "Joy");
    }
}
