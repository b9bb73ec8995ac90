/*
 * Drives the mood tracker under Robolectric: calendar cells coloured per mood, setting a day's
 * mood by drag and drop on MoodSetActivity, per-user storage in DataStore, and the premium
 * statistics for this year and the year before. setMood is the central helper: it taps a calendar
 * day, runs the set screen with synthetic drag events sent to its own drag listener, goes back,
 * and returns the tracker the app relaunches, which callers must use from then on. Expectations
 * rest on the current clock (YEAR, MONTH) and on the user id in AppPrefs, which setUp sets to
 * "u1".
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.Cursor;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ids.ViewIdRes;
import app.database.DataStore;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Mood tracker: calendar, setting a day's mood by drag and drop, year and previous-year statistics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoodTest {

    /**
     * Taken from the real clock, so the marks set in tests fall in the current month and year;
     * MONTH is the English name the screens are expected to show.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final String MONTH = new DateFormatSymbols(Locale.ENGLISH).getMonths()[Calendar.getInstance().get(Calendar.MONTH)];

    @Before
    public void setUp() {
        JoyHost.start();
        // Moods are stored per "user_id", so every test starts as u1.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("user_id", "u1");
    }

    @Test
    public void calendarShowsEachSetMoodAndADaySetAgainIsUpdated() {
        ActivityController<MoodTrackerActivity> tracker = Robolectric.buildActivity(MoodTrackerActivity.class).setup();
        // Day 1 gets two moods in a row (tv_mset1, then tv_mset2); the tracker is reassigned
        // because setMood returns a relaunched one.
        tracker = setMood(tracker, 0, 1, R.id.tv_mset1, R.id.tv_mset2);
        tracker = setMood(tracker, 0, 2, R.id.tv_mset5);

        assertEquals(R.drawable.bg_happy_round, background(day(tracker.get(), 1)));
        assertEquals(R.drawable.bg_sad_round, background(day(tracker.get(), 2)));
        // Setting day 1 twice left one row, holding the second mood.
        Cursor rows = new DataStore(tracker.get()).open().queryMoodsByUser("u1");
        // Two rows in total: day 1's second mood replaced its first, and day 2 has one. The first
        // row holds mood_id "2" (tv_mset2) and a date like "01/<month>/<year>".
        assertEquals(2, rows.getCount());
        assertEquals("2", rows.getString(rows.getColumnIndex("mood_id")));
        assertEquals("01/" + MONTH + "/" + YEAR, rows.getString(rows.getColumnIndex("date")));
        rows.close();

        // The month arrows move the grid, and the marks are still there on coming back.
        TextView title = tracker.get().findViewById(ViewIdRes.dateTitle);
        tracker.get().findViewById(ViewIdRes.leftButton).performClick();
        // One step back shows another month title; one step forward restores "<month> <year>" with
        // day 2's mark still drawn.
        assertFalse(title.getText().toString().startsWith(MONTH + " " + YEAR));
        tracker.get().findViewById(ViewIdRes.rightButton).performClick();
        assertEquals(MONTH + " " + YEAR, title.getText().toString());
        assertEquals(R.drawable.bg_sad_round, background(day(tracker.get(), 2)));
    }

    @Test
    public void anotherAccountSettingTheSameDayLeavesThisOnesMood() {
        ActivityController<MoodTrackerActivity> tracker = setMood(Robolectric.buildActivity(MoodTrackerActivity.class).setup(), 0, 1, R.id.tv_mset1);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("user_id", "u2");
        // u2 sets day 1 to tv_mset5 then tv_mset2, and sees the happy mark.
        tracker = setMood(Robolectric.buildActivity(MoodTrackerActivity.class).setup(), 0, 1, R.id.tv_mset5, R.id.tv_mset2);
        assertEquals(R.drawable.bg_happy_round, background(day(tracker.get(), 1)));
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("user_id", "u1");
        tracker = Robolectric.buildActivity(MoodTrackerActivity.class).setup();
        // Back as u1, day 1 still shows u1's peace mark (tv_mset1), so u2's write left u1's row
        // alone.
        assertEquals(R.drawable.bg_peace_round, background(day(tracker.get(), 1)));
    }

    @Test
    public void statisticsCountThisYearAndLastYearApart() throws Exception {
        JoyHost.buyPremium();
        ActivityController<MoodTrackerActivity> tracker = Robolectric.buildActivity(MoodTrackerActivity.class).setup();
        tracker = setMood(tracker, 0, 1, R.id.tv_mset2);
        tracker = setMood(tracker, 0, 2, R.id.tv_mset2);
        tracker = setMood(tracker, 0, 3, R.id.tv_mset5);
        // Twelve steps back lands on the same month of last year, so tv_mset7 counts only in the
        // previous-year statistics.
        tracker = setMood(tracker, 12, 4, R.id.tv_mset7);

        assertEquals(View.GONE, tracker.get().findViewById(R.id.id_img_lock).getVisibility());
        tracker.get().findViewById(R.id.btn_stats).performClick();
        Activity stats = open(tracker.get());
        assertTrue(stats instanceof MoodStatsActivity);
        // Two LOVING and one SAD this year: slices 20 and 10, and this month's row 66 % / 33 %.
        assertStats(stats, YEAR, new float[]{0, 20, 0, 0, 10, 0, 0}, new float[]{0, 66, 0, 0, 33, 0, 0});

        stats.findViewById(R.id.img_prev).performClick();
        Activity prev = open(stats);
        assertTrue(prev instanceof MoodStatsActivityPrev);
        // Last year holds a single ANXIOUS day: slice 10 in slot 6 and a 100 % row.
        assertStats(prev, YEAR - 1, new float[]{0, 0, 0, 0, 0, 0, 10}, new float[]{0, 0, 0, 0, 0, 0, 100});
        // Next on the previous-year screen finishes it, returning to this year's screen.
        prev.findViewById(R.id.img_next).performClick();
        assertTrue(prev.isFinishing());
    }

    @Test
    public void withoutPremiumTheLockOpensUnlockPremium() {
        MoodTrackerActivity tracker = Robolectric.buildActivity(MoodTrackerActivity.class).setup().get();
        // Without premium the stats button is hidden; the in-app purchase button opens the unlock
        // screen and finishes the tracker.
        assertEquals(View.GONE, tracker.findViewById(R.id.btn_stats).getVisibility());
        assertEquals(View.VISIBLE, tracker.findViewById(R.id.id_img_lock).getVisibility());
        tracker.findViewById(R.id.btn_stats_inapppurchase).performClick();
        assertEquals(UnlockPremiumActivity.class.getName(),
                shadowOf(tracker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tracker.isFinishing());
    }

    /**
     * Taps the day on the tracker's calendar after monthsBack taps on its back arrow, drags each mood label onto
     * the drop area of the MoodSetActivity that opens, goes back, and returns the tracker the app relaunches.
     */
    private static ActivityController<MoodTrackerActivity> setMood(ActivityController<MoodTrackerActivity> tracker,
                                                                   int monthsBack, int dayOfMonth, int... moods) {
        // Each back tap moves one month; the year expected below is YEAR - monthsBack / 12, so 0
        // means this year and 12 means last year.
        for (int i = 0; i < monthsBack; i++) {
            tracker.get().findViewById(ViewIdRes.leftButton).performClick();
        }
        day(tracker.get(), dayOfMonth).performClick();
        Intent intent = shadowOf(tracker.get()).getNextStartedActivity();
        // The day goes out zero-padded, so day 1 is sent as "01".
        assertEquals(String.format("%02d", dayOfMonth), intent.getStringExtra("selected_date"));
        assertEquals(String.valueOf(YEAR - monthsBack / 12), intent.getStringExtra("selected_year"));
        assertNotNull(intent.getStringExtra("selected_week_day"));
        // The tracker is paused and stopped as it would be behind the set screen, and restarted
        // once that screen finishes.
        tracker.pause().stop();
        MoodSetActivity set = Robolectric.buildActivity(MoodSetActivity.class, intent).setup().get();
        // The month name matches even 12 months back, because that lands on the same month.
        assertEquals(MONTH, ((TextView) set.findViewById(R.id.tv_set_month)).getText().toString());
        View drop = set.findViewById(R.id.rl_mood_drag_destination);
        // The listener the screen registered on the drop area gets the events the system's drag would send.
        View.OnDragListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(drop, "getListenerInfo"), "mOnDragListener");
        for (int mood : moods) {
            View label = set.findViewById(mood);
            // A touch down on a label starts its drag and hides it.
            label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertEquals(View.INVISIBLE, label.getVisibility());
            // The description's label carries the mood label's tag, the only mood data these built
            // events hold.
            ClipDescription description = new ClipDescription(label.getTag().toString(),
                    new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN});
            for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED,
                    DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
                listener.onDrag(drop, DragEventBuilder.newBuilder().setAction(action)
                        .setClipDescription(description).setResult(true).build());
            }
            // After DRAG_ENDED the label is visible again, ready for the next mood.
            assertEquals(View.VISIBLE, label.getVisibility());
        }
        set.findViewById(R.id.leftButton).performClick();
        assertTrue(set.isFinishing());
        tracker.restart().start().resume();
        // The tracker's next started Intent is the relaunch; building from it yields the screen
        // that shows the new marks.
        return Robolectric.buildActivity(MoodTrackerActivity.class, shadowOf(tracker.get()).getNextStartedActivity()).setup();
    }

    private static Activity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // visible() attaches the window, so the month list lays out rows that getChildAt can
            // return.
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The year label, the seven pie slices (mood order PEACE..ANXIOUS) and the single month row's segments. */
    private static void assertStats(Activity stats, int year, float[] slices, float[] percents) {
        // The year label carries a trailing space.
        assertEquals(year + " ", ((TextView) stats.findViewById(R.id.tv_year)).getText().toString());
        List<SliceValue> values = ((PieChartView) stats.findViewById(R.id.chart)).getPieChartData().getValues();
        assertEquals(7, values.size());
        for (int i = 0; i < 7; i++) {
            assertEquals(slices[i], values.get(i).getValue(), 0f);
        }
        // Slot 6 is drawn in the anxious colour, which confirms the slot order.
        assertEquals(stats.getColor(R.color.color_for_anxious), values.get(6).getColor());
        RecyclerView months = stats.findViewById(R.id.months_recycle_view);
        // Only months with moods have a row, so each year here has exactly one.
        assertEquals(1, months.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) months.getChildAt(0);
        assertEquals(MONTH, ((TextView) row.findViewById(R.id.tv_month_name)).getText().toString());
        int[] segments = {R.id.peace_tv, R.id.happy_tv, R.id.tired_tv, R.id.productive_tv, R.id.sad_tv, R.id.angry_tv, R.id.anxious_tv};
        for (int i = 0; i < 7; i++) {
            // Each segment's LinearLayout weight is its percentage, for example 66 for two of
            // three days.
            assertEquals(percents[i], ((LinearLayout.LayoutParams) row.findViewById(segments[i]).getLayoutParams()).weight, 0f);
        }
    }

    /** The cell of the given day in the month the calendar shows. */
    private static TextView day(Activity tracker, int dayOfMonth) {
        // Returns the first cell, row by row and left to right, whose text is the day number; it
        // fails the test if there is none.
        ViewGroup days = tracker.findViewById(ViewIdRes.daysContainer);
        for (int row = 0; row < days.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) days.getChildAt(row);
            for (int column = 0; column < week.getChildCount(); column++) {
                TextView cell = (TextView) week.getChildAt(column);
                if (cell.getText().toString().equals(String.valueOf(dayOfMonth))) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    private static int background(View cell) {
        // 0 means no background; otherwise the drawable resource the background was created from,
        // as recorded by Robolectric's shadow.
        return cell.getBackground() == null ? 0 : shadowOf(cell.getBackground()).getCreatedFromResId();
    }
}
