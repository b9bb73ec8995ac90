/*
 * Shows the first chakra information page full screen. Its body text uses a custom italic font and
 * is justified on API 26 and later. The next button opens ChakraActivityTwo and the home button
 * opens DashBoard, and neither finishes this page.
 */
package com.quaverel.joyapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class ChakraActivityOne extends AppCompatActivity {
    public ImageView nextButton , homeButton;
   public TextView bodyText;
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chakra_one);
        nextButton = findViewById(R.id.imv_chakra_next1);
        homeButton = findViewById(R.id.imv_chakra_home);
        TextView titleText = findViewById(R.id.tv_chakra_heading);
        bodyText= findViewById(R.id.tv_chakra_text1);
        // ResourcesCompat loads the font resource even on API levels where Resources.getFont is
        // not available.
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(),R.font.caviardreams_italic);
        bodyText.setTypeface(typeface);
        TextView first = findViewById(R.id.tv_chakra_text_5);
        TextView skin1 = findViewById(R.id.tv_chakra_text_6);
        /** Start justification mode for API level 26 and above */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Inter-word justification stretches the spaces between words so each full line fills
            // the view width.
            bodyText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        /** Goto Next Chakra Info page */
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChakraActivityOne.this, ChakraActivityTwo.class);
                // This activity is not finished, so Back from the next page returns here.
                startActivity(intent);
            }
        });
        /** Goto DashBoard Page */
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChakraActivityOne.this, DashBoard.class);
                startActivity(intent);
            }
        });

    }
}
