/*
 * Shows a year of mood entries as a pie chart of yearly totals and a list of per-month percentage
 * rows. onCreate reads two parallel string lists from the launching Intent, counts each mood id
 * "1" to "7" for the year, and sorts the ids into twelve month lists by finding month names in the
 * date strings. The yearly totals become seven pie slices. buildMonthlyStats then turns each
 * non-empty month list into seven whole-number percentages and one MonthItem, which
 * MoodStatusAdapter shows in a vertical RecyclerView. The month counters are shared fields reset
 * for each month, so the month lists must be filled before buildMonthlyStats runs.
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
import app.activity.listeners.MoodStatsClickListener;
import app.model.MonthItem;
import app.preferences.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.transition.Transition;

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
 * Keeps its working state in public fields: yearly totals, twelve month lists of mood ids, twelve
 * percent lists, and one set of month counters reused across months. Mood id order is the same
 * throughout: "1" peaceful, "2" happy, "3" tired, "4" productive, "5" sad, "6" angry, "7" anxious.
 * The slices and the percent-list indexes follow that order.
 */
public class MoodStatsActivity extends AppCompatActivity {
    /**
     * PieChartData is given this list while it is still empty. One slice per mood is then appended
     * in mood id order 1 to 7.
     */
    public List<SliceValue> pieSlices = new ArrayList<>();
    public ImageView  homeButton, infoButton, prevYearButton;
    public LinearLayout infoMessageLayout;
    public Button calendarButton;
    /**
     * Yearly totals per mood id, filled by the counting loop in onCreate. They are then multiplied
     * by ten for the pie, so after onCreate they hold the scaled values, not raw counts.
     */
    public int peacefulCount, happyCount, tiredCount,productiveCount, sadCount, angryCount, anxiousCount;
    public TextView yearText;
    public RecyclerView monthsRecyclerView;
    public MoodStatusAdapter monthsAdapter;
    public List<MonthItem> monthItems = new ArrayList<>();
    public ImageView profileImage;
    /**
     * onCreate assigns only prev_year_mood_id and prev_year_date. The other two are shadowed there
     * by locals of the same name and stay null.
     */
    public ArrayList<String> current_year_mood_id, current_year_date, prev_year_mood_id, prev_year_date;
    /**
     * Raw lists, each collecting the mood id strings whose date names that month, in Intent order.
     * buildMonthlyStats compares their elements with equals against "1" to "7".
     */
    public List januaryMoods, februaryMoods, marchMoods, aprilMoods, mayMoods, juneMoods,
            julyMoods, augustMoods, septemberMoods, octoberMoods, novemberMoods, decemberMoods;
    /**
     * For each month with entries, seven whole-number percentages appended in mood id order, so
     * index 0 is peaceful and index 6 is anxious. The row loop in buildMonthlyStats reads exactly
     * indexes 0 to 6.
     */
    public List<Float> januaryPercents, februaryPercents, marchPercents, aprilPercents, mayPercents, junePercents, julyPercents, augustPercents,
            septemberPercents, octoberPercents, novemberPercents, decemberPercents;
    /**
     * Scratch counters for one month at a time. clearMonthCounts zeroes them before each month's
     * tally; without that, a month would start from the previous month's counts.
     */
    public int monthPeacefulCount, monthHappyCount, monthTiredCount, monthProductiveCount, monthSadCount, monthAngryCount, monthAnxiousCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView installs the content view.
        // Together with FLAG_FULLSCREEN this drops the title bar and hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mood_stats);
        profileImage = findViewById(R.id.profile_image_nav);
        // Every month list is created before the grouping loop adds to it, and before
        // buildMonthlyStats calls size() on it. A list left null would throw at either point.
        januaryMoods = new ArrayList();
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

        // The percent lists start empty. Only buildMonthlyStats appends to them, and the row loop
        // reads a month's list only after that month's block has filled it.
        januaryPercents = new ArrayList();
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

        // These two locals shadow the fields of the same name, and the counting and grouping below
        // work only on the locals.
        ArrayList<String> current_year_mood_id = getIntent().getStringArrayListExtra("current_year_mood_id");
        ArrayList<String> current_year_date = getIntent().getStringArrayListExtra("current_year_date");
        // The previous-year lists are stored on the fields and stay null when the Intent lacks
        // them. onCreate and buildMonthlyStats do not read them.
        prev_year_mood_id = getIntent().getStringArrayListExtra("prev_year_mood_id");
        prev_year_date = getIntent().getStringArrayListExtra("prev_year_date");
        // getStringArrayListExtra returns null when the extra is absent. An absent current-year
        // list is read as empty, so every year total stays 0 and no month row is shown.
        if (current_year_mood_id == null) current_year_mood_id = new ArrayList<>();
        if (current_year_date == null) current_year_date = new ArrayList<>();

