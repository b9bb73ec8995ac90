/*
 * Lets the user switch a repeating reconnection reminder on or off and flip its sound setting,
 * saving both choices in AppPrefs. onCreate restores the toggles from "shedulemodel" and
 * "soundonoff", records the current date and time in fields, and builds the ReminderReceiver
 * PendingIntent (request code 0) kept in alarmIntent. A click that leaves the reschedule toggle on
 * calls startRepeatingAlarm and then scheduleAlarm, which both register that same PendingIntent.
 * Switching it off goes through the checked-change listener to cancelAlarm. Sound taps only update
 * the flag, the pref and an in-memory list of AlarmItem objects; they don't touch AlarmManager.
 */
package com.quaverel.joyapp.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;

import app.model.AlarmItem;
import app.preferences.AppPrefs;
import app.reminder.ReminderReceiver;

import com.quaverel.joyapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReconnectionActivity extends AppCompatActivity {

    public ToggleButton rescheduleToggle, soundToggle;

    /**
     * Built as "day/month/year" and "hour:minute" without zero padding. Day 5 of month index 2
     * gives "5/3/" plus the year, and 9:07 gives "9:7".
     */
    public String alarmTime;
    public String alarmDate;

    /**
     * Captured once in onCreate. The reschedule click reads its fields again, so alarmDate and
     * alarmTime reflect when the screen opened, not when the user tapped.
     */
    public Calendar calendar;
    public int month, year, hour, minute;
    public PendingIntent alarmIntent;
    public AlarmManager alarmManager;

    /**
     * Decimal string of the hour at onCreate. scheduleAlarm parses it back as the start hour.
     */
    public String alarmHour;
    public String alarmTag, alarmCategory, alarmExtra;
    public AlarmItem alarmItem;
    public int dayOfMonth;
    public int previousValue = 0;
    /**
     * Written into each AlarmItem as its repeat value string.
     */
    public int currentValue = 0;
    public List<AlarmItem> alarmItems;
    /**
     * Mirrors the sound toggle as 0 or 1 and is what gets stored under "soundonoff".
     */
    public int soundFlag;
    /**
     * Chooses the branch in the reschedule click handler: 0 schedules, any other value cancels.
     */
    public int notificationFlag;

    public ReconnectionActivity() {
        alarmItems = new ArrayList<>();
        soundFlag = 0;
        notificationFlag = 0;
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // The activity's resources come from the context returned by r.getLocalizedContext, so
        // getString later resolves in that context's language.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppPrefs appPrefs = new AppPrefs(ReconnectionActivity.this);
        String language = appPrefs.getLanguage();
        Log.v("MORGAN_", "LANGUAGE"+language);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reconnection);
        Intent alarmintent = new Intent(ReconnectionActivity.this, ReminderReceiver.class);
        // cancelAlarm builds an equal Intent with the same request code, so its PendingIntent
        // matches this one and AlarmManager.cancel finds the alarm.
        alarmIntent = PendingIntent.getBroadcast(this, 0, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT);
        new AppPrefs(this).setString("recon_sound",soundFlag+"");
        ImageView homeImage = findViewById(R.id.imv_home);
        ImageView infoImage = findViewById(R.id.imv_info);
        final LinearLayout infoLayout = findViewById(R.id.info_mgs_layout);
        rescheduleToggle = findViewById(R.id.toggle_reschedule_switch);
        // State is restored before any listener is attached, so these setChecked calls don't
        // trigger scheduling or cancelling.
        if (AppPrefs.getInstance(ReconnectionActivity.this).getBoolean("shedulemodel")) {
            rescheduleToggle.setChecked(true);
        } else {
            rescheduleToggle.setChecked(false);
        }
        soundToggle = findViewById(R.id.toggle_alrm_sound);
        Log.e("switchsoundd", ">>" + AppPrefs.getInstance(ReconnectionActivity.this).getInt("soundonoff"));
        // Only a stored value of exactly 1 turns sound on. Any other value leaves soundFlag at its
        // constructor value of 0.
        if (AppPrefs.getInstance(ReconnectionActivity.this).getInt("soundonoff") == 1) {
            soundToggle.setChecked(true);
            soundFlag = 1;
        } else {
            soundToggle.setChecked(false);
        }
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        alarmHour = String.valueOf(hour);
        minute = calendar.get(Calendar.MINUTE);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        alarmDate = dayOfMonth + "/" + month + "/" + year;
        alarmTime = hour + ":" + minute;

        Log.v("MORGANA", "ALARM DATE" + alarmDate);
        Log.v("MORGANA", "ALARM DATE" + alarmTime);
        // Spanish gets a different toggle background; every other language keeps the layout's
        // default.
        if (language.equals("es")) {
            soundToggle.setBackgroundResource(R.drawable.toggle_sound_es);
        }
        rescheduleToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("TAYLOR", ">>>" + isChecked);
                AppPrefs.getInstance(ReconnectionActivity.this).setBoolean("shedulemodel", isChecked);
                // This sets "notificationstatus" to true even when the toggle is switched off.
                // cancelAlarm then writes false, so the stored value after switching off ends up
                // false.
                AppPrefs.getInstance(ReconnectionActivity.this).setBoolean("notificationstatus", true);
                if (!isChecked) {
                    cancelAlarm();
                }
            }

        });

        rescheduleToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switched off: the checked-change listener has already cancelled
                if (!rescheduleToggle.isChecked()) {
                    return;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(alarmHour));
                calendar.set(Calendar.MINUTE, 0);

                // date and time are taken from the activity's calendar, not the local one
                hour = ReconnectionActivity.this.calendar.get(Calendar.HOUR_OF_DAY);
                minute = ReconnectionActivity.this.calendar.get(Calendar.MINUTE);

                year = ReconnectionActivity.this.calendar.get(Calendar.YEAR);
                month = ReconnectionActivity.this.calendar.get(Calendar.MONTH) + 1;
                dayOfMonth = ReconnectionActivity.this.calendar.get(Calendar.DAY_OF_MONTH);

                // Same unpadded formats as in onCreate, rebuilt from the activity's calendar.
                alarmDate = dayOfMonth + "/" + month + "/" + year;
                alarmTime = hour + ":" + minute;

                Log.e("TAYLORADTETIME", ">> TIME " + alarmTime);
                Log.e("TAYLORADTETIME", ">>DATE " + alarmDate);

                    // Enabling marks notifications on first, then registers the 30-second repeat.
                    // scheduleAlarm then registers the same PendingIntent.
                    if (notificationFlag == 0) {
                        AppPrefs.getInstance(ReconnectionActivity.this).setBoolean("notificationstatus",true);
                        startRepeatingAlarm();
                        scheduleAlarm();
                    }else {
                        Log.v("MORGAN", " notification off >>");
                        cancelAlarm();
                        AppPrefs.getInstance(ReconnectionActivity.this).setBoolean("notificationstatus",false);
                    }

            }
        });
        // Each tap builds a fresh AlarmItem from the fields set in onCreate. Its status string
        // follows the new flag value.
        soundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundFlag flips between 0 and 1 on each tap and starts from the restored
                // "soundonoff". The stored value is the flag after the flip.
                if (soundFlag == 0) {
                    soundFlag = 1;
                        AppPrefs.getInstance(ReconnectionActivity.this).setInt("soundonoff", soundFlag);
                        alarmItem = new AlarmItem();
                        alarmItems.add(new AlarmItem());
                        alarmItem.title = "" + getString(R.string.re_conn_alarm_title_txt);
                        alarmItem.body = "" + getString(R.string.re_conn_alarm_body_txt);
                        alarmItem.setDate(alarmDate);
                        alarmItem.setTime(alarmTime);
                        alarmItem.setRepeatValue(currentValue+"");
                        alarmItem.setTag(alarmTag);
                        alarmItem.setCategory(alarmCategory);
                        alarmItem.setExtra(alarmExtra);
                        // "on" here pairs with soundFlag 1; the other branch writes "off" with 0.
                        alarmItem.setStatus("on");

                        alarmItems.add(alarmItem);
                        Log.v("MORGANAAA", "getdata>>" + alarmItem.title);
                        Log.v("MORGANAAA", "getdata>>" + alarmItem.body);
                    }else {
                        soundFlag = 0;
                        AppPrefs.getInstance(ReconnectionActivity.this).setInt("soundonoff", soundFlag);
                        alarmItem = new AlarmItem();
                        alarmItems.add(new AlarmItem());
                        alarmItem.title = "" + getString(R.string.re_conn_alarm_title_txt);
                        alarmItem.body = "" + getString(R.string.re_conn_alarm_body_txt);
                        alarmItem.setDate(alarmDate);
                        alarmItem.setTime(alarmTime);
                        alarmItem.setRepeatValue(currentValue+"");
                        alarmItem.setTag(alarmTag);
                        alarmItem.setCategory(alarmCategory);
                        alarmItem.setExtra(alarmExtra);
                        alarmItem.setStatus("off");

                        alarmItems.add(alarmItem);
                        Log.v("MORGANAAA", "getdata>>" + alarmItem.title);
                        Log.v("MORGANAAA", "getdata>>" + alarmItem.body);

                    }

            }
        });

    }
    /**
     * Clears both "notificationstatus" and "soundonoff", so turning rescheduling off also resets
     * the stored sound choice to 0.
     */
    public void cancelAlarm() {
        AppPrefs.getInstance(ReconnectionActivity.this).setBoolean("notificationstatus",false);
        AppPrefs.getInstance(this).setInt("soundonoff",0);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmintent = new Intent(ReconnectionActivity.this, ReminderReceiver.class);
        // AlarmManager.cancel matches by Intent equality (component, action, data, categories) and
        // ignores extras, so rebuilding the intent here is enough to find the alarm.
        alarmIntent = PendingIntent.getBroadcast(this, 0, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarmIntent);
        Log.e("TAYLORU", "Alarm Cancel");
    }
    /**
     * Uses alarmIntent from onCreate. The start time is now, so the first broadcast is due
     * immediately, then every 30,000 ms, with inexact timing.
     */
    public void startRepeatingAlarm() {

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
            30 * 1000, alarmIntent);

    }

    public void scheduleAlarm() {

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // If the screen was opened at 14:30, alarmHour is "14" and the start becomes 14:05 today,
        // carrying the current seconds. 1,200,000 ms is 20 × 60 × 1000.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(alarmHour));
        // Seconds and milliseconds keep the current time's values.
        calendar.set(Calendar.MINUTE, 5);


        // If the set hour has already passed today, the start lies in the past and the first
        // broadcast fires immediately.
        // repeats every 20 minutes
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1200000L, alarmIntent);
    }

}
