/*
 * Opens as its own activity and behaves like a dialog: the message comes from the launching
 * intent, and OK finishes the activity so control goes back to whichever screen started it.
 */
package com.quaverel.joyapp.activity.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;

import com.quaverel.joyapp.R;

/**
 * Dialog shown by GratitudeActivity when an entry is empty: it shows the "text1" extra and closes
 * on OK.
 */
public class DialogForGratitudeActivity extends AppCompatActivity {
    public TextView messageText, okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_for_gratitude);
        messageText = findViewById(R.id.tv_gratitude_dialog_msg);
        okButton = findViewById(R.id.tv_gratitude_dialog_ok);
        // The message is read from the intent that started this activity, so a caller that sets no
        // "text1" extra gets no message text.
        messageText.setText(getIntent().getStringExtra("text1"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is swapped here because attachBaseContext runs before onCreate, so the
        // layout and strings loaded later all come from the context that r.getLocalizedContext
        // returns.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }
}
