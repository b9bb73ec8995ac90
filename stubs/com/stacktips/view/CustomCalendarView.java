// Local stand-in for com.stacktips.view.CustomCalendarView (StackTips custom-calendar-view), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.stacktips.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.calendar.ids.CalendarStyleableRes;
import app.calendar.ids.ColorRes;
import app.calendar.ids.DrawableRes;
import app.calendar.ids.LayoutRes;
import app.calendar.ids.ViewIdRes;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.activity.MoodSetActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A month grid: a title row with month arrows, a weekday header and six week rows of seven day
 * cells (layouts and ids of app.calendar.ids). Days given a mood by markMood(..) show that mood's round
 * background; tapping a day of the shown month opens MoodSetActivity for it.
 */
public class CustomCalendarView extends LinearLayout {
    private final Calendar month = Calendar.getInstance();
    private final Map<String, String> moods = new HashMap<>();
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private CalendarListener listener;

    private final int calendarBackgroundColor;
    private final int calendarTitleTextColor;
    private final int currentDayOfMonthColor;
    private final int dayOfMonthTextColor;
    private final int dayOfWeekTextColor;
    private final int disabledDayBackgroundColor;
    private final int disabledDayTextColor;
    private final int selectedDayBackgroundColor;
    private final int selectedDayTextColor;
    private final int titleLayoutBackgroundColor;
    private final int weekLayoutBackgroundColor;

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int white = ContextCompat.getColor(context, ColorRes.white);
        int black = ContextCompat.getColor(context, ColorRes.black);
        TypedArray a = context.obtainStyledAttributes(attrs, CalendarStyleableRes.CustomCalendarView);
        calendarBackgroundColor = a.getColor(CalendarStyleableRes.CustomCalendarView_calendarBackgroundColor, white);
        calendarTitleTextColor = a.getColor(CalendarStyleableRes.CustomCalendarView_calendarTitleTextColor, black);
        currentDayOfMonthColor = a.getColor(CalendarStyleableRes.CustomCalendarView_currentDayOfMonthColor, black);
        dayOfMonthTextColor = a.getColor(CalendarStyleableRes.CustomCalendarView_dayOfMonthTextColor, black);
        dayOfWeekTextColor = a.getColor(CalendarStyleableRes.CustomCalendarView_dayOfWeekTextColor, black);
        disabledDayBackgroundColor = a.getColor(CalendarStyleableRes.CustomCalendarView_disabledDayBackgroundColor, white);
        disabledDayTextColor = a.getColor(CalendarStyleableRes.CustomCalendarView_disabledDayTextColor,
                ContextCompat.getColor(context, ColorRes.day_disabled_text_color));
        selectedDayBackgroundColor = a.getColor(CalendarStyleableRes.CustomCalendarView_selectedDayBackgroundColor, black);
        selectedDayTextColor = a.getColor(CalendarStyleableRes.CustomCalendarView_selectedDayTextColor, white);
        titleLayoutBackgroundColor = a.getColor(CalendarStyleableRes.CustomCalendarView_titleLayoutBackgroundColor, white);
        weekLayoutBackgroundColor = a.getColor(CalendarStyleableRes.CustomCalendarView_weekLayoutBackgroundColor, white);
        a.recycle();

        LayoutInflater.from(context).inflate(LayoutRes.custom_calendar_layout, this, true);
        setBackgroundColor(calendarBackgroundColor);
        findViewById(ViewIdRes.titleLayout).setBackgroundColor(titleLayoutBackgroundColor);
        findViewById(ViewIdRes.weekLayout).setBackgroundColor(weekLayoutBackgroundColor);
        ((TextView) findViewById(ViewIdRes.dateTitle)).setTextColor(calendarTitleTextColor);
        findViewById(ViewIdRes.leftButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        findViewById(ViewIdRes.rightButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    /** First column of the grid, e.g. Calendar.MONDAY. */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        refresh();
    }

    /** Whether the cells before and after the shown month show their dates (greyed) or stay blank. */
    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        refresh();
    }

    /** Shows the month of the given calendar. */
    public void refreshCalendar(Calendar calendar) {
        month.clear();
        month.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        refresh();
    }