        // Each id adds one to its yearly total, and ids other than "1" to "7" are skipped. A null
        // entry makes equals throw; the catch then keeps the totals counted up to that entry. For
        // example, ["1", "2", null, "1"] leaves peaceful 1 and happy 1.
        try {
            for (int i = 0; i < current_year_mood_id.size(); i++) {
                if (current_year_mood_id.get(i).equals("1")) {
                    peacefulCount++;
                } else if (current_year_mood_id.get(i).equals("2")) {
                    happyCount++;
                } else if (current_year_mood_id.get(i).equals("3")) {
                    tiredCount++;
                } else if (current_year_mood_id.get(i).equals("4")) {
                    productiveCount++;
                } else if (current_year_mood_id.get(i).equals("5")) {
                    sadCount++;
                } else if (current_year_mood_id.get(i).equals("6")) {
                    angryCount++;
                } else if (current_year_mood_id.get(i).equals("7")) {
                    anxiousCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Debug output of the raw lists and their sizes. These calls do not change the counts or
        // the chart.
        Log.v("ROBINAAAAA", "mood_list>>" + current_year_date);
        Log.v("ROBINAAAAA", "mood_list>>" + current_year_mood_id);
        Log.v("ROBINAAAAA", "mood_list SIZE>>" + current_year_mood_id.size());
        Log.v("ROBINAAAAA", "mood_list SIZE>>" + current_year_mood_id.size());

            // Date entry j is paired with mood entry j, so the mood list must be at least as long
            // as the date list, or get(j) throws with no catch here. Month names are tested
            // January to December and the first match wins, so "12 March" goes to March.
            for (int j = 0; j < current_year_date.size(); j++) {
                // currentList stays null when no month name matches. Such an entry is left out of
                // every month list but was still counted in the yearly totals above.
                List currentList = null;
                if (current_year_date.get(j).contains("January")) {
                    currentList = januaryMoods;
                } else if (current_year_date.get(j).contains("February")) {
                    currentList = februaryMoods;
                } else if (current_year_date.get(j).contains("March")) {
                    // March entries are appended here directly and currentList stays null. The
                    // shared add at the bottom of the loop therefore skips them, and each March
                    // entry lands exactly once.
                    marchMoods.add(current_year_mood_id.get(j));
                    Log.v("MARCHMOODID", ">>" + marchMoods);
                } else if (current_year_date.get(j).contains("April")) {
                    currentList = aprilMoods;
                } else if (current_year_date.get(j).contains("May")) {
                    currentList = mayMoods;
                } else if (current_year_date.get(j).contains("June")) {
                    currentList = juneMoods;
                } else if (current_year_date.get(j).contains("July")) {
                    currentList = julyMoods;
                } else if (current_year_date.get(j).contains("August")) {
                    currentList = augustMoods;
                } else if (current_year_date.get(j).contains("September")) {
                    currentList = septemberMoods;
                } else if (current_year_date.get(j).contains("October")) {
                    currentList = octoberMoods;
                } else if (current_year_date.get(j).contains("November")) {
                    currentList = novemberMoods;
                } else if (current_year_date.get(j).contains("December")) {
                    currentList = decemberMoods;
                }
                // Only entries whose date matched a month other than March reach this add.
                if (currentList != null)
                currentList.add(current_year_mood_id.get(j)); } // group mood ids by month



        homeButton = findViewById(R.id.imv_home);
        // The info button, the message layout it toggles, the calendar button and the
        // previous-year arrow are all looked up from the layout inflated above.
        infoButton = findViewById(R.id.imv_info);
        infoMessageLayout = findViewById(R.id.info_mgs_layout);
        calendarButton = findViewById(R.id.btn_calendar);
        yearText = findViewById(R.id.tv_year);
        prevYearButton = findViewById(R.id.img_prev);
        // The year label is the current calendar year. MonthItem's year argument is not shown.
        yearText.setText(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + " ");

        // Tap handling for the previous-year arrow is delegated to MoodStatsClickListener, which
        // is given this activity.
        prevYearButton.setOnClickListener(new MoodStatsClickListener(this));
        PieChartView pieChartView = findViewById(R.id.chart);
        // The chart data wraps pieSlices while it is still empty. The slices are appended to that
        // same list below, and setPieChartData is called again after the styling calls.
        PieChartData pieChartData = new PieChartData(pieSlices);
        pieChartView.setPieChartData( pieChartData );
        // Multiplying all seven totals by ten keeps their ratios. For example, 3 peaceful and 1
        // happy become 30 and 10, still a 75 to 25 split of the pie.
        peacefulCount = peacefulCount*10;
        happyCount = happyCount*10;
        tiredCount = tiredCount*10;
        productiveCount = productiveCount*10;
        sadCount = sadCount*10;
        angryCount = angryCount*10;
        anxiousCount = anxiousCount*10;
        // Each slice takes its scaled total as its value and the colour resource for its mood, and
        // gets an empty label string. The seven adds keep mood id order.
        SliceValue peacefulSlice = new SliceValue(peacefulCount, getColor(R.color.color_for_peaceful_relaxed));
        peacefulSlice.setLabel("");
        pieSlices.add(peacefulSlice);
        SliceValue happySlice = new SliceValue(happyCount, getColor(R.color.color_for_happy_loving));
        happySlice.setLabel("");
        pieSlices.add(happySlice);
        SliceValue tiredSlice = new SliceValue(tiredCount, getColor(R.color.color_for_tired_sick));
        tiredSlice.setLabel("");
        pieSlices.add(tiredSlice);
        SliceValue productiveSlice = new SliceValue(productiveCount, getColor(R.color.color_for_productive_motivated));
        productiveSlice.setLabel("");
        pieSlices.add(productiveSlice);
        SliceValue sadSlice = new SliceValue(sadCount, getColor(R.color.color_for_sad_gloomy));
        sadSlice.setLabel("");
        pieSlices.add(sadSlice);
        SliceValue angrySlice = new SliceValue(angryCount, getColor(R.color.color_for_angry_grumy));
        angrySlice.setLabel("");
        pieSlices.add(angrySlice);
        SliceValue anxiousSlice = new SliceValue(anxiousCount, getColor(R.color.color_for_anxious));
        anxiousSlice.setLabel("");
        pieSlices.add(anxiousSlice);

        // These print the scaled totals, not the raw counts.
        Log.v("ROBINAAAA", ">>mood_id" + peacefulCount);
        Log.v("ROBINAAAA", ">>mood_id" + happyCount);
        Log.v("ROBINAAAA", ">>mood_id" + tiredCount);
        Log.v("ROBINAAAA", ">>mood_id" + productiveCount);
        Log.v("ROBINAAAA", ">>mood_id" + sadCount);
        Log.v("ROBINAAAA", ">>mood_id" + angryCount);
        Log.v("ROBINAAAA", ">>mood_id" + anxiousCount);

        // Prints each month's id list after grouping, before any percentages exist.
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



        profileImage = findViewById(R.id.profile_image_nav);
        // The stored profile image string is read from AppPrefs under "user_image" and passed to
        // Picasso as the load target.
        String spImage = AppPrefs.getInstance(this).readString("user_image");
        try {
            // If building or starting the Picasso request throws, the stack trace is printed and
            // the default user icon is set instead. into gets a null callback, so a failure later
            // in the load is not reported here.
            Picasso.with(this).load(spImage)
                    .into(profileImage, null);
        } catch (Exception e) {
            e.printStackTrace();
            profileImage.setImageResource(R.drawable.ic_user);
        }
        Log.v("MILO", "robin"+ spImage);
        // Labels are turned on for every slice rather than only for a selected one, with text size
        // 14 and no gap between slices.
        pieChartData.setHasLabels(true);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setValueLabelTextSize(14);
        pieChartData.setSlicesSpacing(0);
        // Prints the library's default centre scale before the next line replaces it.
        Log.v("ROBIN", ">>>" + pieChartData.getCenterCircleScale());
        // A centre circle at 0.84 of the radius draws the chart as a ring. The centre text is
        // empty with font size 0, so nothing is written in the hole.
        pieChartData.setCenterCircleScale(0.84f);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterText1("");
        pieChartData.setCenterText1FontSize(0);
        pieChartData.setCenterText1Color(Color.parseColor("#0097A7"));
        // Setting the data again after the styling calls gives the chart the finished slices and
        // settings.
        pieChartView.setPieChartData(pieChartData);
        monthsRecyclerView = findViewById(R.id.months_recycle_view);
        // The adapter is given monthItems while it is still empty. buildMonthlyStats fills that
        // list and then calls notifyDataSetChanged on this adapter.
        monthsAdapter = new MoodStatusAdapter(monthItems, this);
        // Vertical and not reversed, so rows run top to bottom in the order buildMonthlyStats adds
        // them, January first.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        monthsRecyclerView.setLayoutManager(layoutManager);
        monthsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        monthsRecyclerView.setAdapter(monthsAdapter);
        // Runs after the adapter is attached, because it ends with notifyDataSetChanged on
        // monthsAdapter. It also runs after the grouping loop, because it reads the month lists
        // that loop filled.
        buildMonthlyStats();
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Closes this screen and returns to whatever activity sits beneath it in the task.
              finish();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts DashBoard with no Intent flags, so this activity stays in the back stack
                // under it.
                Intent intent = new Intent(MoodStatsActivity.this, DashBoard.class);
                MoodStatsActivity.this.startActivity(intent);
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {

        	// Declared in the anonymous listener, so it keeps its value between taps. It starts
        	// false, so the first tap makes the message layout visible.
        	public boolean infoVisible = false;

            @Override
            public void onClick(View view) {
                Transition transition = new androidx.transition.Fade();
                transition.setDuration(800L);
                // The flag is flipped before the visibility is applied, and setVisibility comes
                // after the beginDelayedTransition call on the same layout.
                infoVisible = !infoVisible;
                // The transition manager records the layout's state at this call and animates the
                // changes made after it. That lets the 800 ms Fade cover the visibility change;
                // GONE also removes the layout from the measured space.
                androidx.transition.TransitionManager.beginDelayedTransition(infoMessageLayout, transition);
                infoMessageLayout.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // newBase is passed through r.getLocalizedContext before reaching super, so this activity's
        // base context is whatever that call returns.
        super.attachBaseContext(r.getLocalizedContext(newBase));
      // Logs the context as it arrived, not the localized one handed to super.
      Log.v("ZEPHYR", "language " + newBase);
    }



    /**
     * Zeroes the seven shared month counters. Each month block calls it first, so January's 2
     * happy entries are not added to February's 1 to give 3.
     */
    public void clearMonthCounts(){
          monthPeacefulCount = 0;
          monthHappyCount = 0;
          monthTiredCount = 0;
          monthProductiveCount = 0;
          monthSadCount = 0;
          monthAngryCount = 0;
          monthAnxiousCount = 0;

    }

    /**
     * Turns each non-empty month list into seven percentages and one MonthItem row. Months are
     * visited January to December, so rows come out in calendar order, and a month with no entries
     * gets no row. Every call appends to the percent lists and to monthItems. A second call would
     * add seven more values per month and duplicate rows, while the row loop would still read
     * indexes 0 to 6, the first set.
     */
    public final void buildMonthlyStats(){
     // Names of the months that get a row, in calendar order. The row loop below maps each name
     // back to its percent list.
     final List<String> months = new ArrayList<>();
        // The size() != 0 check guards the divisions below, so the divisor is always at least 1.
        if (januaryMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting january month
             // Ids outside "1" to "7" are not counted but still count in size(), so they lower
             // every percentage. For example, ["1", "9"] gives peaceful 50.
             for (int i = 0; i< januaryMoods.size(); i++){
                 if (januaryMoods.get(i).equals("1")){
                      monthPeacefulCount++;
                 } else if (januaryMoods.get(i).equals("2")){
                      monthHappyCount++;
                 }else if (januaryMoods.get(i).equals("3")){
                      monthTiredCount++;
                 }else if (januaryMoods.get(i).equals("4")){
                      monthProductiveCount++;
                 }else if (januaryMoods.get(i).equals("5")){
                     monthSadCount++;
                 }else if (januaryMoods.get(i).equals("6")){
                     monthAngryCount++;
                 }else if (januaryMoods.get(i).equals("7")){
                     monthAnxiousCount++;
                 }
             }
             // These zero defaults stay in place if the try block throws partway.
             float JanuaryPeaceful = 0,JanuaryHappy = 0,JanuaryTired = 0,JanuarProductive = 0,JanuarySad = 0,JanuaryAngry =0,JanuaryAnxious = 0;
             try {
                 // count * 100 / size is integer division and is cast only afterwards, so each
                 // value is a whole number. For example, ["1", "1", "2"] gives peaceful 200 / 3 =
                 // 66 and happy 100 / 3 = 33, stored as 66.0 and 33.0 and summing to 99 rather
                 // than 100.
                 JanuaryPeaceful =  (float) (monthPeacefulCount *100/ januaryMoods.size());
                 JanuaryHappy =  (float) (monthHappyCount *100/ januaryMoods.size());
                 JanuaryTired =  (float) (monthTiredCount *100/ januaryMoods.size());
                 JanuarProductive =  (float) (monthProductiveCount *100/ januaryMoods.size());
                 JanuarySad =   (float) (monthSadCount *100/ januaryMoods.size());
                 JanuaryAngry =   (float) (monthAngryCount *100/ januaryMoods.size());
                 JanuaryAnxious =  (float) (monthAnxiousCount *100/ januaryMoods.size());
             }catch (Exception e) {
                e.printStackTrace();
             }

             // Appended in mood id order; the row loop depends on index 0 being peaceful through
             // index 6 being anxious.
             januaryPercents.add(JanuaryPeaceful);
             januaryPercents.add(JanuaryHappy);
             januaryPercents.add(JanuaryTired);
             januaryPercents.add( JanuarProductive);
             januaryPercents.add( JanuarySad);
             januaryPercents.add( JanuaryAngry);
             januaryPercents.add( JanuaryAnxious);

             // After the seven adds the list holds at least seven values, so this test passes
             // whenever the block runs, and January is listed.
             if (januaryPercents.size() > 1) {
                 months.add("January");
             }


        }

        // Same tally, division and seven appends as January, run on februaryMoods after the
        // counters are reset.
        if (februaryMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting february month
            for (int i = 0; i< februaryMoods.size(); i++){
                if (februaryMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (februaryMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (februaryMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (februaryMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (februaryMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (februaryMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (februaryMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            // As in January, the zero defaults stand if the try block throws.
            float FebruaryPeaceful = 0,FebruaryHappy = 0,FebruaryTired = 0,FebruarProductive = 0,FebruarySad = 0,FebruaryAngry =0,FebruaryAnxious = 0;
            try {
                FebruaryPeaceful =  (float) (monthPeacefulCount *100/ februaryMoods.size());
                FebruaryHappy =  (float) (monthHappyCount *100/ februaryMoods.size());
                FebruaryTired =  (float) (monthTiredCount *100/ februaryMoods.size());
                FebruarProductive =  (float) (monthProductiveCount *100/ februaryMoods.size());
                FebruarySad =   (float) (monthSadCount *100/ februaryMoods.size());
                FebruaryAngry =   (float) (monthAngryCount *100/ februaryMoods.size());
                FebruaryAnxious =  (float) (monthAnxiousCount *100/ februaryMoods.size());
            }catch (Exception e) {
                e.printStackTrace();
            }

            februaryPercents.add(FebruaryPeaceful);
            februaryPercents.add(FebruaryHappy);
            februaryPercents.add(FebruaryTired);
            februaryPercents.add( FebruarProductive);
            februaryPercents.add( FebruarySad);
            februaryPercents.add( FebruaryAngry);
            februaryPercents.add( FebruaryAnxious);
            // True whenever the February block has run, for the same reason as January's check.
            if (februaryPercents.size() > 1) {
                months.add("February");
            }
        }

        // marchMoods was filled by the direct add in the grouping loop, not through currentList.
        // The steps here match January.
        if (marchMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting march month
            for (int i = 0; i< marchMoods.size(); i++){
                if (marchMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (marchMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (marchMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (marchMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (marchMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (marchMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (marchMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            // Unlike January and February, these divisions have no try block. The size check above
            // still keeps the divisor at least 1.
            float MarchPeaceful,MarchHappy,MarchTired,MarchProductive,MarchSad,MarchAngry,MarchAnxious;
                MarchPeaceful =  (float) (monthPeacefulCount *100/ marchMoods.size());
                MarchHappy =  (float) (monthHappyCount *100/ marchMoods.size());
                MarchTired =  (float) (monthTiredCount *100/ marchMoods.size());
                MarchProductive =  (float) (monthProductiveCount *100/ marchMoods.size());
                MarchSad =   (float) (monthSadCount *100/ marchMoods.size());
                MarchAngry =   (float) (monthAngryCount *100/ marchMoods.size());
                MarchAnxious =  (float) (monthAnxiousCount *100/ marchMoods.size());

            marchPercents.add(MarchPeaceful);
            marchPercents.add(MarchHappy);
            marchPercents.add(MarchTired);
            marchPercents.add( MarchProductive);
            marchPercents.add( MarchSad);
            marchPercents.add( MarchAngry);
            marchPercents.add( MarchAnxious);
            // Passes whenever this block runs, as with the earlier months.
            if (marchPercents.size() > 1) {
                months.add("March");
            }
        }


        // Same steps as January on aprilMoods, including zero defaults inside a try block.
        if (aprilMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting April month
            for (int i = 0; i< aprilMoods.size(); i++){
                if (aprilMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (aprilMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (aprilMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (aprilMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (aprilMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (aprilMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (aprilMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float AprilPeaceful = 0,AprilHappy = 0,AprilTired = 0,AprilProductive = 0,AprilSad = 0,AprilAngry =0,AprilAnxious = 0;
            try {
                AprilPeaceful =  (float) (monthPeacefulCount *100/ aprilMoods.size());
                AprilHappy =  (float) (monthHappyCount *100/ aprilMoods.size());
                AprilTired =  (float) (monthTiredCount *100/ aprilMoods.size());
                AprilProductive =  (float) (monthProductiveCount *100/ aprilMoods.size());
                AprilSad =   (float) (monthSadCount *100/ aprilMoods.size());
                AprilAngry =   (float) (monthAngryCount *100/ aprilMoods.size());
                AprilAnxious =  (float) (monthAnxiousCount *100/ aprilMoods.size());
            }catch (Exception e) {
                e.printStackTrace();
            }

            aprilPercents.add(AprilPeaceful);
            aprilPercents.add(AprilHappy);
            aprilPercents.add(AprilTired);
            aprilPercents.add( AprilProductive);
            aprilPercents.add( AprilSad);
            aprilPercents.add( AprilAngry);
            aprilPercents.add( AprilAnxious);
            if (aprilPercents.size() > 1) {
                months.add("April");
            }
        }

        // From May onward, the percentages are computed without a try block; otherwise the steps
        // match January.
        if (mayMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting May month
            for (int i = 0; i< mayMoods.size(); i++){
                if (mayMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (mayMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (mayMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (mayMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (mayMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (mayMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (mayMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float MayPeaceful,MayHappy,MayTired,MayProductive,MaySad,MayAngry,MayAnxious;
                // Each value is whole, as in January. For example, four May entries of "2", "2",
                // "2", "6" give happy 75 and angry 25.
                MayPeaceful =  (float) (monthPeacefulCount *100/ mayMoods.size());
                MayHappy =  (float) (monthHappyCount *100/ mayMoods.size());
                MayTired =  (float) (monthTiredCount *100/ mayMoods.size());
                MayProductive =  (float) (monthProductiveCount *100/ mayMoods.size());
                MaySad =   (float) (monthSadCount *100/ mayMoods.size());
                MayAngry =   (float) (monthAngryCount *100/ mayMoods.size());
                MayAnxious =  (float) (monthAnxiousCount *100/ mayMoods.size());

            mayPercents.add(MayPeaceful);
            mayPercents.add(MayHappy);
            mayPercents.add(MayTired);
            mayPercents.add( MayProductive);
            mayPercents.add( MaySad);
            mayPercents.add( MayAngry);
            mayPercents.add( MayAnxious);
            if (mayPercents.size() > 1) {
                months.add("May");
            }
        }

        // Same steps as May on juneMoods, starting from cleared counters.
        if (juneMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting June month
            for (int i = 0; i< juneMoods.size(); i++){
                if (juneMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (juneMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (juneMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (juneMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (juneMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (juneMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (juneMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float JunePeaceful,JuneHappy,JuneTired,JuneProductive,JuneSad,JuneAngry,JuneAnxious;
                JunePeaceful =  (float) (monthPeacefulCount *100/ juneMoods.size());
                JuneHappy =  (float) (monthHappyCount *100/ juneMoods.size());
                JuneTired =  (float) (monthTiredCount *100/ juneMoods.size());
                JuneProductive =  (float) (monthProductiveCount *100/ juneMoods.size());
                JuneSad =   (float) (monthSadCount *100/ juneMoods.size());
                JuneAngry =   (float) (monthAngryCount *100/ juneMoods.size());
                JuneAnxious =  (float) (monthAnxiousCount *100/ juneMoods.size());

            junePercents.add(JunePeaceful);
            junePercents.add(JuneHappy);
            junePercents.add(JuneTired);
            junePercents.add(JuneProductive);
            junePercents.add(JuneSad);
            junePercents.add(JuneAngry);
            junePercents.add(JuneAnxious);
            if (junePercents.size() > 1) {
                months.add("June");
            }
        }

        // Same steps on julyMoods. Only this month's entries make up the divisor, so a single "5"
        // entry gives sad 100 and zero for the rest.
        if (julyMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting July month
            for (int i = 0; i< julyMoods.size(); i++){
                if (julyMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (julyMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (julyMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (julyMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (julyMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (julyMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (julyMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float JulyPeaceful,JulyHappy,JulyTired,JulyProductive,JulySad,JulyAngry,JulyAnxious;
                JulyPeaceful =  (float) (monthPeacefulCount *100/ julyMoods.size());
                JulyHappy =  (float) (monthHappyCount *100/ julyMoods.size());
                JulyTired =  (float) (monthTiredCount *100/ julyMoods.size());
                JulyProductive =  (float) (monthProductiveCount *100/ julyMoods.size());
                JulySad =   (float) (monthSadCount *100/ julyMoods.size());
                JulyAngry =   (float) (monthAngryCount *100/ julyMoods.size());
                JulyAnxious =  (float) (monthAnxiousCount *100/ julyMoods.size());

            julyPercents.add(JulyPeaceful);
            julyPercents.add(JulyHappy);
            julyPercents.add(JulyTired);
            julyPercents.add( JulyProductive);
            julyPercents.add( JulySad);
            julyPercents.add( JulyAngry);
            julyPercents.add( JulyAnxious);
             if (julyPercents.size() > 1) {
                 months.add("July");
             }
        }

        // A month of four entries gives percentages in steps of 25. One each of "1" to "4" yields
        // 25 for each of those and 0 for the other three.
        if (augustMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting August month
            for (int i = 0; i< augustMoods.size(); i++){
                if (augustMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (augustMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (augustMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (augustMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (augustMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (augustMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (augustMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float AugustPeaceful,AugustHappy,AugustTired,AugustProductive,AugustSad,AugustAngry,AugustAnxious;
                AugustPeaceful =  (float) (monthPeacefulCount *100/ augustMoods.size());
                AugustHappy =  (float) (monthHappyCount *100/ augustMoods.size());
                AugustTired =  (float) (monthTiredCount *100/ augustMoods.size());
                AugustProductive =  (float) (monthProductiveCount *100/ augustMoods.size());
                AugustSad =   (float) (monthSadCount *100/ augustMoods.size());
                AugustAngry =   (float) (monthAngryCount *100/ augustMoods.size());
                AugustAnxious =  (float) (monthAnxiousCount *100/ augustMoods.size());

            augustPercents.add(AugustPeaceful);
            augustPercents.add(AugustHappy);
            augustPercents.add(AugustTired);
            augustPercents.add( AugustProductive);
            augustPercents.add( AugustSad);
            augustPercents.add( AugustAngry);
            augustPercents.add( AugustAnxious);
            if (augustPercents.size() > 1) {
                months.add("August");
            }
        }

        // With seven entries, one of each id, each value is 100 / 7 truncated to 14, and the seven
        // values total 98.
        if (septemberMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting September month
            for (int i = 0; i< septemberMoods.size(); i++){
                if (septemberMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (septemberMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (septemberMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (septemberMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (septemberMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (septemberMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (septemberMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float SeptemberPeaceful,SeptemberHappy,SeptemberTired,SeptemberProductive,SeptemberSad,SeptemberAngry,SeptemberAnxious;
                SeptemberPeaceful =  (float) (monthPeacefulCount *100/ septemberMoods.size());
                SeptemberHappy =  (float) (monthHappyCount *100/ septemberMoods.size());
                SeptemberTired =  (float) (monthTiredCount *100/ septemberMoods.size());
                SeptemberProductive =  (float) (monthProductiveCount *100/ septemberMoods.size());
                SeptemberSad =   (float) (monthSadCount *100/ septemberMoods.size());
                SeptemberAngry =   (float) (monthAngryCount *100/ septemberMoods.size());
                SeptemberAnxious =  (float) (monthAnxiousCount *100/ septemberMoods.size());

            septemberPercents.add(SeptemberPeaceful);
            septemberPercents.add(SeptemberHappy);
            septemberPercents.add(SeptemberTired);
            septemberPercents.add(SeptemberProductive);
            septemberPercents.add(SeptemberSad);
            septemberPercents.add(SeptemberAngry);
            septemberPercents.add(SeptemberAnxious);
            if (septemberPercents.size() > 1) {
                months.add("September");
            }
        }

        // Same steps on octoberMoods. Counters are cleared first, so October's values depend only
        // on its own entries.
        if (octoberMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting October month
            for (int i = 0; i< octoberMoods.size(); i++){
                if (octoberMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (octoberMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (octoberMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (octoberMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (octoberMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (octoberMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (octoberMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float OctoberPeaceful,OctoberHappy,OctoberTired,OctoberProductive,OctoberSad,OctoberAngry,OctoberAnxious;
                OctoberPeaceful =  (float) (monthPeacefulCount *100/ octoberMoods.size());
                OctoberHappy =  (float) (monthHappyCount *100/ octoberMoods.size());
                OctoberTired =  (float) (monthTiredCount *100/ octoberMoods.size());
                OctoberProductive =  (float) (monthProductiveCount *100/ octoberMoods.size());
                OctoberSad =   (float) (monthSadCount *100/ octoberMoods.size());
                OctoberAngry =   (float) (monthAngryCount *100/ octoberMoods.size());
                OctoberAnxious =  (float) (monthAnxiousCount *100/ octoberMoods.size());

            octoberPercents.add(OctoberPeaceful);
            octoberPercents.add(OctoberHappy);
            octoberPercents.add(OctoberTired);
            octoberPercents.add( OctoberProductive);
            octoberPercents.add( OctoberSad);
            octoberPercents.add( OctoberAngry);
            octoberPercents.add( OctoberAnxious);
            if (octoberPercents.size() > 1) {
                months.add("October");
            }
        }

        // Same steps on novemberMoods; the size check again keeps the divisor at least 1.
        if (novemberMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting November month
            for (int i = 0; i< novemberMoods.size(); i++){
                if (novemberMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (novemberMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (novemberMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (novemberMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (novemberMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (novemberMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (novemberMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float NovemberPeaceful,NovemberHappy,NovemberTired,NovemberProductive,NovemberSad,NovemberAngry,NovemberAnxious;
                NovemberPeaceful =  (float) (monthPeacefulCount *100/ novemberMoods.size());
                NovemberHappy =  (float) (monthHappyCount *100/ novemberMoods.size());
                NovemberTired =  (float) (monthTiredCount *100/ novemberMoods.size());
                NovemberProductive =  (float) (monthProductiveCount *100/ novemberMoods.size());
                NovemberSad =   (float) (monthSadCount *100/ novemberMoods.size());
                NovemberAngry =   (float) (monthAngryCount *100/ novemberMoods.size());
                NovemberAnxious =  (float) (monthAnxiousCount *100/ novemberMoods.size());

            novemberPercents.add(NovemberPeaceful);
            novemberPercents.add(NovemberHappy);
            novemberPercents.add(NovemberTired);
            novemberPercents.add( NovemberProductive);
            novemberPercents.add( NovemberSad);
            novemberPercents.add( NovemberAngry);
            novemberPercents.add( NovemberAnxious);
           if (novemberPercents.size() > 1) {
               months.add("November");
           }
        }

        // Last month block. After it, months names every month with at least one entry, in
        // calendar order.
        if (decemberMoods.size() != 0){
            clearMonthCounts();  // clear counts before starting December month
            for (int i = 0; i< decemberMoods.size(); i++){
                if (decemberMoods.get(i).equals("1")){
                    monthPeacefulCount++;
                } else if (decemberMoods.get(i).equals("2")){
                    monthHappyCount++;
                }else if (decemberMoods.get(i).equals("3")){
                    monthTiredCount++;
                }else if (decemberMoods.get(i).equals("4")){
                    monthProductiveCount++;
                }else if (decemberMoods.get(i).equals("5")){
                    monthSadCount++;
                }else if (decemberMoods.get(i).equals("6")){
                    monthAngryCount++;
                }else if (decemberMoods.get(i).equals("7")){
                    monthAnxiousCount++;
                }
            }
            float DecemberPeaceful,DecemberHappy,DecemberTired,DecemberProductive,DecemberSad,DecemberAngry,DecemberAnxious;
                DecemberPeaceful =  (float) (monthPeacefulCount *100/ decemberMoods.size());
                DecemberHappy =  (float) (monthHappyCount *100/ decemberMoods.size());
                DecemberTired =  (float) (monthTiredCount *100/ decemberMoods.size());
                DecemberProductive =  (float) (monthProductiveCount *100/ decemberMoods.size());
                DecemberSad =   (float) (monthSadCount *100/ decemberMoods.size());
                DecemberAngry =   (float) (monthAngryCount *100/ decemberMoods.size());
                DecemberAnxious =  (float) (monthAnxiousCount *100/ decemberMoods.size());

            decemberPercents.add(DecemberPeaceful);
            decemberPercents.add(DecemberHappy);
            decemberPercents.add(DecemberTired);
            decemberPercents.add( DecemberProductive);
            decemberPercents.add( DecemberSad);
            decemberPercents.add( DecemberAngry);
            decemberPercents.add( DecemberAnxious);
            if (decemberPercents.size() > 1) {
                months.add("December");
            }
        }

        // Prints the month names chosen for rows.
        Log.v("TAGGGG", "MONTH>>"+months);


        // Prints how many rows monthItems held before this call adds its rows.
        Log.v("DI",">>"+monthItems.size());

       // Builds one MonthItem per listed month. months holds only the twelve exact names added
       // above, so one branch always matches and item is never null when added.
       for (int i = 0; i < months.size(); i++){
            MonthItem item = null;
              if (months.get(i).equals("January")) {
                  // These reads need seven values in januaryPercents, which the January block
                  // guarantees before it lists the month.
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(0));
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(1));
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(2));
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(3));
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(4));
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(5));
                  Log.v("TAG", "LAYOUT WIEGHT January>>" + januaryPercents.get(6));
                  // Boxed Float values taken in mood id order, from index 0 to index 6.
                  Float PeacefulPerc =  januaryPercents.get(0);
                  Float HappyPerc = januaryPercents.get(1);
                  Float TiredPerc = januaryPercents.get(2);
                  Float ProductivePerc = januaryPercents.get(3);
                  Float SadPerc = januaryPercents.get(4);
                  Float AngryPerc =  januaryPercents.get(5);
                  Float AnxiousPerc = januaryPercents.get(6);
                  // String concatenation formats each Float with its decimal part, so 66 becomes
                  // "66.0". MonthItem receives these strings, not numbers.
                  String peaceful = PeacefulPerc + "";
                  String happy = HappyPerc + "";
                  String tired = TiredPerc + "";
                  String productive = ProductivePerc + "";
                  String sad = SadPerc + "";
                  String angry = AngryPerc + "";
                  String anxious = AnxiousPerc + "";

                  // Every row gets "1" as its first argument and a fixed year literal, which no row
                  // shows.
                  item = new MonthItem("1", peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020");
                      // checks for january
              }

            else if (months.get(i).equals("February")) {
                // Reads indexes 0 to 6 of februaryPercents, which the February block filled before
                // listing the month.
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT February>>" + februaryPercents.get(6));
                Float PeacefulPerc =  februaryPercents.get(0);
                Float HappyPerc =  februaryPercents.get(1);
                Float TiredPerc =  februaryPercents.get(2);
                Float ProductivePerc =  februaryPercents.get(3);
                Float SadPerc =  februaryPercents.get(4);
                Float AngryPerc =  februaryPercents.get(5);
                Float AnxiousPerc =  februaryPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                // Same argument order as January: the seven percent strings in mood id order, then
                // the month name.
                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for february

            }
                  else if (months.get(i).equals("March")) {
                       // marchPercents was built from the directly added marchMoods; its indexing
                       // matches the other months.
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(0));
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(1));
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(2));
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(3));
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(4));
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(5));
                       Log.v("TAG", "LAYOUT WIEGHT March>>" + marchPercents.get(6));
                       Float PeacefulPerc =  marchPercents.get(0);
                       Float HappyPerc =  marchPercents.get(1);
                       Float TiredPerc =  marchPercents.get(2);
                       Float ProductivePerc =  marchPercents.get(3);
                       Float SadPerc =  marchPercents.get(4);
                       Float AngryPerc =  marchPercents.get(5);
                       Float AnxiousPerc =  marchPercents.get(6);
                       String peaceful = PeacefulPerc + "";
                       String happy = HappyPerc + "";
                       String tired = TiredPerc + "";
                       String productive = ProductivePerc + "";
                       String sad = SadPerc + "";
                       String angry = AngryPerc + "";
                       String anxious = AnxiousPerc + "";

                      // Same argument order as the other months, with "March" as the month name.
                      item = new
                              MonthItem("1",
                              peaceful, happy, tired, productive, sad, angry,
                              anxious, months.get(i), "2020"); // checks for March

                  }

                  else if (months.get(i).equals("April")) {
                // Reads aprilPercents in mood id order, like the months before it.
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT April>>" + aprilPercents.get(6));
                Float PeacefulPerc =  aprilPercents.get(0);
                Float HappyPerc =  aprilPercents.get(1);
                Float TiredPerc =  aprilPercents.get(2);
                Float ProductivePerc =  aprilPercents.get(3);
                Float SadPerc =  aprilPercents.get(4);
                Float AngryPerc =  aprilPercents.get(5);
                Float AnxiousPerc =  aprilPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for April

            }

            else if (months.get(i).equals("May")) {
                // mayPercents was filled without a try block, but with the same seven appends, so
                // indexes 0 to 6 exist.
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT May>>" + mayPercents.get(6));
                Float PeacefulPerc =  mayPercents.get(0);
                Float HappyPerc =  mayPercents.get(1);
                Float TiredPerc =  mayPercents.get(2);
                Float ProductivePerc =  mayPercents.get(3);
                Float SadPerc =  mayPercents.get(4);
                Float AngryPerc =  mayPercents.get(5);
                Float AnxiousPerc =  mayPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for May

            }

            else if (months.get(i).equals("June")) {
                // Same reads on junePercents.
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT June>>" + junePercents.get(6));
                Float PeacefulPerc =  junePercents.get(0);
                Float HappyPerc =  junePercents.get(1);
                Float TiredPerc =  junePercents.get(2);
                Float ProductivePerc =  junePercents.get(3);
                Float SadPerc =  junePercents.get(4);
                Float AngryPerc =  junePercents.get(5);
                Float AnxiousPerc =  junePercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for June

            }

            else if (months.get(i).equals("July")) {
                // Same reads on julyPercents.
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT July>>" + julyPercents.get(6));
                Float PeacefulPerc =  julyPercents.get(0);
                Float HappyPerc =  julyPercents.get(1);
                Float TiredPerc =  julyPercents.get(2);
                Float ProductivePerc =  julyPercents.get(3);
                Float SadPerc =  julyPercents.get(4);
                Float AngryPerc =  julyPercents.get(5);
                Float AnxiousPerc =  julyPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for July

            }

            else if (months.get(i).equals("August")) {
                // Same reads on augustPercents.
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT August>>" + augustPercents.get(6));
                Float PeacefulPerc =  augustPercents.get(0);
                Float HappyPerc =  augustPercents.get(1);
                Float TiredPerc =  augustPercents.get(2);
                Float ProductivePerc =  augustPercents.get(3);
                Float SadPerc =  augustPercents.get(4);
                Float AngryPerc =  augustPercents.get(5);
                Float AnxiousPerc =  augustPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for August

            }

            else if (months.get(i).equals("September")) {
                // Same reads on septemberPercents.
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT September>>" + septemberPercents.get(6));
                Float PeacefulPerc =  septemberPercents.get(0);
                Float HappyPerc =  septemberPercents.get(1);
                Float TiredPerc =  septemberPercents.get(2);
                Float ProductivePerc =  septemberPercents.get(3);
                Float SadPerc =  septemberPercents.get(4);
                Float AngryPerc =  septemberPercents.get(5);
                Float AnxiousPerc =  septemberPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for September

            }

            else if (months.get(i).equals("October")) {
                // Same reads on octoberPercents.
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT October>>" + octoberPercents.get(6));
                Float PeacefulPerc =  octoberPercents.get(0);
                Float HappyPerc =  octoberPercents.get(1);
                Float TiredPerc =  octoberPercents.get(2);
                Float ProductivePerc =  octoberPercents.get(3);
                Float SadPerc =  octoberPercents.get(4);
                Float AngryPerc =  octoberPercents.get(5);
                Float AnxiousPerc =  octoberPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for October

            }

            else if (months.get(i).equals("November")) {
                // Same reads on novemberPercents.
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT November>>" + novemberPercents.get(6));
                Float PeacefulPerc =  novemberPercents.get(0);
                Float HappyPerc =  novemberPercents.get(1);
                Float TiredPerc =  novemberPercents.get(2);
                Float ProductivePerc =  novemberPercents.get(3);
                Float SadPerc =  novemberPercents.get(4);
                Float AngryPerc =  novemberPercents.get(5);
                Float AnxiousPerc =  novemberPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for November

            }

            else if (months.get(i).equals("December")) {
                // Same reads on decemberPercents, the last branch of the chain.
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(0));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(1));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(2));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(3));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(4));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(5));
                Log.v("TAG", "LAYOUT WIEGHT December>>" + decemberPercents.get(6));
                Float PeacefulPerc =  decemberPercents.get(0);
                Float HappyPerc =  decemberPercents.get(1);
                Float TiredPerc =  decemberPercents.get(2);
                Float ProductivePerc =  decemberPercents.get(3);
                Float SadPerc =  decemberPercents.get(4);
                Float AngryPerc =  decemberPercents.get(5);
                Float AnxiousPerc =  decemberPercents.get(6);
                String peaceful = PeacefulPerc + "";
                String happy = HappyPerc + "";
                String tired = TiredPerc + "";
                String productive = ProductivePerc + "";
                String sad = SadPerc + "";
                String angry = AngryPerc + "";
                String anxious = AnxiousPerc + "";

                item = new
                        MonthItem("1",
                        peaceful, happy, tired, productive, sad, angry,
                        anxious, months.get(i), "2020"); // checks for December

            }

                   // Rows are appended in loop order, so monthItems follows the calendar order of
                   // months.
                   monthItems.add(item);

        }

      // Tells the adapter its whole data set changed, so the RecyclerView rebinds and shows the
      // rows just added.
      monthsAdapter.notifyDataSetChanged();

    }

 }
