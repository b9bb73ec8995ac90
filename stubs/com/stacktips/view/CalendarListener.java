// Local stand-in for com.stacktips.view.CustomCalendarView (StackTips custom-calendar-view), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.stacktips.view;

import java.util.Date;

/** Told the first day of the newly shown month after a month arrow is tapped. */
public interface CalendarListener {
    /**
     * Only onMonthChanged exists in this stub; the library's listener also has onDateSelected,
     * called when a day is tapped.
     */
    void onMonthChanged(Date date);
}
