/*
 * Reconnection settings screen that also holds an hour range and a repeat count, all restored from
 * AppPrefs ("minhour", "maxhour", "repeatetime", "shedulemodel", "notificationstatus"). Range and
 * repeat changes go to HourRangeListener and RepeatTimeSeekListener, which receive this activity;
 * the home and info icons get their own listener objects. Turning the reschedule toggle on
 * registers an AlarmReceiverMain broadcast (request code 100) starting today at the minimum hour.
 * The interval splits the hour span evenly by repeatCount, and turning it off cancels that alarm.
 * The sound toggle only writes "notificationstatus".
 */
package com.quaverel.joyapp.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;

import app.activity.listeners.DashboardClickListener;
import app.activity.listeners.HourRangeListener;
import app.activity.listeners.ReconnectionFadeToggleListener;
import app.activity.listeners.RepeatTimeSeekListener;
import app.preferences.AppPrefs;

import com.jaygoo.widget.RangeSeekBar;
import com.quaverel.joyapp.AlarmReceiverMain;
import com.quaverel.joyapp.R;

import java.util.Calendar;

public class ReconnectionUpdateActivity extends AppCompatActivity {

    public ImageView homeImage, infoImage;
    public LinearLayout infoLayout;
    public Context context;

    /**
     * Divisor for the notification interval. A value of 0 or less sends scheduling to the daily
     * fallback.
     */
    public int repeatCount;
    public ToggleButton rescheduleToggle, soundToggle;
    /**
     * Hour bounds as decimal strings, parsed when the schedule is switched on. onCreate replaces
     * the defaults with the stored floats truncated to int, so 2.7 becomes "2".
     */
    public String minHourText="2", maxHourText="5";
    public int minHour;


    public ReconnectionUpdateActivity() {
        repeatCount = 1;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }

