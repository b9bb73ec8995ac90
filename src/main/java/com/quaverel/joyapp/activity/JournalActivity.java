/*
 * Keeps one writable database open for the screen and one JournalModel in page. Each navigation
 * step changes calendar and currentDate, or notePage, and then calls reloadPage. reloadPage looks
 * the row up by user "1", date and page number, inserts an empty row when none exists, and shows
 * its text. The TextWatcher writes every edit straight to that row by its id, so there is no save
 * button and no save step when leaving.
 */
package com.quaverel.joyapp.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.r;
import app.database.AutoDbOpenHelper;
import app.model.JournalModel;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Journal: one free-text page per date and page number (0 to 90) in Table_journal, opening on
 * page 0 of today. The date arrows move a day and go to page 0, the page arrows wrap as in
 * PlannerActivity. A page row is created when the page is first shown, and the text is saved on
 * every change.
 */
public class JournalActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays within 0..90 because both page arrows wrap; the date arrows reset it to 0.
     */
    public int notePage = 0;
    public EditText journalInput;
    public ImageView imvHome, imvInfo, imvBack, imvForward, imvNoteForward, imvNoteBack;
    public Button btnDate, btnPlanner;
    public LinearLayout infoLayout;
    /**
     * Moves one day per tap of a date arrow; currentDate is reformatted from it after each move.
     */
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    /** Day of calendar formatted with dateFormat; with notePage it selects the page. */
    public String currentDate;
    /** The page shown; every text change is written to its row. */
    public JournalModel page;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_journal);
        // Opened once here and shared by reloadPage, queryPage and the text watcher.
        database = new AutoDbOpenHelper(getApplicationContext()).getWritableDatabase();
        calendar = Calendar.getInstance();
        // Dates are stored and looked up as this exact text. A different pattern would match no
        // existing rows, and reloadPage would create new empty ones.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = dateFormat.format(calendar.getTime());

        journalInput = findViewById(R.id.et_journal);
        imvHome = findViewById(R.id.imv_home);
        imvInfo = findViewById(R.id.imv_info);
        infoLayout = findViewById(R.id.info_mgs_layout);
        btnDate = findViewById(R.id.btn_datej);
        imvBack = findViewById(R.id.imv_backj);
        imvForward = findViewById(R.id.imv_forwardj);
        btnPlanner = findViewById(R.id.btn_planner);
        imvNoteForward = findViewById(R.id.imv_forwardnotebook);
        imvNoteBack = findViewById(R.id.id_img_back);

        imvBack.setOnClickListener(this);
        imvForward.setOnClickListener(this);
        imvNoteForward.setOnClickListener(this);
        imvNoteBack.setOnClickListener(this);
        btnPlanner.setOnClickListener(this);
        imvHome.setOnClickListener(this);
        imvInfo.setOnClickListener(new View.OnClickListener() {
            // Starts false, so the first tap shows infoLayout.
            public boolean visible;

            @Override
            public void onClick(View v) {
                Transition transition = new Fade();
                transition.setDuration(800L);
                // visible is toggled before the transition starts, so the fade animates toward the
                // new state.
                visible = !visible;
                TransitionManager.beginDelayedTransition(infoLayout, transition);
                infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });

        // Loaded before the watcher is attached; later loads write the same text back.
        reloadPage();
        journalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // reloadPage reassigns page before its setText fires this, so each write goes to
                // the row currently shown.
                page.journalText = s.toString();
                ContentValues values = new ContentValues();
                values.put("shotttermtext", page.journalText);
                // The column names must match Table_journal as spelled. The row's autoId is passed
                // as text, so id 7 becomes "7".
                database.update("Table_journal", values, "journalautod=?", new String[]{"" + page.autoId});
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_backj:
            case R.id.imv_forwardj:
                // Moving to another day starts at page 0 of that day.
                notePage = 0;
                // Calendar.add rolls across month and year ends, so going back from the first of a
                // month lands on the last day of the previous month.
                calendar.add(Calendar.DATE, v.getId() == R.id.imv_forwardj ? 1 : -1);
                currentDate = dateFormat.format(calendar.getTime());
                reloadPage();
                break;
            case R.id.imv_forwardnotebook:
                // Pages 0 to 90: forward from 90 wraps to 0.
                notePage = notePage < 90 ? notePage + 1 : 0;
                reloadPage();
                break;
            case R.id.id_img_back:
                // Back from 0 wraps to 90.
                notePage = notePage != 0 ? notePage - 1 : 90;
                reloadPage();
                break;
            case R.id.btn_planner:
                // PlannerActivity's journal button finishes it and so returns here.
                startActivity(new Intent(JournalActivity.this, PlannerActivity.class));
                break;
            case R.id.imv_home:
                // Starts DashBoard without finishing this screen, so Back can return here.
                startActivity(new Intent(JournalActivity.this, DashBoard.class));
                break;
            default:
                break;
        }
    }

    /** Shows the page for currentDate and notePage, creating its row first if it is missing. */
    public void reloadPage() {
        // The lookup uses the currentDate and notePage already updated by onClick, so those must
        // be set before this runs.
        page = queryPage();
        if (page == null) {
            ContentValues values = new ContentValues();
            // Every journal row is created for user "1", and queryPage filters on the same value,
            // so the two must change together.
            values.put("userid", "1");
            values.put("shotttermtext", "");
            values.put("journalselectdate", currentDate);
            values.put("journalpagenumber", notePage);
            database.insert("Table_journal", null, values);
            // The row is read again so page carries the autoId the database assigned, which the
            // text watcher's update needs.
            page = queryPage();
        }
        Log.v("JOURNAL", ">>" + page);
        btnDate.setText(currentDate);
        journalInput.setText(page.journalText);
    }

    /** The stored page of user "1" for currentDate and notePage, or null. */
    public JournalModel queryPage() {
        Cursor cursor = database.rawQuery("SELECT * FROM Table_journal WHERE userid=? AND journalselectdate=? AND journalpagenumber=?",
                new String[]{"1", currentDate, "" + notePage});
        JournalModel model = null;
        // Only the first matching row is read; other rows with the same user, date and page are
        // ignored.
        if (cursor.moveToFirst()) {
            // Columns in schema order: journalautod, userid, shotttermtext, journalselectdate,
            // journalpagenumber.
            model = new JournalModel();
            model.autoId = cursor.getInt(0);
            model.userId = cursor.getString(1);
            model.journalText = cursor.getString(2);
            model.selectedDate = cursor.getString(3);
            model.pageNumber = cursor.getInt(4);
        }
        // The cursor is closed on both paths, whether or not a row was found.
        cursor.close();
        return model;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by r.getLocalizedContext becomes this activity's base, so every
        // resource lookup goes through it.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }
}
