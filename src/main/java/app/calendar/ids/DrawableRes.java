/*
 * Integer drawable resource ids for a circle background, the flecha_dcha and flecha_izq images,
 * and a round background per mood in a base and a _new form.
 */
package app.calendar.ids;

public final class DrawableRes {

	public static final int circle_bg = 2131230964;

	public static final int flecha_dcha = 2131231009;

	public static final int flecha_izq = 2131231010;

	/**
	 * Seven moods, each with a base id and a _new id exactly one above it, for example 2131230819
	 * and 2131230820 here; keep the pairs adjacent when editing.
	 */
	public static final int bg_angry_round = 2131230819;

	public static final int bg_angry_round_new = 2131230820;

	public static final int bg_anxious_round = 2131230821;

	public static final int bg_anxious_round_new = 2131230822;

	public static final int bg_happy_round = 2131230823;

	public static final int bg_happy_round_new = 2131230824;

	public static final int bg_peace_round = 2131230825;

	public static final int bg_peace_round_new = 2131230826;

	public static final int bg_productive_round = 2131230828;

	public static final int bg_productive_round_new = 2131230829;

	public static final int bg_sad_round = 2131230830;

	public static final int bg_sad_round_new = 2131230831;

	public static final int bg_tired_round = 2131230832;

	public static final int bg_tired_round_new = 2131230833;
	
}
