/*
 * Lets the user pick a mood for one date by dragging one of seven labels onto a drop area.
 * onCreate builds an English date key such as "05/March/2020" from the Intent extras, opens
 * DataStore and sets the touch and drag listeners. onTouch starts a drag that carries the touched
 * label's tag and records that label in dragSource. onDrag maps the tag to a mood code, inserts or
 * updates the row for userId and dateString, and paints the drop area's background. dateString,
 * selectedDate and userId are set once in onCreate and read by every later drag, so onCreate must
 * finish before the first touch.
 */
package com.quaverel.joyapp.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import androidx.transition.Fade;

import app.data.helper.r;

import app.database.DataStore;
import app.preferences.AppPrefs;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.stacktips.view.CustomCalendarView;
import app.util.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Screen for one calendar date. The user drags one of seven mood labels onto a drop area, and the
 * mood for that date is written to DataStore and shown as the drop area's background. The date
 * arrives as separate day, month, week-day and year strings in the launching Intent.
 */
public class MoodSetActivity extends AppCompatActivity implements View.OnTouchListener, View.OnDragListener{

    /**
     * The seven draggable labels. Each view's tag must be a CharSequence, because onTouch casts
     * it. onDrag matches the tag against PEACE, LOVING, TIRED, PRODUCTIVE, SAD, ANGRY and ANXIOUS.
     */
    public TextView moodText1, moodText2, moodText3, moodText4, moodText5, moodText6, moodText7;
    /**
     * Code of the mood last written, "1" through "7". It is overwritten each time the drag enters
     * the drop area with a recognised label.
     */
    public String moodCode;
    /**
     * The label that onTouch hid while its drag runs. ACTION_DRAG_ENDED makes this view visible
     * again, so it has to be set before any drag ends.
     */
    public View dragSource;
    /**
     * Drop target whose background shows the mood saved for the date.
     */
    public RelativeLayout moodDropLayout;
    /**
     * Date parsed from dateString. If parsing fails it keeps the moment onCreate assigned to it.
     */
    public Date selectedDate;
    /**
     * Raw Intent extras. selectedMonth stays exactly as received for display, while monthName
     * receives the English form.
     */
    public String selectedDay, selectedMonth, selectedYear;
    public String selectedWeekDay;
    /**
     * Opened in onCreate and used by onDrag for every lookup, insert and update on this screen.
     */
    public DataStore moodDb;
    /**
     * Read from AppPrefs under "user_id". Together with dateString it identifies the mood row that
     * onDrag reads and writes.
     */
    public String userId;
    public TextView dayText, weekDayText, monthText;
    public ImageView homeIcon, infoIcon;
    public LinearLayout infoLayout;
    public ImageView backButton;

    /**
     * Created in code in onCreate with a null attribute set. onDrag passes each saved mood to its
     * markMood.
     */
    public CustomCalendarView calendarView;

    /**
     * Starts as the received month. It is replaced by the English month when it contains one of
     * the twelve Spanish names, and any other value, such as an English name, passes through
     * unchanged.
     */
    public String monthName;

    /**
     * Key of the form day/English month/year that identifies this date in DataStore.
     */
    public String dateString;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Both window calls come before setContentView, because Android rejects
        // requestWindowFeature once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mood_set);

        // This calendar is built here rather than looked up from activity_mood_set. onDrag uses it
        // only through markMood.
        calendarView = new CustomCalendarView(MoodSetActivity.this, null);



        // userId is read before any listener is attached, so every drag writes under the same
        // user.
        userId = AppPrefs.getInstance(this).getString("user_id");


        //get data from intent
        Intent intent = getIntent();
        // All four extras are Strings. selected_month must be present, because monthName.contains
        // is called on it below.
        selectedDay = intent.getStringExtra("selected_date");
        selectedMonth = intent.getStringExtra("selected_month");
        monthName = intent.getStringExtra("selected_month");
        selectedWeekDay = intent.getStringExtra("selected_week_day");
        selectedYear = intent.getStringExtra("selected_year");


