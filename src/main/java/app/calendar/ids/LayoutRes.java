/*
 * Integer layout resource ids for the calendar's main, title and weeks layouts and six numbered
 * week layouts.
 */
package app.calendar.ids;

public final class LayoutRes {

	public static final int custom_calendar_layout = 2131558470;

	public static final int custom_calendar_title_layout = 2131558471;

	public static final int custom_calendar_weeks_layout = 2131558472;

	/**
	 * Week layouts 1 to 6 have consecutive ids, 2131558525 through 2131558530.
	 */
	public static final int roboto_calendar_week_1 = 2131558525;

	public static final int roboto_calendar_week_2 = 2131558526;

	public static final int roboto_calendar_week_3 = 2131558527;

	public static final int roboto_calendar_week_4 = 2131558528;

	public static final int roboto_calendar_week_5 = 2131558529;

	public static final int roboto_calendar_week_6 = 2131558530;

}
