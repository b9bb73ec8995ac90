/*
 * Shows mood statistics for the previous year from two parallel string lists passed in the
 * launching intent: mood ids and date strings. onCreate tallies ids "1" to "7" over the whole year
 * into a ring-shaped pie chart, and files each mood id into one of twelve month lists by the month
 * name found in its date string. It then attaches an adapter over monthItems and calls
 * buildMonthRows, which must come after the adapter exists because it ends by notifying it.
 * buildMonthRows turns each non-empty month into seven whole-number percentages and one MonthItem
 * row, in calendar order. Header buttons close the screen, open DashBoard, or fade an info panel
 * in and out.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mood.ui.MoodStatusAdapter;
import app.activity.listeners.PrevCloseClickListener;
import app.model.MonthItem;
import app.preferences.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.r;
import com.squareup.picasso.Picasso;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * All state lives in public instance fields that onCreate and buildMonthRows share. The month mood
 * lists, percent lists, monthItems and pieSlices only grow, and nothing here clears them, so the
 * statistics are built once, during onCreate.
 */
public class MoodStatsActivityPrev extends AppCompatActivity {

    /**
     * The slices for the yearly pie chart. They are added in mood id order 1 to 7, after the list
     * has already been handed to PieChartData.
     */
    public List<SliceValue> pieSlices = new ArrayList<>();
    /**
     * The backing list for monthsAdapter. buildMonthRows appends one MonthItem per month that has
     * at least one mood, then calls notifyDataSetChanged so the RecyclerView shows the new rows.
     */
    public List<MonthItem> monthItems = new ArrayList<>();
    public Button calendarButton;
    public RecyclerView monthsRecyclerView;
    /**
     * Created in onCreate over monthItems before buildMonthRows runs. buildMonthRows calls
     * notifyDataSetChanged on it, so it must be assigned first.
     */
    public MoodStatusAdapter monthsAdapter;
    public TextView yearText;
    public ImageView nextImage;
    public ImageView profileImage;
    public ImageView homeImage;
    public ImageView infoImage;
    public LinearLayout infoLayout;
    /**
     * Raw lists, one per month. Each holds the mood id strings whose date string named that month.
     * A matching set of percent lists follows, filled by buildMonthRows with seven Float values
     * per month in mood id order 1 to 7.
     */
    public List januaryMoods, februaryMoods, marchMoods, aprilMoods, mayMoods,
            juneMoods, julyMoods, augustMoods, septemberMoods, octoberMoods,
            novemberMoods, decemberMoods;

    //percents..
    public List januaryPercents, februaryPercents, marchPercents, aprilPercents,
            mayPercents, junePercents, julyPercents, augustPercents, septemberPercents,
            octoberPercents, novemberPercents, decemberPercents;

    /**
     * Yearly tallies, one per mood id "1" to "7", filled by the counting loop in onCreate. They
     * are later multiplied by 10 in place, so after that step they no longer hold raw counts.
     */
    public int peacefulCount = 0, happyCount = 0, tiredCount = 0, productiveCount = 0, sadCount = 0, angryCount = 0, anxiousCount = 0;
    /**
     * Per-month scratch tallies that every month block in buildMonthRows shares. resetMonthCounts
     * zeroes them before each month is counted, so they only ever hold the month being processed.
     */
    public int monthPeacefulCount = 0, monthHappyCount = 0, monthTiredCount = 0, monthProductiveCount = 0, monthSadCount = 0, monthAngryCount = 0, monthAnxiousCount = 0;


