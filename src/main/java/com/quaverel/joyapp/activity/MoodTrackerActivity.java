/*
 * Shows a calendar of the user's saved moods and leads to the statistics screen. onCreate reads
 * every row from DataStore.queryMoodsByUser into moodEntries and copies rows of the current and
 * previous calendar year into parallel id and date lists. It then marks each entry on calendarView
 * by parsing its "dd/MMMM/yyyy" date and sets up the buttons. The result of r.a chooses whether
 * the stats button, which passes the four year lists as extras, or the unlock button is shown.
 * onRestart replaces the activity with a fresh one from the same Intent, so lists and marks are
 * rebuilt from the database.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import androidx.transition.Fade;

import app.data.helper.r;

import app.database.DataStore;
import com.mood.app.model.TextPair;
import app.preferences.AppPrefs;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;
import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;
import app.util.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoodTrackerActivity extends AppCompatActivity {
    public CustomCalendarView calendarView;
    public ImageView homeIcon,infoIcon;
    public LinearLayout infoLayout;
    public TextView statsButton,premiumStatsButton;
    public DataStore moodDb;
    /**
     * Holds one TextPair per stored row, in cursor order, with firstText as mood_id and secondText
     * as date.
     */
    public List<TextPair> moodEntries;
    public Date currentDate;
    public String weekDay;
    public String moodId;
    public String selectedDay;
    public String dateMonth;
    public String dateYear;
    /**
     * Total number of entries, passed as past to every markMood call.
     */
    public int entryCount;
    public String entryMoodId;
    public String userId;
    public String moodDate = "";
    /**
     * Parallel lists: index i of currentYearMoodIds belongs with index i of currentYearDates, and
     * the previous-year pair works the same way. All four go unchanged to MoodStatsActivity.
     */
    public List<String> currentYearMoodIds;
    public List<String> currentYearDates;
    public List<String> prevYearMoodIds;
    public List<String> prevYearDates;
    public ImageView lockIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mood_tracker);


        moodEntries = new ArrayList<TextPair>();
        currentYearMoodIds = new ArrayList<>();
        currentYearDates = new ArrayList<>();
        prevYearMoodIds = new ArrayList<>();
        prevYearDates = new ArrayList<>();
        moodDb = new DataStore(MoodTrackerActivity.this);
        moodDb.open();
        userId = AppPrefs.getInstance(MoodTrackerActivity.this).getString("user_id");
        try {

            // Any exception from the query or the loop is caught below, leaving the lists with the
            // rows read before it. An empty cursor fails moveToFirst and leaves every list empty.
            Cursor cursor = moodDb.queryMoodsByUser(userId);

            if (cursor.moveToFirst()) {
                do {

                    // Both columns are looked up by name, so the cursor must contain mood_id and
                    // date.
                    moodId = cursor.getString(cursor.getColumnIndex("mood_id"));
                    moodDate = cursor.getString(cursor.getColumnIndex("date"));
                    Log.v("LENAA","mood_id>>"+moodId);
                    Log.v("LENAA","date>>"+moodDate);
                    TextPair extractedText = new TextPair();

                    extractedText.firstText = moodId;
                    extractedText.secondText = moodDate;
                    moodEntries.add(extractedText);
                    Log.e("DATESICECE", ">>>" + moodDate);
                    // Years are matched as substrings of the stored date, e.g. in 2020
                    // "05/March/2020" goes to the current-year lists. Dates from any year other
                    // than the current or the previous calendar year reach only moodEntries.
                    if(moodDate.contains("" + Calendar.getInstance().get(Calendar.YEAR))){
                        currentYearMoodIds.add(moodId);
                        currentYearDates.add(moodDate);
                        Log.v("LEN","date>>"+currentYearMoodIds);
                        Log.v("LEN","date>>"+currentYearDates);
                    }else if(moodDate.contains("" + (Calendar.getInstance().get(Calendar.YEAR) - 1))){
                        try {
                            prevYearMoodIds.add(moodId);
                            prevYearDates.add(moodDate);
                            Log.v("LENA","date2019>>"+currentYearMoodIds);
                            Log.v("LENA","date2019>>"+currentYearDates);

                        }catch(Exception e){
                            e.printStackTrace();
                            Log.v("LENA","date2019 error>>"+e);
                        }
                    }

                } while (cursor.moveToNext());

            }
            cursor.close();
            Log.v("LENA","all selated dates size>>"+moodEntries.size());
            Log.v("LENA","current year mood_id list>>"+currentYearMoodIds);
            Log.v("LENAA","current year date list >>"+currentYearDates);
            Log.v("LENA","prev year date list>>"+prevYearDates);
            Log.v("LENA","prev _year date list>>"+prevYearDates);

        } catch (Exception e) {
            Log.v("IMAGE", ">>" + e);
            e.printStackTrace();
        }
        calendarView = findViewById(R.id.calendar_view);
        homeIcon = findViewById(R.id.imv_home);
        infoIcon = findViewById(R.id.imv_info);
        infoLayout = findViewById(R.id.info_mgs_layout);
        statsButton = findViewById(R.id.btn_stats);
        premiumStatsButton = findViewById(R.id.btn_stats_inapppurchase);
        lockIcon = findViewById(R.id.id_img_lock);

        //check premium is activate or not
        boolean p = r.a(this);

        // p, returned by r.a, decides the entry point. true shows statsButton and hides
        // premiumStatsButton and lockIcon, and false does the reverse.
        if(p == true){

            statsButton.setVisibility(View.VISIBLE);
            premiumStatsButton.setVisibility(View.GONE);
            lockIcon.setVisibility(View.GONE);


        }else{

            statsButton.setVisibility(View.GONE);
            premiumStatsButton.setVisibility(View.VISIBLE);
            lockIcon.setVisibility(View.VISIBLE);
        }

        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent i = new Intent(MoodTrackerActivity.this,MoodStatsActivity.class);
                // These casts hold because onCreate created the four fields as ArrayList
                // instances.
                i.putStringArrayListExtra("current_year_mood_id", (ArrayList<String>) currentYearMoodIds);
                i.putStringArrayListExtra("current_year_date", (ArrayList<String>) currentYearDates);
                i.putStringArrayListExtra("prev_year_mood_id", (ArrayList<String>) prevYearMoodIds);
                i.putStringArrayListExtra("prev_year_date", (ArrayList<String>) prevYearDates);
                startActivity(i);


            }
        });

        premiumStatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the stats and home buttons, this one finishes the tracker after launching
                // UnlockPremiumActivity.
                Intent inApp = new Intent(MoodTrackerActivity.this, UnlockPremiumActivity.class);
                startActivity(inApp);
                finish();

            }
        });

        String calendarLanguage = AppPrefs.getInstance(MoodTrackerActivity.this).getLanguage();

        Calendar currentCalendar;

        // Follows the same rule as the date parser below: "en" uses the device locale, and every
        // other language uses Locale.US.
        if(calendarLanguage.equals("en")){
            currentCalendar = Calendar.getInstance(Locale.getDefault());
        }else{

            currentCalendar = Calendar.getInstance(Locale.US);
        }

        // The first day of the week and the overflow setting are applied before refreshCalendar
        // draws the current month.
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setShowOverflowDate(false);
        calendarView.refreshCalendar(currentCalendar);

        currentDate = new Date();


        String language = AppPrefs.getInstance(MoodTrackerActivity.this).getLanguage();

        SimpleDateFormat sdf;
        if (language.equals("en")) {
            sdf = new SimpleDateFormat("dd/MMMM/yyyy" , Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd/MMMM/yyyy" , Locale.US);
        }

        // The try surrounds the whole loop, so the first date that fails to parse stops the
        // marking of every later entry.
        try {
            entryCount = moodEntries.size();
            Log.v("DATENEWsizee", ">>" + entryCount);
            for (int i = 0; i < moodEntries.size(); i++) {

                String strDate = moodEntries.get(i).secondText;
                Log.v("DATENEWSTRDATE", ">>" + strDate);
                entryMoodId = moodEntries.get(i).firstText;
                currentDate = sdf.parse(strDate);

                Log.v("dateeee", ">>" + currentDate);
                // past is the same total for every call, whereas MoodSetActivity passes 0 in this
                // argument.
                int past=entryCount;

                calendarView.markMood(currentDate, entryMoodId,past, AppPrefs.getInstance(MoodTrackerActivity.this).getLanguage());
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        calendarView.setCalendarListener(new CalendarListener() {

            @Override
            public void onMonthChanged(Date date) {
                Log.e("Calll", "MONTHH");
                String language = AppPrefs.getInstance(MoodTrackerActivity.this).getLanguage();
                SimpleDateFormat sdf;

                if (language.equals("en")) {
                    sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                } else {
                    sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);
                }

            }
        });

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(MoodTrackerActivity.this,DashBoard.class);
                startActivity(i);


            }
        });
        infoIcon.setOnClickListener(new View.OnClickListener() {
            boolean visible;

            @Override
            public void onClick(View v) {

                Transition transition = new Fade();
                transition.setDuration(800);
                visible = !visible;
                TransitionManager.beginDelayedTransition(infoLayout, transition);
                infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

            }
        });


    }

    /**
     * Joins the parts as "day-month-year" and parses them with "dd-MMM-yyyy" in the default
     * locale, then stores the full week-day name in weekDay. For example, "05", "Mar" and "2020"
     * give "Thursday" under an English locale. On a parse failure the exception is printed and
     * weekDay keeps its previous value.
     */
    public void resolveWeekDay(String day, String month, String year){

        new Date();
        SimpleDateFormat inFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String selectedDay = day+"-"+month+"-"+year;
        Date thisDate = null;
        try {
            thisDate = inFormat.parse(selectedDay);
            System.out.println(thisDate);

            System.out.println(inFormat.format(thisDate));

            long datetime = thisDate.getTime();

            System.out.println("DATETIMEEE"+datetime);

            Calendar cal = Calendar.getInstance();

            cal.setTime(thisDate);

            cal.get(Calendar.DAY_OF_WEEK_IN_MONTH);

            weekDay = new SimpleDateFormat("EEEE").format(thisDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    /*
  **For Language change
   */

    @Override
    public void attachBaseContext(Context newBase) {

        // The superclass receives the context returned by r.getLocalizedContext, while the debug
        // log gets the original newBase.
        super.attachBaseContext(r.getLocalizedContext(newBase));

        DebugLog.logContext("language ", newBase, "Joy");
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Finishing and starting the same Intent creates a new instance. Its onCreate re-reads the
        // moods each time the user comes back to this stopped screen.
        final Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void onResume() {


        super.onResume();
    }
}
