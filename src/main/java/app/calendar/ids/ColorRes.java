/*
 * Integer color resource ids: a disabled-day text color, black, white and seven mood-named colors.
 */
package app.calendar.ids;

public final class ColorRes {

	public static final int day_disabled_text_color = 2131099719;
	public static final int black = 2131099679;
	public static final int white = 2131099834;
	/**
	 * The seven mood colors have consecutive ids, from 2131099698 here to 2131099704 for
	 * tired_sick.
	 */
	public static final int color_for_angry_grumy = 2131099698;
	public static final int color_for_anxious = 2131099699;
	public static final int color_for_happy_loving = 2131099700;
	public static final int color_for_peaceful_relaxed = 2131099701;
	public static final int color_for_productive_motivated = 2131099702;
	public static final int color_for_sad_gloomy = 2131099703;
	public static final int color_for_tired_sick = 2131099704;

}