    /**
     * Builds the whole screen in one pass. It reads the intent lists, tallies yearly and per-month
     * moods, loads the profile image, draws the pie chart, attaches the month list adapter, fills
     * its rows through buildMonthRows, and wires the click handlers. The tally and sort loops call
     * size() on both intent lists directly, so both extras must be present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Requested before setContentView, because Android only accepts window feature requests
         // before the content view is installed. The fullscreen flag that follows hides the status
         // bar for this screen.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mood_stats);

        //Init all lists...
        januaryMoods = new ArrayList();
        // The month lists are created here, before the date-sorting loop and buildMonthRows use
        // them; without this they would still be null when the loop adds to them.
        februaryMoods = new ArrayList();
        marchMoods = new ArrayList();
        aprilMoods = new ArrayList();
        mayMoods = new ArrayList();
        juneMoods = new ArrayList();
        julyMoods = new ArrayList();
        augustMoods = new ArrayList();
        septemberMoods = new ArrayList();
        octoberMoods = new ArrayList();
        novemberMoods = new ArrayList();
        decemberMoods = new ArrayList();

        //percents initiate..
        januaryPercents = new ArrayList();
        // The percent lists start empty. buildMonthRows relies on each list being empty when its
        // month is processed, so that indexes 0 to 6 are exactly that month's seven percentages.
        februaryPercents = new ArrayList();
        marchPercents = new ArrayList();
        aprilPercents = new ArrayList();
        mayPercents = new ArrayList();
        junePercents = new ArrayList();
        julyPercents = new ArrayList();
        augustPercents = new ArrayList();
        septemberPercents = new ArrayList();
        octoberPercents = new ArrayList();
        novemberPercents = new ArrayList();
        decemberPercents = new ArrayList();


        //for getting previous data..
        ArrayList<String> moodList = getIntent().getStringArrayListExtra("prev_year_mood_id");
        // The two extras are read as parallel lists: entry i of dateList is the date of mood id
        // entry i of moodList. The month-sorting loop below walks dateList and reads moodList at
        // the same index, so moodList must be at least as long as dateList.
        ArrayList<String> dateList = getIntent().getStringArrayListExtra("prev_year_date");
        Log.v("JOY", "moodlist>>" + moodList);
        Log.v("JOY", "moodlist>>" + dateList);


        //for count...
        for (int k = 0; k < moodList.size(); k++) {
            // Exact string matches only. For example, moods ["2","2","7","9"] give happyCount 2
            // and anxiousCount 1, and "9" matches no branch, so it is ignored and adds to no
            // slice.
            if (moodList.get(k).equals("1")) {
                peacefulCount += 1;
            } else if (moodList.get(k).equals("2")) {
                happyCount += 1;
            } else if (moodList.get(k).equals("3")) {
                tiredCount += 1;
            } else if (moodList.get(k).equals("4")) {
                productiveCount += 1;
            } else if (moodList.get(k).equals("5")) {
                sadCount += 1;
            } else if (moodList.get(k).equals("6")) {
                angryCount += 1;
            } else if (moodList.get(k).equals("7")) {
                anxiousCount += 1;
            }
        }


        Log.v("NORAAAAA", "mood_list>>" + dateList);
        Log.v("NORAAAAA", "mood_list>>" + moodList);
        Log.v("NORAAAAA", "mood_list SIZE>>" + moodList.size());
        Log.v("NORAAAAA", "mood_list SIZE>>" + moodList.size());


        //reading moods from array...
        //for month counting...
        for (int i = 0; i < dateList.size(); i++) {
            // Points at the month list that should receive this entry. Adding through one shared
            // local keeps the twelve branches to a single add call below.
            List<String> monthMoods;
            // Matching is by substring, and branches are tested in calendar order, so the first
            // month name found in the date string wins. For example, a date such as "12 March"
            // selects marchMoods. The date format itself is never parsed, only searched for a
            // month name.
            if (dateList.get(i).contains("January")) {
                monthMoods = januaryMoods;
            } else if (dateList.get(i).contains("February")) {
                monthMoods = februaryMoods;
            } else if (dateList.get(i).contains("March")) {
                monthMoods = marchMoods;
            } else if (dateList.get(i).contains("April")) {
                monthMoods = aprilMoods;
            } else if (dateList.get(i).contains("May")) {
                monthMoods = mayMoods;
            } else if (dateList.get(i).contains("June")) {
                monthMoods = juneMoods;
            } else if (dateList.get(i).contains("July")) {
                monthMoods = julyMoods;
            } else if (dateList.get(i).contains("August")) {
                monthMoods = augustMoods;
            } else if (dateList.get(i).contains("September")) {
                monthMoods = septemberMoods;
            } else if (dateList.get(i).contains("October")) {
                monthMoods = octoberMoods;
            } else if (dateList.get(i).contains("November")) {
                monthMoods = novemberMoods;
            } else if (dateList.get(i).contains("December")) {
                monthMoods = decemberMoods;
            } else {
                // A date string containing no English month name is skipped, so its mood still
                // counts toward the yearly pie but appears in no month row.
                continue;
            }
            // Reads moodList by the dateList index, which is why the two intent lists must line up
            // entry for entry.
            monthMoods.add(moodList.get(i));
        }


        //Home..
        homeImage = findViewById(R.id.imv_home);
        infoImage = findViewById(R.id.imv_info);
        infoLayout = findViewById(R.id.info_mgs_layout);

        calendarButton = findViewById(R.id.btn_calendar);
        yearText = findViewById(R.id.tv_year);
        nextImage = findViewById(R.id.img_next);
        profileImage = findViewById(R.id.profile_image_nav);
        // The stored profile image location is read from app preferences under the key
        // "user_image" and handed straight to Picasso below.
        String imageUri = AppPrefs.getInstance(this).readString("user_image");

        //profile picture...
        try {
            // Picasso loads the image into profileImage. Only exceptions thrown by this call
            // itself reach the catch block; the callback argument is null, so nothing here reacts
            // to a load that fails later.
            Picasso.with(this)
                    .load(imageUri)
                    .into(profileImage, null);

        }catch (Exception e){
            e.printStackTrace();
            // Fallback drawable used when the load call throws, so the navigation avatar is never
            // left blank in that case.
            profileImage.setImageResource(R.drawable.ic_user);
        }
        Log.v("OLAF", "nora" + imageUri);

        // The year label is the current calendar year minus one, with a trailing space. It is
        // computed from the device clock, not from the dates in the intent.
        yearText.setText((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1) + " ");
        // Click handling for the next arrow is delegated to PrevCloseClickListener, which receives
        // this activity.
        nextImage.setOnClickListener(new PrevCloseClickListener(this));

        // The chart data is built over pieSlices while that list is still empty; the slices are
        // added further down and the data is set on the view again after formatting.
        PieChartView pieChartView = findViewById(R.id.chart);
        PieChartData pieChartData = new PieChartData(pieSlices);
        pieChartView.setPieChartData(pieChartData);

        // Each yearly count is scaled by ten. Pie slices are drawn in proportion to their values,
        // so this keeps the ratios: 3 peaceful and 1 happy become 30 and 10, still a 3 to 1 split.
        peacefulCount = peacefulCount * 10;
        happyCount = happyCount * 10;
        tiredCount = tiredCount * 10;
        productiveCount = productiveCount * 10;
        sadCount = sadCount * 10;
        angryCount = angryCount * 10;
        anxiousCount = anxiousCount * 10;



        // Slices are added in mood id order 1 to 7, each paired with its mood color resource. A
        // mood with a zero count still gets a slice, with value zero.
        SliceValue peaceful = new SliceValue(peacefulCount, MoodStatsActivityPrev.this.getColor(R.color.color_for_peaceful_relaxed));
        // The label text is blank, so even though labels are switched on for the chart data below,
        // each slice shows only its color.
        peaceful.setLabel("");
        pieSlices.add(peaceful);


        SliceValue happy = new SliceValue(happyCount, this.getColor(R.color.color_for_happy_loving));
        happy.setLabel("");
        pieSlices.add(happy);


        SliceValue tired = new SliceValue(tiredCount, this.getColor(R.color.color_for_tired_sick));
        tired.setLabel("");
        pieSlices.add(tired);

        SliceValue productive = new SliceValue(productiveCount, this.getColor(R.color.color_for_productive_motivated));
        productive.setLabel("");
        pieSlices.add(productive);


        SliceValue sad = new SliceValue(sadCount, this.getColor(R.color.color_for_sad_gloomy));
        sad.setLabel("");
        pieSlices.add(sad);

        SliceValue angry = new SliceValue(angryCount, this.getColor(R.color.color_for_angry_grumy));
        angry.setLabel("");
        pieSlices.add(angry);


        SliceValue anxious = new SliceValue(anxiousCount, this.getColor(R.color.color_for_anxious));
        anxious.setLabel("");
        pieSlices.add(anxious);


        Log.v("NORAAAA", ">>mood_id" + peacefulCount);
        Log.v("NORAAAA", ">>mood_id" + happyCount);
        Log.v("NORAAAA", ">>mood_id" + tiredCount);
        Log.v("NORAAAA", ">>mood_id" + productiveCount);
        Log.v("NORAAAA", ">>mood_id" + sadCount);
        Log.v("NORAAAA", ">>mood_id" + angryCount);
        Log.v("NORAAAA", ">>mood_id" + anxiousCount);

        Log.v("TAGSTATUS", ">>mood_id JAN>>" + januaryMoods);
        Log.v("TAGSTATUS", ">>mood_id FEB >>" + februaryMoods);
        Log.v("TAGSTATUS", ">>mood_id MARCH >>" + marchMoods);
        Log.v("TAGSTATUS", ">>mood_id APRIL >>" + aprilMoods);
        Log.v("TAGSTATUS", ">>mood_id MAY >>" + mayMoods);
        Log.v("TAGSTATUS", ">>mood_id JUNE >>" + juneMoods);
        Log.v("TAGSTATUS", ">>mood_id JULY>>" + julyMoods);
        Log.v("TAGSTATUS", ">>mood_idAUGUST >>" + augustMoods);
        Log.v("TAGSTATUS", ">>mood_id SEP >>" + septemberMoods);
        Log.v("TAGSTATUS", ">>mood_id OCT >>" + octoberMoods);
        Log.v("TAGSTATUS", ">>mood_id NOV >>" + novemberMoods);
        Log.v("TAGSTATUS", ">>mood_id DEC >>" + decemberMoods);


        // Labels are enabled for every slice rather than only the selected one, but since every
        // label is blank, no text appears. Slice spacing 0 draws the slices edge to edge.
        pieChartData.setHasLabels(true);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setValueLabelTextSize(14);
        pieChartData.setSlicesSpacing(0);
        Log.v("NORA" , ">>>"+pieChartData.getCenterCircleScale());
        // A center circle at scale 0.84 turns the pie into a thin ring. The value is logged before
        // the change, so the log shows the library's prior setting.
        pieChartData.setCenterCircleScale(0.84f);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterText1("");

        // The center text is empty and its font size is zero, so the ring's middle stays blank.
        // The color set on the next line does not show while the text is empty.
        pieChartData.setCenterText1FontSize(0);
        pieChartData.setCenterText1Color(Color.parseColor("#0097A7"));
        // The chart data is set on the view again now that pieSlices is filled and the formatting
        // is applied, so the drawn chart reflects all of the settings above.
        pieChartView.setPieChartData(pieChartData);


        // recyclerview...
        monthsRecyclerView = findViewById(R.id.months_recycle_view);
        // The adapter wraps monthItems, which is still empty here. Rows appear only after
        // buildMonthRows appends items and calls notifyDataSetChanged.
        monthsAdapter = new MoodStatusAdapter(monthItems, MoodStatsActivityPrev.this);
        // A vertical, non-reversed linear layout lists the month rows top to bottom in the order
        // they are added, which is calendar order.
        RecyclerView.LayoutManager recentLayout = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        monthsRecyclerView.setLayoutManager(recentLayout);
        monthsRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        monthsRecyclerView.setAdapter(monthsAdapter);

        // Called only after the adapter is attached, because its last step notifies monthsAdapter.
        // Calling it again would append a second set of percentages to lists that already hold
        // seven entries each, and the rows would repeat the old values.
        buildMonthRows();

        calendarButton.setOnClickListener(new View.OnClickListener() {      //calendar
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity started it.
                finish();
            }
        });

        homeImage.setOnClickListener(new View.OnClickListener() {        //home
            @Override
            public void onClick(View view) {
                // Opens DashBoard with a plain intent and no extras or flags. This activity is not
                // finished here.
                Intent intent = new Intent(MoodStatsActivityPrev.this, DashBoard.class);
                startActivity(intent);
            }
        });

        infoImage.setOnClickListener(new View.OnClickListener() {        //INFO
            // Each listener instance keeps its own flag. It starts false, so the first click
            // always makes infoLayout visible, whatever visibility the layout was given initially.
            public boolean isVisible = false;
            @Override
            public void onClick(View view) {
                // The transition is set up and handed to beginDelayedTransition before the visibility change. The
                // change is made on the very next line.
                Transition transition = new androidx.transition.Fade();
                // The fade runs for 800 milliseconds, both when the panel is shown and when it is
                // hidden.
                transition.setDuration(800L);
                // The flag is flipped before the visibility is applied, so each click alternates
                // between VISIBLE and GONE. GONE also frees the panel's layout space.
                isVisible = !isVisible;
                TransitionManager.beginDelayedTransition(infoLayout, transition);
                infoLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context returned by r.getLocalizedContext is the one passed up, not base. It has to
        // be chosen before the super call, because a ContextWrapper accepts its base context only
        // once.
        super.attachBaseContext(r.getLocalizedContext(base));
        // This logs the original base context, not the wrapped one that was actually attached.
        Log.v("Joy", "language " + base);
    }




    /**
     * Zeroes the seven shared month tallies. Every month block in buildMonthRows calls this before
     * counting; without it, one month's counts would carry over into the next month's percentages.
     */
    public void resetMonthCounts(){
        monthPeacefulCount = 0;
        monthHappyCount = 0;
        monthTiredCount = 0;
        monthProductiveCount = 0;
        monthSadCount = 0;
        monthAngryCount = 0;
        monthAnxiousCount = 0;
    }