    /**
     * Marks a day with a mood, "1" to "7", and paints it. The marks are kept, so they show again
     * whenever that month is shown. past and language are not needed to paint the day.
     */
    public void markMood(Date date, String moodId, int past, String language) {
        // The library has no such method and styles days through DayDecorator objects passed to
        // setDecorators; here past and language are ignored, and a mark for a day is replaced by a
        // later one and never cleared.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        moods.put(key(day), moodId);
        refresh();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    private void changeMonth(int step) {
        month.add(Calendar.MONTH, step);
        refresh();
        if (listener != null) {
            listener.onMonthChanged(month.getTime());
        }
    }

    private static String key(Calendar day) {
        return day.get(Calendar.YEAR) + "-" + day.get(Calendar.MONTH) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    private static String capitalized(String name) {
        return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }

    /** Month and weekday names of the app's language: Spanish for "es", otherwise English. */
    private DateFormatSymbols names() {
        boolean spanish = "es".equals(AppPrefs.getInstance(getContext()).getLanguage());
        return new DateFormatSymbols(spanish ? new Locale("es") : Locale.ENGLISH);
    }

    private void refresh() {
        DateFormatSymbols names = names();
        ((TextView) findViewById(ViewIdRes.dateTitle)).setText(
                capitalized(names.getMonths()[month.get(Calendar.MONTH)]) + " " + month.get(Calendar.YEAR));

        ViewGroup week = (ViewGroup) findViewById(ViewIdRes.weekLayout);
        for (int i = 0; i < 7; i++) {
            TextView header = (TextView) week.getChildAt(i);
            header.setText(capitalized(names.getShortWeekdays()[(firstDayOfWeek - 1 + i) % 7 + 1]));
            header.setTextColor(dayOfWeekTextColor);
        }

        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -((month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        String today = key(Calendar.getInstance());
        ViewGroup days = (ViewGroup) findViewById(ViewIdRes.daysContainer);
        for (int row = 0; row < 6; row++) {
            ViewGroup rowView = (ViewGroup) days.getChildAt(row);
            // A last row lying wholly in the next month is hidden.
            rowView.setVisibility(row > 0 && day.get(Calendar.MONTH) != month.get(Calendar.MONTH) ? GONE : VISIBLE);
            for (int column = 0; column < 7; column++) {
                bindDay((TextView) rowView.getChildAt(column), (Calendar) day.clone(), today);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void bindDay(final TextView cell, final Calendar day, String today) {
        if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            cell.setText(showOverflowDate ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
            cell.setTextColor(disabledDayTextColor);
            cell.setBackgroundColor(showOverflowDate ? disabledDayBackgroundColor : 0);
            cell.setOnClickListener(null);
            cell.setClickable(false);
            return;
        }
        cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        String mood = moods.get(key(day));
        int moodBackground = moodBackground(mood);
        if (moodBackground != 0) {
            cell.setBackgroundResource(moodBackground);
            cell.setTextColor(dayOfMonthTextColor);
        } else if (key(day).equals(today)) {
            cell.setBackgroundResource(DrawableRes.circle_bg);
            cell.setTextColor(currentDayOfMonthColor);
        } else {
            cell.setBackground(null);
            cell.setTextColor(dayOfMonthTextColor);
        }
        // A tap starts MoodSetActivity directly in this stub; the library instead marks the day as
        // selected and passes its date to the listener's onDateSelected.
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable selected = ContextCompat.getDrawable(getContext(), DrawableRes.circle_bg).mutate();
                selected.setTint(selectedDayBackgroundColor);
                cell.setBackground(selected);
                cell.setTextColor(selectedDayTextColor);
                openMoodSet(day.getTime());
            }
        });
    }

    private static int moodBackground(String mood) {
        if (mood == null) {
            return 0;
        }
        switch (mood) {
            case "1":
                return DrawableRes.bg_peace_round;
            case "2":
                return DrawableRes.bg_happy_round;
            case "3":
                return DrawableRes.bg_tired_round;
            case "4":
                return DrawableRes.bg_productive_round;
            case "5":
                return DrawableRes.bg_sad_round;
            case "6":
                return DrawableRes.bg_angry_round;
            case "7":
                return DrawableRes.bg_anxious_round;
            default:
                return 0;
        }
    }

    /**
     * Opens MoodSetActivity for the day: selected_date "05", selected_month the full month name
     * (English, or Spanish "Enero".."Diciembre" when the app language is "es"), selected_week_day
     * the full weekday name in that language, selected_year "2020".
     */
    private void openMoodSet(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        DateFormatSymbols names = names();
        Intent intent = new Intent(getContext(), MoodSetActivity.class);
        intent.putExtra("selected_date", String.format(Locale.ROOT, "%02d", day.get(Calendar.DAY_OF_MONTH)));
        intent.putExtra("selected_month", capitalized(names.getMonths()[day.get(Calendar.MONTH)]));
        intent.putExtra("selected_week_day", capitalized(names.getWeekdays()[day.get(Calendar.DAY_OF_WEEK)]));
        intent.putExtra("selected_year", String.format(Locale.ROOT, "%04d", day.get(Calendar.YEAR)));
        getContext().startActivity(intent);
    }
}