        infoLayout = findViewById(R.id.info_mgs_layout);


        // The database is opened once here and kept open for onDrag's reads and writes while the
        // screen lives.
        moodDb = new DataStore(MoodSetActivity.this);
        moodDb.open();

        // Matches with contains, so a value that holds the Spanish name inside other text still
        // maps. For example, "Marzo" becomes "March".
        if(monthName.contains("Enero")){
            monthName = "January";
        }else if(monthName.contains("Febrero")){
            monthName = "February";
        }else if(monthName.contains("Marzo")){
            monthName = "March";
        }else if(monthName.contains("Abril")){
            monthName = "April";
        }else if(monthName.contains("Mayo")){
            monthName = "May";
        }else if(monthName.contains("Junio")){
            monthName = "June";
        }else if(monthName.contains("Julio")){
            monthName = "July";
        }else if(monthName.contains("Agosto")){
            monthName = "August";
        }else if(monthName.contains("Septiembre")){
            monthName = "September";
        }else if(monthName.contains("Octubre")){
            monthName = "October";
        }else if(monthName.contains("Noviembre")){
            monthName = "November";
        }else if(monthName.contains("Diciembre")){
            monthName = "December";
        }

        // Example: day "05", month "Marzo" and year "2020" give "05/March/2020". This exact string
        // is the date key passed to hasMoodForDate, updateMoodDate and insertMood.
        // MoodTrackerActivity parses stored dates with the same "dd/MMMM/yyyy" pattern, so both
        // sides must keep this shape.
        dateString = selectedDay + "/" + monthName + "/" + selectedYear;
        AppPrefs.getInstance(MoodSetActivity.this).getLanguage();


        // The "dd/MMMM/yyyy" pattern is the one dateString was built with. "en" parses in the
        // device locale, and every other language uses Locale.US, which reads the English month
        // names produced above.
        SimpleDateFormat sdf;
        selectedDate = new Date();

        String language = AppPrefs.getInstance(MoodSetActivity.this).getLanguage();