    /**
     * Runs the same steps for each of the twelve month lists: skip the month if it is empty, count
     * its mood ids, convert the counts to whole-number percentages, store them in the month's
     * percent list, and record the month name. A second loop then turns each recorded name into a
     * MonthItem, and the adapter is notified once at the end.
     */
    public final void buildMonthRows() {

        // Collects the names of non-empty months in the order their blocks run, January first.
        // That order becomes the order of the rows in the list.
        List<String> monthNames = new ArrayList<>();

        //Building rows for Jan...
        if (januaryMoods.size() != 0) {
            // Clears the shared tallies before January is counted, so each month's counts start
            // from zero.
            resetMonthCounts();

            // Uses the same exact-match id mapping as the yearly loop in onCreate. Any change to
            // the mood ids has to be repeated in that loop and in all twelve month blocks.
            for (int p = 0; p < januaryMoods.size(); p++) {
                if (januaryMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (januaryMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (januaryMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (januaryMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (januaryMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (januaryMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (januaryMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }
            // Defaults of zero give the seven values a defined starting point before the try block
            // assigns them.
            float peaceful = 0, happy = 0, tired = 0, productive = 0, sad = 0, angry = 0, anxious = 0;
            try {
                // The multiply and divide happen in int arithmetic, and only the result is widened
                // to float, so fractions are dropped. For example, moods ["1","1","3"] give
                // peaceful 200/3 = 66 and tired 100/3 = 33, stored as 66.0 and 33.0, a total of 99
                // rather than 100.
                peaceful = (monthPeacefulCount * 100) / januaryMoods.size();
                happy = (monthHappyCount * 100) / januaryMoods.size();
                tired = (monthTiredCount * 100) / januaryMoods.size();
                productive = (monthProductiveCount * 100) / januaryMoods.size();
                sad = (monthSadCount * 100) / januaryMoods.size();
                angry = (monthAngryCount * 100) / januaryMoods.size();
                anxious = (monthAnxiousCount * 100) / januaryMoods.size();
            }catch (Exception e){
                e.printStackTrace();
            }


            // Fixed positions: index 0 to 6 hold the percentages for mood ids 1 to 7. The row
            // builder below reads them back by these indexes, so the order of these adds must not
            // change.
            januaryPercents.add(peaceful);//0
            januaryPercents.add(happy);//1
            januaryPercents.add(tired);//2
            januaryPercents.add(productive);//3
            januaryPercents.add(sad);//4
            januaryPercents.add(angry);//5
            januaryPercents.add(anxious);//6


            // After the seven adds, the list holds at least seven entries, so within a single call
            // this condition holds for every month that has moods.
            if (januaryPercents.size() > 1) {
                monthNames.add("January");
            }

        }

        //Building rows for Feb...
        if (februaryMoods.size() != 0) {

            // February repeats the January steps on februaryMoods. The reset here keeps January's
            // tallies out of February's percentages.
            resetMonthCounts();

            for (int p = 0; p < februaryMoods.size(); p++) {
                if (februaryMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (februaryMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (februaryMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (februaryMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (februaryMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (februaryMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (februaryMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            float peaceful = 0, happy = 0, tired = 0, productive = 0, sad = 0, angry = 0, anxious = 0;
            try {
                peaceful = (monthPeacefulCount * 100) / februaryMoods.size();
                happy = (monthHappyCount * 100) / februaryMoods.size();
                tired = (monthTiredCount * 100) / februaryMoods.size();
                productive = (monthProductiveCount * 100) / februaryMoods.size();
                sad = (monthSadCount * 100) / februaryMoods.size();
                angry = (monthAngryCount * 100) / februaryMoods.size();
                anxious = (monthAnxiousCount * 100) / februaryMoods.size();
            }catch (Exception e){
                e.printStackTrace();
            }


            februaryPercents.add(peaceful);//0
            februaryPercents.add(happy);//1
            februaryPercents.add(tired);//2
            februaryPercents.add(productive);//3
            februaryPercents.add(sad);//4
            februaryPercents.add(angry);//5
            februaryPercents.add(anxious);//6


            if (februaryPercents.size() > 1) {
                monthNames.add("February");
            }

        }

        //Building rows for march...
        if (marchMoods.size() != 0) {

            // March follows the same pattern. The reset must come before the counting loop,
            // because the shared tallies still hold February's values at this point.
            resetMonthCounts();

            for (int p = 0; p < marchMoods.size(); p++) {
                if (marchMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (marchMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (marchMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (marchMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (marchMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (marchMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (marchMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // March computes its percentages without a try block. The enclosing size check keeps
            // the divisor non-zero, so the integer division is defined.
            float peaceful = (monthPeacefulCount * 100) / marchMoods.size();
            float happy = (monthHappyCount * 100) / marchMoods.size();
            float tired = (monthTiredCount * 100) / marchMoods.size();
            float productive = (monthProductiveCount * 100) / marchMoods.size();
            float sad = (monthSadCount * 100) / marchMoods.size();
            float angry = (monthAngryCount * 100) / marchMoods.size();
            float anxious = (monthAnxiousCount * 100) / marchMoods.size();

            // March's percentages go in at indexes 0 to 6, in the same mood order the row builder
            // expects.
            marchPercents.add(peaceful);//0
            marchPercents.add(happy);//1
            marchPercents.add(tired);//2
            marchPercents.add(productive);//3
            marchPercents.add(sad);//4
            marchPercents.add(angry);//5
            marchPercents.add(anxious);//6


            if (marchPercents.size() > 1) {
                monthNames.add("March");
            }

        }

        //build rows for april...
        if (aprilMoods.size() != 0) {

            // April repeats the counting on aprilMoods after clearing the shared tallies.
            resetMonthCounts();

            for (int p = 0; p < aprilMoods.size(); p++) {
                if (aprilMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (aprilMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (aprilMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (aprilMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (aprilMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (aprilMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (aprilMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            float peaceful = 0, happy = 0, tired = 0, productive = 0, sad = 0, angry = 0, anxious = 0;
            try {
                peaceful = (monthPeacefulCount * 100) / aprilMoods.size();
                happy = (monthHappyCount * 100) / aprilMoods.size();
                tired = (monthTiredCount * 100) / aprilMoods.size();
                productive = (monthProductiveCount * 100) / aprilMoods.size();
                sad = (monthSadCount * 100) / aprilMoods.size();
                angry = (monthAngryCount * 100) / aprilMoods.size();
                anxious = (monthAnxiousCount * 100) / aprilMoods.size();
            }catch (Exception e){
                e.printStackTrace();
            }


            aprilPercents.add(peaceful);//0
            aprilPercents.add(happy);//1
            aprilPercents.add(tired);//2
            aprilPercents.add(productive);//3
            aprilPercents.add(sad);//4
            aprilPercents.add(angry);//5
            aprilPercents.add(anxious);//6


            if (aprilPercents.size() > 1) {
                monthNames.add("April");
            }

        }

        //building rows for May...
        if (mayMoods.size() != 0) {

            resetMonthCounts();

            for (int p = 0; p < mayMoods.size(); p++) {
                if (mayMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (mayMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (mayMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (mayMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (mayMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (mayMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (mayMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }


            // May uses the same truncating integer percent. A single mood in May gives 100 for its
            // id and 0 for the other six.
            float peaceful =  (monthPeacefulCount * 100) / mayMoods.size();
            float happy =  (monthHappyCount * 100) / mayMoods.size();
            float tired =  (monthTiredCount * 100) / mayMoods.size();
            float productive =  (monthProductiveCount * 100) / mayMoods.size();
            float sad =  (monthSadCount * 100) / mayMoods.size();
            float angry =  (monthAngryCount * 100) / mayMoods.size();
            float anxious = (monthAnxiousCount * 100) / mayMoods.size();

            mayPercents.add(peaceful);//0
            mayPercents.add(happy);//1
            mayPercents.add(tired);//2
            mayPercents.add(productive);//3
            mayPercents.add(sad);//4
            mayPercents.add(angry);//5
            mayPercents.add(anxious);//6


            if (mayPercents.size() > 1) {
                monthNames.add("May");
            }

        }


        //building rows for June...
        if (juneMoods.size() != 0) {

            resetMonthCounts();

            for (int p = 0; p < juneMoods.size(); p++) {
                if (juneMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (juneMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (juneMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (juneMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (juneMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (juneMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (juneMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // June's values are computed the same way. For example, 4 moods with one each of ids 1
            // to 4 give 25.0 for each of those and 0.0 for ids 5 to 7.
            float peaceful =  (monthPeacefulCount * 100) / juneMoods.size();
            float happy =  (monthHappyCount * 100) / juneMoods.size();
            float tired =  (monthTiredCount * 100) / juneMoods.size();
            float productive =  (monthProductiveCount * 100) / juneMoods.size();
            float sad =  (monthSadCount * 100) / juneMoods.size();
            float angry =  (monthAngryCount * 100) / juneMoods.size();
            float anxious = (monthAnxiousCount * 100) / juneMoods.size();


            junePercents.add(peaceful);//0
            junePercents.add(happy);//1
            junePercents.add(tired);//2
            junePercents.add(productive);//3
            junePercents.add(sad);//4
            junePercents.add(angry);//5
            junePercents.add(anxious);//6


            if (junePercents.size() > 1) {
                monthNames.add("June");
            }

        }

        //building rows for July...
        if (julyMoods.size() != 0) {

            resetMonthCounts();

            for (int p = 0; p < julyMoods.size(); p++) {
                if (julyMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (julyMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (julyMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (julyMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (julyMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (julyMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (julyMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // July's percentages are truncated the same way, so they can sum to less than 100
            // whenever the count of moods does not divide 100 evenly.
            float peaceful =  (monthPeacefulCount * 100) / julyMoods.size();
            float happy =  (monthHappyCount * 100) / julyMoods.size();
            float tired =  (monthTiredCount * 100) / julyMoods.size();
            float productive =  (monthProductiveCount * 100) / julyMoods.size();
            float sad =  (monthSadCount * 100) / julyMoods.size();
            float angry =  (monthAngryCount * 100) / julyMoods.size();
            float anxious = (monthAnxiousCount * 100) / julyMoods.size();


            julyPercents.add(peaceful);//0
            julyPercents.add(happy);//1
            julyPercents.add(tired);//2
            julyPercents.add(productive);//3
            julyPercents.add(sad);//4
            julyPercents.add(angry);//5
            julyPercents.add(anxious);//6


            if (julyPercents.size() > 1) {
                monthNames.add("July");
            }

        }

        //building rows for Aug
        if (augustMoods.size() != 0) {

            resetMonthCounts();

            for (int p = 0; p < augustMoods.size(); p++) {
                if (augustMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (augustMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (augustMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (augustMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (augustMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (augustMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (augustMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // August uses the same computation. Seven moods split 4 and 3 between two ids give
            // 400/7 = 57 and 300/7 = 42.
            float peaceful =  (monthPeacefulCount * 100) / augustMoods.size();
            float happy =  (monthHappyCount * 100) / augustMoods.size();
            float tired =  (monthTiredCount * 100) / augustMoods.size();
            float productive =  (monthProductiveCount * 100) / augustMoods.size();
            float sad =  (monthSadCount * 100) / augustMoods.size();
            float angry =  (monthAngryCount * 100) / augustMoods.size();
            float anxious = (monthAnxiousCount * 100) / augustMoods.size();


            augustPercents.add(peaceful);//0
            augustPercents.add(happy);//1
            augustPercents.add(tired);//2
            augustPercents.add(productive);//3
            augustPercents.add(sad);//4
            augustPercents.add(angry);//5
            augustPercents.add(anxious);//6


            if (augustPercents.size() > 1) {
                monthNames.add("August");
            }

        }

        //building rows for Sep..
        if (septemberMoods.size() != 0) {

            resetMonthCounts();

            for (int p = 0; p < septemberMoods.size(); p++) {
                if (septemberMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (septemberMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (septemberMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (septemberMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (septemberMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (septemberMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (septemberMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // September's block reads only septemberMoods, so a mood filed under another month
            // never affects these percentages.
            float peaceful =  (monthPeacefulCount * 100) / septemberMoods.size();
            float happy =  (monthHappyCount * 100) / septemberMoods.size();
            float tired =  (monthTiredCount * 100) / septemberMoods.size();
            float productive =  (monthProductiveCount * 100) / septemberMoods.size();
            float sad =  (monthSadCount * 100) / septemberMoods.size();
            float angry =  (monthAngryCount * 100) / septemberMoods.size();
            float anxious = (monthAnxiousCount * 100) / septemberMoods.size();


            septemberPercents.add(peaceful);//0
            septemberPercents.add(happy);//1
            septemberPercents.add(tired);//2
            septemberPercents.add(productive);//3
            septemberPercents.add(sad);//4
            septemberPercents.add(angry);//5
            septemberPercents.add(anxious);//6


            if (septemberPercents.size() > 1) {
                monthNames.add("September");
            }

        }

        //building for Oct...
        if (octoberMoods.size() != 0) {

            resetMonthCounts();

            for (int p = 0; p < octoberMoods.size(); p++) {
                if (octoberMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (octoberMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (octoberMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (octoberMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (octoberMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (octoberMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (octoberMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // October is computed the same way from the tallies that were reset just before its
            // counting loop.
            float peaceful =  (monthPeacefulCount * 100) / octoberMoods.size();
            float happy =  (monthHappyCount * 100) / octoberMoods.size();
            float tired =  (monthTiredCount * 100) / octoberMoods.size();
            float productive =  (monthProductiveCount * 100) / octoberMoods.size();
            float sad =  (monthSadCount * 100) / octoberMoods.size();
            float angry =  (monthAngryCount * 100) / octoberMoods.size();
            float anxious = (monthAnxiousCount * 100) / octoberMoods.size();

            octoberPercents.add(peaceful);//0
            octoberPercents.add(happy);//1
            octoberPercents.add(tired);//2
            octoberPercents.add(productive);//3
            octoberPercents.add(sad);//4
            octoberPercents.add(angry);//5
            octoberPercents.add(anxious);//6


            if (octoberPercents.size() > 1) {
                monthNames.add("October");
            }

        }


        //Building For Nov...
        if (novemberMoods.size() != 0) {

            resetMonthCounts();


            for (int p = 0; p < novemberMoods.size(); p++) {
                if (novemberMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (novemberMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (novemberMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (novemberMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (novemberMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (novemberMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (novemberMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // November is computed the same way. With only mood ids outside "1" to "7" in the
            // month, all seven percentages would be 0.
            float peaceful =  (monthPeacefulCount * 100) / novemberMoods.size();
            float happy =  (monthHappyCount * 100) / novemberMoods.size();
            float tired =  (monthTiredCount * 100) / novemberMoods.size();
            float productive =  (monthProductiveCount * 100) / novemberMoods.size();
            float sad =  (monthSadCount * 100) / novemberMoods.size();
            float angry =  (monthAngryCount * 100) / novemberMoods.size();
            float anxious = (monthAnxiousCount * 100) / novemberMoods.size();


            novemberPercents.add(peaceful);//0
            novemberPercents.add(happy);//1
            novemberPercents.add(tired);//2
            novemberPercents.add(productive);//3
            novemberPercents.add(sad);//4
            novemberPercents.add(angry);//5
            novemberPercents.add(anxious);//6


            if (novemberPercents.size() > 1) {
                monthNames.add("November");
            }

        }

        //Building for Dec...
        if (decemberMoods.size() != 0) {


            resetMonthCounts();


            for (int p = 0; p < decemberMoods.size(); p++) {
                if (decemberMoods.get(p).equals("1")) {
                    monthPeacefulCount += 1;
                } else if (decemberMoods.get(p).equals("2")) {
                    monthHappyCount += 1;
                } else if (decemberMoods.get(p).equals("3")) {
                    monthTiredCount += 1;
                } else if (decemberMoods.get(p).equals("4")) {
                    monthProductiveCount += 1;
                } else if (decemberMoods.get(p).equals("5")) {
                    monthSadCount += 1;
                } else if (decemberMoods.get(p).equals("6")) {
                    monthAngryCount += 1;
                } else if (decemberMoods.get(p).equals("7")) {
                    monthAnxiousCount += 1;
                }
            }

            // December is the last block. After it, the shared tallies still hold December's
            // counts until resetMonthCounts runs again.
            float peaceful =  (monthPeacefulCount * 100) / decemberMoods.size();
            float happy =  (monthHappyCount * 100) / decemberMoods.size();
            float tired =  (monthTiredCount * 100) / decemberMoods.size();
            float productive =  (monthProductiveCount * 100) / decemberMoods.size();
            float sad =  (monthSadCount * 100) / decemberMoods.size();
            float angry =  (monthAngryCount * 100) / decemberMoods.size();
            float anxious = (monthAnxiousCount * 100) / decemberMoods.size();

            decemberPercents.add(peaceful);//0
            decemberPercents.add(happy);//1
            decemberPercents.add(tired);//2
            decemberPercents.add(productive);//3
            decemberPercents.add(sad);//4
            decemberPercents.add(angry);//5
            decemberPercents.add(anxious);//6

            // December is recorded last, so its row is the final row in the list.
            if (decemberPercents.size() > 1) {
                monthNames.add("December");
            }

        }


        // At this point monthNames lists the non-empty months in calendar order, and monthItems
        // has not yet been changed by this call.
        Log.v("TAGGGG", "MONTH>>" + monthNames);
        //now save into adapter...
        Log.v("DI", ">>" + monthItems.size());


        // Builds one row per recorded month name, in the order recorded. Months with no moods were
        // never recorded, so they get no row.
        for (int i = 0; i < monthNames.size(); i++) {
            MonthItem monthItem = null;

            // Each branch reads the percent list that belongs to the matched name. Since every
            // name came from the blocks above, the matching list holds at least seven values.
            if (monthNames.get(i).equals("January")) {

                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(6));


                // Each percentage is turned into a string by concatenation, so 66.0f becomes
                // "66.0". The month name comes from monthNames. The first and last arguments are
                // fixed literals that do not depend on the data.
                monthItem = new MonthItem("1", "" + januaryPercents.get(0), "" + januaryPercents.get(1), "" + januaryPercents.get(2), "" + januaryPercents.get(3), "" + januaryPercents.get(4), "" + januaryPercents.get(5), "" + januaryPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("February")) {

                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(6));


                monthItem = new MonthItem("1", "" + februaryPercents.get(0), "" + februaryPercents.get(1), "" + februaryPercents.get(2), "" + februaryPercents.get(3), "" + februaryPercents.get(4), "" + februaryPercents.get(5), "" + februaryPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("March")) {

                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(6));

                monthItem = new MonthItem("1", "" + marchPercents.get(0), "" + marchPercents.get(1), "" + marchPercents.get(2), "" + marchPercents.get(3), "" + marchPercents.get(4), "" + marchPercents.get(5), "" + marchPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("April")) {

                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(6));


                monthItem = new MonthItem("1", "" + aprilPercents.get(0), "" + aprilPercents.get(1), "" + aprilPercents.get(2), "" + aprilPercents.get(3), "" + aprilPercents.get(4), "" + aprilPercents.get(5), "" + aprilPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("May")) {

                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(6));


                monthItem = new MonthItem("1", "" + mayPercents.get(0), "" + mayPercents.get(1), "" + mayPercents.get(2), "" + mayPercents.get(3), "" + mayPercents.get(4), "" + mayPercents.get(5), "" + mayPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("June")) {

                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(6));


                monthItem = new MonthItem("1", "" + junePercents.get(0), "" + junePercents.get(1), "" + junePercents.get(2), "" + junePercents.get(3), "" + junePercents.get(4), "" + junePercents.get(5), "" + junePercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("July")) {

                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(6));

                monthItem = new MonthItem("1", "" + julyPercents.get(0), "" + julyPercents.get(1), "" + julyPercents.get(2), "" + julyPercents.get(3), "" + julyPercents.get(4), "" + julyPercents.get(5), "" + julyPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("August")) {

                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(6));

                monthItem = new MonthItem("1", "" + augustPercents.get(0), "" + augustPercents.get(1), "" + augustPercents.get(2), "" + augustPercents.get(3), "" + augustPercents.get(4), "" + augustPercents.get(5), "" + augustPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("September")) {

                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(6));


                monthItem = new MonthItem("1", "" + septemberPercents.get(0), "" + septemberPercents.get(1), "" + septemberPercents.get(2), "" + septemberPercents.get(3), "" + septemberPercents.get(4), "" + septemberPercents.get(5), "" + septemberPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("October")) {

                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(6));

                monthItem = new MonthItem("1", "" + octoberPercents.get(0), "" + octoberPercents.get(1), "" + octoberPercents.get(2), "" + octoberPercents.get(3), "" + octoberPercents.get(4), "" + octoberPercents.get(5), "" + octoberPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("November")) {

                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(6));

                monthItem = new MonthItem("1", "" + novemberPercents.get(0), "" + novemberPercents.get(1), "" + novemberPercents.get(2), "" + novemberPercents.get(3), "" + novemberPercents.get(4), "" + novemberPercents.get(5), "" + novemberPercents.get(6), monthNames.get(i), "2020");

            } else if (monthNames.get(i).equals("December")) {

                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(6));

                monthItem = new MonthItem("1", "" + decemberPercents.get(0), "" + decemberPercents.get(1), "" + decemberPercents.get(2), "" + decemberPercents.get(3), "" + decemberPercents.get(4), "" + decemberPercents.get(5), "" + decemberPercents.get(6), monthNames.get(i), "2020");

            } else {
                continue;
            }
            // Rows are appended to the list the adapter already wraps, in the order of monthNames.
            monthItems.add(monthItem);

        }

        // One full refresh after all rows are added tells the RecyclerView to rebind against the
        // grown monthItems list.
        monthsAdapter.notifyDataSetChanged();
    }
}
