/*
 * Lets the user pick a minute value on a wheel picker and passes it to ElementThreeActivity as the
 * string extra "selected_minute", which defaults to "1:00" when the wheel is never moved. The
 * activity itself is the wheel's selection listener. onItemSelected stores the chosen item's text
 * in selected_minute, and the next button reads that field when it builds the intent. An info
 * button toggles a layout with a fade, and a home button opens DashBoard. The activity also
 * implements View.OnClickListener. Its onClick moves the wheel to randomIdx and then draws a new
 * random index for the next call.
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.r;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

public class ElmentTwoActivity extends AppCompatActivity implements WheelPicker.OnItemSelectedListener, View.OnClickListener {
    public ImageView imvnext,imvHome,imvInfo;
    public LinearLayout infoLayout;
    /**
     * Holds the index drawn by the previous onClick and starts null. The draw scales by the size
     * of the wheel's data, so with 10 items a Math.random() of 0.47 gives (int) 4.7 = 4.
     */
    public Integer randomIdx;


    /**
     * Holds the wheel item text last reported by onItemSelected; "1:00" is the value sent when no
     * item was ever selected.
     */
    public String selected_minute = "1:00";

    public WheelPicker main_wheel_center;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        app.util.DebugLog.log("language ", newBase, "Joy");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.activity_elment_two);


        //Initialised Id's
        imvnext = findViewById(R.id.imv_nextel);
        imvHome = findViewById(R.id.imv_el_twoh);
        imvInfo = findViewById(R.id.imv_info);
        infoLayout = findViewById(R.id.ll1d);

        //time
        main_wheel_center = findViewById(R.id.main_wheel_center);
        // Registering this activity means every selection on the wheel reaches onItemSelected
        // below.
        main_wheel_center.setOnItemSelectedListener(this);

        //Intent For Next Page
        imvnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElmentTwoActivity.this, ElementThreeActivity.class);
                Log.v("ALEX_MORGAN", "ElmentTwoActivity mili seconds >>" + selected_minute);
                //check whether a minute other than the default was picked
                if (!selected_minute.equals("1:00")) {
                    intent.putExtra("selected_minute", String.valueOf(selected_minute));// send current selected minute to Element Three Activity
                    Log.v("ALEX_MORGAN", "ElmentTwoActivity mili seconds >>" + selected_minute);
                }else {
                    Log.v("ALEX_MORGAN", "s >>" + selected_minute);
                    intent.putExtra("selected_minute", selected_minute);// send current selected minute to Element Three Activity
                }
                startActivity(intent);
            }
        });
        //show or hide the info layout with a fade
        imvInfo.setOnClickListener(new View.OnClickListener() {
            // The flag lives on the anonymous listener, so it persists between taps and starts
            // false for each new activity. The first tap therefore sets it true and shows the
            // layout.
            public boolean visible;

            @Override
            public void onClick(View v) {

                Transition transition = new Fade();
                transition.setDuration(800L);

                visible = !visible;
                // beginDelayedTransition must be called before the visibility change, so the
                // framework captures the old state and fades to the new one over 800 ms.
                TransitionManager.beginDelayedTransition(infoLayout, transition);

                infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

            }
        });

        imvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iDash = new Intent(ElmentTwoActivity.this, DashBoard.class);
                startActivity(iDash);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // The wheel is moved to the index drawn on the previous call, and only then is a fresh
        // index drawn.
        main_wheel_center.setSelectedItemPosition(randomIdx);
        randomIdx = (int) (Math.random() * main_wheel_center.getData().size());
        Log.v("ALEX", ">>" + randomIdx);

    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Dispatches on the view id, so only main_wheel_center updates selected_minute; a
        // selection from any other picker falls through with no effect.
        switch (picker.getId()) {
            case R.id.main_wheel_center:

                // String.valueOf turns the item object into its text, and a null item becomes the
                // text "null".
                String minute = String.valueOf(data);
                Log.v("ALEX_MORGAN", "selected minute >>" + minute);
                selected_minute = String.valueOf(minute);

                break;
        }
    }

}