        if (language.equals("en")) {
            sdf = new SimpleDateFormat("dd/MMMM/yyyy" , Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd/MMMM/yyyy" , Locale.US);
        }

        // A ParseException is only printed. selectedDate then keeps the current time assigned just
        // before.
        try {
            selectedDate = sdf.parse(dateString);
            System.out.println("DATETNEW" + selectedDate);
            Log.v("DATENEW", ">>" + selectedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        Log.v("MOODSETACTIVITY", ">>>" + dateString);
        Log.v("MOODSETACTIVITY", ">>>" + userId);

        // All seven labels and the drop area share this activity as listener, so onTouch tells
        // them apart by view id and onDrag by clip label.
        moodText1 = findViewById(R.id.tv_mset1);
        moodText2 = findViewById(R.id.tv_mset2);
        moodText3 = findViewById(R.id.tv_mset3);
        moodText4 = findViewById(R.id.tv_mset4);
        moodText5 = findViewById(R.id.tv_mset5);
        moodText6 = findViewById(R.id.tv_mset6);
        moodText7 = findViewById(R.id.tv_mset7);
        // Only this layout gets the drag listener, so it alone receives the events handled in
        // onDrag.
        moodDropLayout = findViewById(R.id.rl_mood_drag_destination);

        //setOnTouListener
        moodText1.setOnTouchListener(this);
        moodText2.setOnTouchListener(this);
        moodText3.setOnTouchListener(this);
        moodText4.setOnTouchListener(this);
        moodText5.setOnTouchListener(this);
        moodText6.setOnTouchListener(this);
        moodText7.setOnTouchListener(this);

        //setOnDragListener
        moodDropLayout.setOnDragListener(this);


        homeIcon = findViewById(R.id.imv_home);
        infoIcon = findViewById(R.id.imv_info);
        // The back arrow closes this screen, while the home icon opens DashBoard without finishing
        // it.
        backButton = findViewById(R.id.leftButton);

        dayText = findViewById(R.id.tv_set_day);
        weekDayText = findViewById(R.id.tv_set_week_day);
        monthText = findViewById(R.id.tv_set_month);

        // The header shows the raw extras, so the month appears as received, not as the English
        // monthName.
        dayText.setText(selectedDay);
        monthText.setText(selectedMonth);
        weekDayText.setText(selectedWeekDay);

        // Opens DashBoard. Unlike the back button, this screen is not finished here.
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(MoodSetActivity.this,DashBoard.class);
                startActivity(i);


            }
        });
        infoIcon.setOnClickListener(new View.OnClickListener() {
            // visible starts false, so the first tap sets the panel VISIBLE and each later tap
            // switches between GONE and VISIBLE. The flag lives in this listener, not in the view.
            boolean visible;

            @Override
            public void onClick(View v) {

                Transition transition = new Fade();
                transition.setDuration(800);
                visible = !visible;
                // beginDelayedTransition has to run before the visibility change so that the 800
                // ms fade animates it.
                TransitionManager.beginDelayedTransition(infoLayout, transition);
                infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes this screen and returns to whatever launched it.
                finish();
            }
        });

    }

    /*
    **For Language change
     */

    @Override
    public void attachBaseContext(Context newBase) {

        // The context passed to the superclass is the one returned by r.getLocalizedContext. The
        // debug log still receives the original newBase.
        super.attachBaseContext(r.getLocalizedContext(newBase));

            DebugLog.logContext("language ", newBase, "HARTLEY");
        }



    //for Drag
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //start dragging when the view is pressed

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // The tag becomes both the clip item text and the clip label, and onDrag reads only
            // the label. A tag that is not a CharSequence makes this cast throw.
            ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
            String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData data = new ClipData(v.getTag().toString(), mimeTypes, item);

            // The drag shadow is drawn from the touched label itself, and the label is then hidden
            // until ACTION_DRAG_ENDED.
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            //start draging the view
            v.startDrag(data, dragShadowBuilder, null, 0);
            //hide the current view
            v.setVisibility(View.INVISIBLE);
            // The switch records which of the seven labels is being dragged in dragSource. An id
            // outside the seven leaves dragSource unchanged.
            switch (v.getId()) {

                case R.id.tv_mset1:

                    dragSource = moodText1;
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion >= Build.VERSION_CODES.N) {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                        v.setVisibility(View.INVISIBLE);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                        v.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.tv_mset2:

                    dragSource = moodText2;
                    // startDragAndDrop exists from API 24 (N), so older devices use startDrag with
                    // the same clip and shadow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, dragShadowBuilder, null, 0);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                    }
                    break;
                case R.id.tv_mset3:

                    dragSource = moodText3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, dragShadowBuilder, null, 0);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                    }
                    break;
                case R.id.tv_mset4:

                    dragSource = moodText4;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, dragShadowBuilder, null, 0);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                    }
                    break;
                case R.id.tv_mset5:

                    dragSource = moodText5;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, dragShadowBuilder, null, 0);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                    }
                    break;
                case R.id.tv_mset6:

                    dragSource = moodText6;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, dragShadowBuilder, null, 0);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                    }
                    break;
                case R.id.tv_mset7:

                    dragSource = moodText7;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.startDragAndDrop(data, dragShadowBuilder, null, 0);
                    } else {
                        v.startDrag(data, dragShadowBuilder, null, 0);
                    }
                    break;
                default:
                    break;
            }
            // false is returned for every touch, so this listener never reports the touch as
            // consumed.
            return false;
        } else {
            return false;

        }
    }

    //for drop

    @Override
    public boolean onDrag(View layoutview, DragEvent dragEvent) {

        // Every branch returns true, so the drop area keeps receiving the events of each drag.
        switch (dragEvent.getAction()) {

            // Returning true for ACTION_DRAG_STARTED is what makes Android deliver the later
            // events of this drag, including ACTION_DRAG_ENDED, to the drop area.
            case DragEvent.ACTION_DRAG_STARTED:
                layoutview.invalidate();
                return true;

            // The mood is written as soon as the drag shadow enters the drop area, not on release.
            // Each entry writes again, and leaving the area before release does not undo the
            // write.
            case DragEvent.ACTION_DRAG_ENTERED:
                // The label is the dragged view's tag, for example "SAD". That string selects the
                // mood code and background below.
                String dragData = dragEvent.getClipDescription().getLabel().toString();
                // Each case below runs the same save steps whether the API level is at least N or
                // lower.
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                switch (dragData) {

                    // PEACE is stored as code "1" and shown with bg_peace_round.
                    case "PEACE":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "1";
                            // A result of 1 from hasMoodForDate updates the existing row for
                            // userId and dateString. Any other result inserts a new row with this
                            // code.
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            // past is 0 here, whereas MoodTrackerActivity passes its total entry
                            // count in this argument.
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            // The drop area's background switches to the drawable for the mood
                            // just saved.
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_peace_round));
                        } else {
                            moodCode = "1";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_peace_round));
                        }
                        break;
                    // LOVING is stored as code "2" and shown with bg_happy_round.
                    case "LOVING":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "2";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_happy_round));
                        } else {
                            moodCode = "2";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_happy_round));
                        }
                        break;
                    // TIRED is stored as code "3" and shown with bg_tired_round.
                    case "TIRED":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "3";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_tired_round));
                        } else {
                            moodCode = "3";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_tired_round));
                        }
                        break;
                    // PRODUCTIVE is stored as code "4" and shown with bg_productive_round.
                    case "PRODUCTIVE":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "4";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_productive_round));
                        } else {
                            moodCode = "4";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_productive_round));
                        }
                        break;
                    // SAD is stored as code "5" and shown with bg_sad_round.
                    case "SAD":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "5";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_sad_round));
                        } else {
                            moodCode = "5";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_sad_round));
                        }
                        break;
                    // ANGRY is stored as code "6" and shown with bg_angry_round.
                    case "ANGRY":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "6";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_angry_round));
                        } else {
                            moodCode = "6";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_angry_round));
                        }
                        break;
                    // ANXIOUS is stored as code "7" and shown with bg_anxious_round.
                    case "ANXIOUS":
                        if (currentapiVersion >= Build.VERSION_CODES.N) {
                            moodCode = "7";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_anxious_round));
                        } else {
                            moodCode = "7";
                            if(moodDb.hasMoodForDate(userId, dateString) == 1){

                                moodDb.updateMoodDate(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>date available and data is updated");
                            }else{

                                moodDb.insertMood(moodCode, userId, dateString);
                                Log.v("LENAAAAA", ">>this date is not available ,insert data");
                            }
                            int past=0;
                            calendarView.markMood(selectedDate,moodCode,past, AppPrefs.getInstance(MoodSetActivity.this).getLanguage());
                            moodDropLayout.setBackground(ContextCompat.getDrawable(MoodSetActivity.this,R.drawable.bg_anxious_round));
                        }
                        break;
                }
                // A label outside the seven falls through the switch with no write and no
                // background change, but the area is still redrawn.
                layoutview.invalidate();
                return true;
            // Movement inside the area needs no handling, because the save already happened on
            // entry.
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                layoutview.invalidate();
                return true;

            // Returning true reports the drop as handled, which is what makes getResult true in
            // ACTION_DRAG_ENDED.
            case DragEvent.ACTION_DROP:
                String draged_data = dragEvent.getClipDescription().getLabel().toString();
                layoutview.invalidate();
                return true;

            // Delivered when the drag finishes, whether or not the label was dropped here.
            // dragSource, hidden by onTouch, becomes visible again on both paths.
            case DragEvent.ACTION_DRAG_ENDED:
                // dragSource must be non-null here, which holds once a drag has begun from one of
                // the seven labels.
                View view = dragSource;
                if (dragEvent.getResult()) {
                    Log.v("LENA", "Dropped Successfully");

                    view.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    Log.v("LENA", "Drop not Successful");
                }
                view.setVisibility(View.VISIBLE);
                return true;
            default:
                return true;
        }




    }

}
