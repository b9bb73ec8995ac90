/*
 * Integer view ids for the calendar's title text, day container, left and right buttons, and title
 * and week layouts.
 */
package app.calendar.ids;

public final class ViewIdRes {

	public static final int dateTitle = 2131361950;

	public static final int daysContainer = 2131361951;

	public static final int leftButton = 2131362257;

	public static final int rightButton = 2131362380;

	public static final int titleLayout = 2131362472;

	public static final int weekLayout = 2131362633;

}