    // Picks the thumb drawable by value: green below 33, yellow below 66, red otherwise
    public final void applyThumbColor(com.jaygoo.widget.SeekBar thumb, Float f) {
        // A value of exactly 33 gets the yellow thumb, and exactly 66 gets the red one.
        if (f < 33) {
            thumb.setThumbDrawableId(R.drawable.thumb_green, thumb.getThumbWidth(), thumb.getThumbHeight());
        } else if (f < 66) {
            thumb.setThumbDrawableId(R.drawable.thumb_yellow, thumb.getThumbWidth(), thumb.getThumbHeight());
        } else {
            thumb.setThumbDrawableId(R.drawable.thumb_red, thumb.getThumbWidth(), thumb.getThumbHeight());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppPrefs appPrefs = new AppPrefs(this);
        String language = appPrefs.getLanguage();
        Log.v("MORGAN_", "LANGUAGE" + language);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reconnection);
        context = ReconnectionUpdateActivity.this;
        homeImage = findViewById(R.id.imv_home);
        infoImage = findViewById(R.id.imv_info);
        infoLayout = findViewById(R.id.info_mgs_layout);


        rescheduleToggle = findViewById(R.id.toggle_reschedule_switch);
        if (AppPrefs.getInstance(context).getBoolean("shedulemodel")) {
            rescheduleToggle.setChecked(true);
        } else {
            rescheduleToggle.setChecked(false);
        }
        soundToggle = findViewById(R.id.toggle_alrm_sound);

        Log.e("switchsoundd", ">>" + AppPrefs.getInstance(context).getInt("soundonoff"));
        if (AppPrefs.getInstance(context).getInt("soundonoff") == 1) {
            soundToggle.setChecked(true);
        } else {
            soundToggle.setChecked(false);
        }



        final TextView time = findViewById(R.id.textMin4);
        final TextView timeMax = findViewById(R.id.textMax4);
        RangeSeekBar mRangeSeekbar = findViewById(R.id.rangeSeekbar);
        // Colours are applied from the bar's progress before setValue, so they reflect its initial
        // values rather than the stored hours.
        applyThumbColor(mRangeSeekbar.getLeftSeekBar(), mRangeSeekbar.getLeftSeekBar().getProgress());
        applyThumbColor(mRangeSeekbar.getRightSeekBar(), mRangeSeekbar.getRightSeekBar().getProgress());
        Log.e("TAYLORSESSION", " ff " + AppPrefs.getInstance(context).getFloat("minhour"));
        mRangeSeekbar.setValue(AppPrefs.getInstance(context).getFloat("minhour"), AppPrefs.getInstance(context).getFloat("maxhour"));
        // The int cast truncates: a stored 4.9 shows as "4hrs".
        time.setText(((int) AppPrefs.getInstance(context).getFloat("minhour")) + "hrs");
        timeMax.setText(((int) AppPrefs.getInstance(context).getFloat("maxhour")) + "hrs");
        minHourText = ((int) AppPrefs.getInstance(context).getFloat("minhour")) + "";
        maxHourText = ((int) AppPrefs.getInstance(context).getFloat("maxhour")) + "";
        // The listener is attached after setValue, so restoring the stored range doesn't go
        // through it.
        mRangeSeekbar.setOnRangeChangedListener(new HourRangeListener(this, time, timeMax));
        homeImage.setOnClickListener(new DashboardClickListener(this));
        infoImage.setOnClickListener(new ReconnectionFadeToggleListener(this));

        SeekBar repeatSeekBar = findViewById(R.id.rangeSeekbar1);

        int savedRepeatCount = AppPrefs.getInstance(context).getInt("repeatetime");

        repeatSeekBar.setProgress(savedRepeatCount);
        Log.e("minval", ">>>" + savedRepeatCount);

        // Seeds the divisor from the same stored value shown on the seek bar and label.
        repeatCount = savedRepeatCount;


        final TextView repeatLabel = findViewById(R.id.textMin1);
        repeatLabel.setText("" + AppPrefs.getInstance(context).getInt("repeatetime"));

        repeatSeekBar.setOnSeekBarChangeListener(new RepeatTimeSeekListener(this, repeatLabel));


       // This overrides the state restored from "soundonoff" above, so "notificationstatus"
       // decides what the sound toggle shows.
       if(AppPrefs.getInstance(context).getBoolean("notificationstatus")) {
           soundToggle.setChecked(true);
       }else {
           soundToggle.setChecked(false);
       }

       // Attached after the checked state is restored, so opening the screen doesn't schedule or
       // cancel anything.
       rescheduleToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("TAYLOR", ">>>" + isChecked);

                AppPrefs.getInstance(context).setBoolean("shedulemodel", isChecked);
                AppPrefs.getInstance(context).setBoolean("notificationstatus", true);



                    AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

                    Intent myIntent = new Intent(context, AlarmReceiverMain.class);
                // Both branches build the same request code and Intent, so cancel matches the
                // alarm an earlier "on" registered.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    if (isChecked) {

                        minHour = Integer.parseInt(minHourText);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        // Today at minHour:00:00, keeping the current milliseconds. If that time
                        // has passed, the first broadcast is due at once.
                        calendar.set(Calendar.HOUR_OF_DAY, minHour);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);


                        if(repeatCount>0 && Integer.parseInt(maxHourText) > minHour) {
                            Log.e("Calendertimeschedule",">>>"+calendar.getTime());
                            // With the defaults 2 and 5 and repeatCount 3: 3 hours, 10,800 s, an
                            // interval of 3,600 s, passed as 3,600,000 ms. Integer division drops
                            // remainders, so repeatCount 7 gives 1,542 s.
                            int totalHours = Integer.parseInt(maxHourText) - Integer.parseInt(minHourText);
                            Log.e("TAYLORTOTAL", ">>>>" + "hour " + totalHours);

                            long totalSec = totalHours * 3600;
                            long notificationInterval = totalSec / repeatCount;
                            Log.e("TAYLORTOTAL", ">>>> "+notificationInterval);

                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), notificationInterval * 1000, pendingIntent);
                        }else{
                            // A repeat count of 0 or less, or a range of no hours, skips the
                            // division above and falls back to one inexact alarm per day at minHour.
                            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                        }
                    }else {
                        // "notificationstatus" was set true just above; writing false here leaves
                        // it false after switching off. "soundonoff" is reset to 0 as well.
                        alarmManager.cancel(pendingIntent);
                        AppPrefs.getInstance(ReconnectionUpdateActivity.this).setBoolean("notificationstatus", false);
                        AppPrefs.getInstance(ReconnectionUpdateActivity.this).setInt("soundonoff", 0);
                    }


            }

        });

        // This listener only records the choice; it neither registers nor cancels any alarm.
        soundToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPrefs.getInstance(context).setBoolean("notificationstatus", true);
                } else {
                    AppPrefs.getInstance(context).setBoolean("notificationstatus", false);
                }
            }
        });

    }
}
