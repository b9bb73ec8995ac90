/*
 * Holds the attribute ids for the custom calendar view together with index constants that give
 * each attribute's position in that array.
 */
package app.calendar.ids;

public final class CalendarStyleableRes {

	/**
	 * Order matters: each index constant below is a position in this array, so reordering or
	 * inserting ids shifts the meaning of every later index.
	 */
	public static final int[] CustomCalendarView = { 0x7f040060, 0x7f040061,
			0x7f0400ba, 0x7f0400be, 0x7f0400bf, 0x7f0400c6, 0x7f0400c7,
			0x7f040235, 0x7f040236, 0x7f0402a1, 0x7f0402ba };

	/**
	 * Indices run from 0 here to 10 at the end, one per array entry, so the last valid index
	 * equals the array length minus one.
	 */
	public static final int CustomCalendarView_calendarBackgroundColor = 0;

	public static final int CustomCalendarView_calendarTitleTextColor = 1;

	public static final int CustomCalendarView_currentDayOfMonthColor = 2;

	public static final int CustomCalendarView_dayOfMonthTextColor = 3;

	public static final int CustomCalendarView_dayOfWeekTextColor = 4;

	public static final int CustomCalendarView_disabledDayBackgroundColor = 5;

	public static final int CustomCalendarView_disabledDayTextColor = 6;

	public static final int CustomCalendarView_selectedDayBackgroundColor = 7;

	public static final int CustomCalendarView_selectedDayTextColor = 8;

	public static final int CustomCalendarView_titleLayoutBackgroundColor = 9;

	public static final int CustomCalendarView_weekLayoutBackgroundColor = 10;

}
