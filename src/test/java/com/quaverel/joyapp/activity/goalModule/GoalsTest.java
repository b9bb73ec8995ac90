/*
 * Drives GoalActivity in Robolectric through user actions and reads its views back. open and
 * openPaid build the screen, with premium bought first on the paid path, and keep the controller
 * in screen. reopen backs out and destroys that controller, so the next instance shows only what
 * was stored. The card, items and row helpers walk from a horizontal list of goal cards to one
 * card's inner item list and then to one row's widgets. Most tests act, call reopen and then
 * check, so each proves both the live screen and what a new instance loads.
 */
package com.quaverel.joyapp.activity.goalModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** GoalActivity as a user runs it: short-term (S) and long-term (L) goal cards, each a list of items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GoalsTest {
    /**
     * The two horizontal lists of goal cards; every helper takes one of these as its id argument.
     */
    public static final int S = R.id.horizontal_recycle_1, L = R.id.horizontal_recycle_2;
    /** Each list with its add-goal and add-item buttons. */
    static final int[][] LISTS = {{S, R.id.btn_short_term, R.id.id_add_short_term_item},
            {L, R.id.btn_long_term, R.id.id_add_long_term_item}};
    /**
     * Set by every open, so reopen and the tests that tear down by hand always act on the newest
     * instance.
     */
    ActivityController<GoalActivity> screen;

    /**
     * Runs before every test, ahead of any open, so each test starts from JoyHost.start's state.
     */
    @Before
    public void setUp() {
        JoyHost.start();
    }

    GoalActivity open() {
        // setup runs create, start and resume, and visible attaches the window so the lists lay
        // out and findViewHolderForAdapterPosition can find bound rows.
        screen = Robolectric.buildActivity(GoalActivity.class).setup().visible();
        JoyHost.idle(100);
        return screen.get();
    }

    GoalActivity openPaid() throws Exception {
        // Must come before open, because the screen is built only afterwards and chooses its
        // layout on creation (see the first test).
        JoyHost.buyPremium();
        return open();
    }

    /** Leaves with back, as the user does, and opens the screen again. */
    GoalActivity reopen() {
        // Pressing back first gives the activity the same exit path as a user before the
        // controller tears it down; a test that must avoid this path destroys the screen by hand
        // instead.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        return open();
    }

    public static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    public static int goals(Activity a, int id) {
        // Number of goal cards in that list, taken from the adapter rather than the views on
        // screen.
        return list(a, id).getAdapter().getItemCount();
    }

    public static View card(Activity a, int id, int i) {
        // The holder exists only once the card is laid out; the scroll and the idle bring it on
        // screen, otherwise the lookup gives null and itemView throws.
        list(a, id).scrollToPosition(i);
        JoyHost.idle(50);
        return list(a, id).findViewHolderForAdapterPosition(i).itemView;
    }

    static RecyclerView items(Activity a, int id, int card) {
        // The same inner list id is looked up in cards of both lists.
        return card(a, id, card).findViewById(R.id.idverticalrecycleview_short_term);
    }

    public static int count(Activity a, int id, int card) {
        return items(a, id, card).getAdapter().getItemCount();
    }

    public static View row(Activity a, int id, int card, int r) {
        // Unlike card, this never scrolls the inner list, so the row asked for must already be
        // laid out in the card.
        return items(a, id, card).findViewHolderForAdapterPosition(r).itemView;
    }

    public static String text(Activity a, int id, int card, int r) {
        return ((EditText) row(a, id, card, r).findViewById(R.id.et_write_note_1)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    public static void type(Activity a, int id, int card, int r, String s) {
        ((EditText) row(a, id, card, r).findViewById(R.id.et_write_note_1)).setText(s);
    }

    public static CheckBox tick(Activity a, int id, int card, int r) {
        return row(a, id, card, r).findViewById(R.id.idchecked);
    }

    /** The row's delete mark: its visibility, after a tap if asked. */
    public static int mark(Activity a, int id, int card, int r, boolean tap) {
        // Read after the optional tap, so the result shows the effect of that tap once the 100 ms
        // idle has let it settle.
        View mark = row(a, id, card, r).findViewById(R.id.img_cancel_1);
        if (tap) {
            mark.performClick();
            JoyHost.idle(100);
        }
        return mark.getVisibility();
    }

    public static String header(Activity a, int id, int card) {
        return ((TextView) card(a, id, card).findViewById(R.id.idviewheader)).getText().toString();
    }

    public static void assertColour(Activity a, int colour, int id, int card) {
        // Throws ClassCastException if the header background is not a ColorDrawable.
        assertEquals(a.getResources().getColor(colour),
                ((ColorDrawable) card(a, id, card).findViewById(R.id.idviewheader).getBackground()).getColor());
    }

    /** The card's colour button: its visibility, after a tap (which opens the goal dialog) if asked. */
    public static int colourButton(Activity a, int id, int card, boolean tap) {
        View button = card(a, id, card).findViewById(R.id.idchangeshadocolor);
        // There is no idle after the click; inDialog relies on the dialog already being the latest
        // one shown.
        if (tap) {
            button.performClick();
        }
        return button.getVisibility();
    }

    /** In the goal dialog: the name typed, if any, then a swatch or delete tapped. */
    public static void inDialog(String name, int tapped) {
        // Takes whichever dialog was shown last, so this must follow the colourButton tap that
        // opened it. A null name leaves the name field as it is.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.idtextname)).setText(name);
        }
        dialog.findViewById(tapped).performClick();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        JoyHost.idle(100);
    }

    public static String started(Activity a) {
        // Consumes the newest started intent, so a second call sees only later starts; if nothing
        // was started this throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Scrolls the cards one by one to the last and back, so card views are recycled and bound to other goals. */
    public static void scrollAwayAndBack(Activity a, int id) {
        // 6 steps of 272 px forward, then 6 back, with no idle between them, moving 1632 px each
        // way so that cards leave the screen and their views are rebound.
        for (int d : new int[]{272, -272}) {
            for (int i = 0; i < 6; i++) {
                list(a, id).scrollBy(d, 0);
            }
        }
    }

    /**
     * Without premium the normal layout stays GONE; tapping the purchase panel starts the unlock
     * screen and finishes this one.
     */
    @Test
    public void withoutPremiumOnlyThePurchasePanelShowsAndOpensUnlock() {
        GoalActivity goals = open();
        assertEquals(View.GONE, goals.findViewById(R.id.id_layout_normal).getVisibility());
        click(goals, R.id.id_layout_purchase_premium);
        assertEquals("com.quaverel.joyapp.activity.premium.UnlockPremiumActivity", started(goals));
        assertTrue(goals.isFinishing());
    }

    @Test
    public void openShowsDefaultGoalsWithFiveBlankItemsOnce() throws Exception {
        GoalActivity goals = openPaid();
        assertEquals(View.VISIBLE, goals.findViewById(R.id.id_layout_normal).getVisibility());
        // The reopen checks that the defaults are not added a second time: still 1 card per list,
        // with 5 items and the last one blank.
        goals = reopen();
        for (int id : new int[]{S, L}) {
            assertEquals(1, goals(goals, id));
            assertEquals(5, count(goals, id, 0));
            assertEquals("", text(goals, id, 0, 4));
        }
        assertEquals("Short Term", header(goals, S, 0));
        assertEquals("Long Term", header(goals, L, 0));
    }

    @Test
    public void typedItemsAreThereAfterReopen() throws Exception {
        // Afterwards S has 2 cards; the L add-item turns L card 0 into 6 items, so row 5 exists;
        // then L gets a second card.
        GoalActivity goals = openPaid();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.id_add_long_term_item);
        click(goals, R.id.btn_long_term);
        type(goals, S, 0, 0, "Run");
        type(goals, S, 1, 0, "Swim");
        type(goals, L, 0, 1, "Read");
        type(goals, L, 0, 5, "Sail");
        goals = reopen();
        assertEquals("Run", text(goals, S, 0, 0));
        assertEquals("Swim", text(goals, S, 1, 0));
        assertEquals("Read", text(goals, L, 0, 1));
        assertEquals("Sail", text(goals, L, 0, 5));
    }

    @Test
    public void tickSurvivesReopen() throws Exception {
        GoalActivity goals = openPaid();
        // A performClick toggles the box. Row 0 is checked to show that ticking row 1 leaves it
        // unchanged, and the untick is checked across one more reopen.
        tick(goals, S, 0, 1).performClick();
        tick(goals, L, 0, 3).performClick();
        goals = reopen();
        assertTrue(tick(goals, S, 0, 1).isChecked());
        assertFalse(tick(goals, S, 0, 0).isChecked());
        assertTrue(tick(goals, L, 0, 3).isChecked());
        tick(goals, L, 0, 3).performClick();
        assertFalse(tick(reopen(), L, 0, 3).isChecked());
    }

    @Test
    public void itemsAreAddedUpToTenThenRefused() throws Exception {
        GoalActivity goals = openPaid();
        // Both lists start at 5 items: clicks 1 to 5 bring each to 10, and click 6 is refused with
        // the toast; the reopen shows that the refused add was not stored.
        for (int i = 0; i < 6; i++) {
            click(goals, R.id.id_add_short_term_item);
            click(goals, R.id.id_add_long_term_item);
        }
        assertEquals("You have reached maximum limits", ShadowToast.getTextOfLatestToast());
        goals = reopen();
        assertEquals(10, count(goals, S, 0));
        assertEquals(10, count(goals, L, 0));
    }

    @Test
    public void addGoalMakesANewCardWithFiveBlankItems() throws Exception {
        GoalActivity goals = openPaid();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_long_term);
        goals = reopen();
        for (int id : new int[]{S, L}) {
            assertEquals(2, goals(goals, id));
            assertEquals(5, count(goals, id, 1));
            // A card made with the add-goal button gets the colorPrimary header.
            assertColour(goals, R.color.colorPrimary, id, 1);
        }
        assertEquals("Long Term", header(goals, L, 1));
    }

    @Test
    public void deleteModeDeletesBeyondFiveAndClearsOtherwise() throws Exception {
        GoalActivity goals = openPaid();
        // For each list: one new goal (card 1) and two items added to card 0, giving 7 rows,
        // numbered 0 to 6; then text goes into rows 1, 2 and 6 of card 0 and rows 1 and 2 of card
        // 1, and row 2 of card 1 is ticked.
        for (int[] l : LISTS) {
            click(goals, l[1]);
            click(goals, l[2]);
            click(goals, l[2]);
            for (int r : new int[]{1, 2, 6}) {
                type(goals, l[0], 0, r, "a" + r);
            }
            type(goals, l[0], 1, 1, "b1");
            type(goals, l[0], 1, 2, "b2");
            tick(goals, l[0], 1, 2).performClick();
        }
        // Enters delete mode for both lists; the blank row 0 shows no mark, while row 6 shows one.
        click(goals, R.id.img_delete_note);
        assertEquals(View.INVISIBLE, mark(goals, S, 0, 0, false));
        assertEquals(View.VISIBLE, mark(goals, S, 0, 6, false));
        for (int id : new int[]{S, L}) {
            // Row 6 of card 0 lies beyond the first five, so its mark removes it (7 to 6); the
            // marks on rows 1 and 2 of card 1 keep those rows but empty and untick them, as the
            // checks after reopen show.
            mark(goals, id, 0, 6, true);
            mark(goals, id, 1, 1, true);
            mark(goals, id, 1, 2, true);
            assertEquals(6, count(goals, id, 0));
        }
        // A second tap leaves delete mode, and the mark on row 1, which holds text, is hidden
        // again.
        click(goals, R.id.img_delete_note);
        assertEquals(View.INVISIBLE, mark(goals, S, 0, 1, false));
        goals = reopen();
        for (int id : new int[]{S, L}) {
            assertEquals(6, count(goals, id, 0));
            assertEquals("a2", text(goals, id, 0, 2));
            assertEquals(5, count(goals, id, 1));
            assertEquals("", text(goals, id, 1, 1) + text(goals, id, 1, 2));
            assertFalse(tick(goals, id, 1, 2).isChecked());
        }
    }

    @Test
    public void goalIsRenamedRecolouredAndDeleted() throws Exception {
        // S ends with 2 cards, L with 3. The default card 0 has no colour button, while card 1
        // gets a name and swatch 3 in S and is deleted in L, leaving 2 L cards.
        GoalActivity goals = openPaid();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_long_term);
        click(goals, R.id.btn_long_term);
        assertEquals(View.GONE, colourButton(goals, S, 0, false));
        colourButton(goals, S, 1, true);
        inDialog("Health", R.id.id_imbge_color_3);
        colourButton(goals, L, 1, true);
        inDialog(null, R.id.idsell_delete);
        goals = reopen();
        assertEquals("Health", header(goals, S, 1));
        assertColour(goals, R.color.goal_color_3, S, 1);
        assertEquals(2, goals(goals, L));
    }

    @Test
    public void spanishHeadersOnTheFirstCardsAndGoalTextOnTheOthers() throws Exception {
        // The language is stored before the screen is built. The default first cards show
        // translated headers, but the added card 1 shows its stored text, which is still English.
        new AppPrefs(RuntimeEnvironment.getApplication()).setLanguage("es");
        GoalActivity goals = openPaid();
        click(goals, R.id.btn_short_term);
        assertEquals("Corto Plazo", header(goals, S, 0));
        assertEquals("Largo Plazo", header(goals, L, 0));
        assertEquals("Short Term", header(goals, S, 1));
    }

    @Test
    public void infoFadesInAndHomeSavesThenOpensTheDashboard() throws Exception {
        GoalActivity goals = openPaid();
        click(goals, R.id.imv_info);
        // 800 ms lets the info panel's fade-in run before its visibility is read.
        JoyHost.idle(800);
        assertEquals(View.VISIBLE, goals.findViewById(R.id.info_mgs_layout).getVisibility());
        type(goals, S, 0, 2, "Walk");
        click(goals, R.id.imv_home);
        assertEquals("com.quaverel.joyapp.DashBoard", started(goals));
        // The screen is destroyed without back, so the Walk text found by the fresh open can only
        // have been saved by the home tap.
        screen.pause().stop().destroy();
        assertEquals("Walk", text(open(), S, 0, 2));
    }

    /** The inner lists share one pool: a row reused for another card must not write into its old item. */
    @Test
    public void recycledRowsDoNotWriteIntoOtherItems() throws Exception {
        GoalActivity goals = openPaid();
        // 5 new goals per list give 6 cards, indexes 0 to 5, so scrollAwayAndBack moves card 0 off
        // screen and its views get reused.
        for (int i = 0; i < 5; i++) {
            click(goals, R.id.btn_short_term);
            click(goals, R.id.btn_long_term);
        }
        for (int id : new int[]{S, L}) {
            type(goals, id, 0, 0, "Run");
            tick(goals, id, 0, 0).performClick();
            scrollAwayAndBack(goals, id);
        }
        // The first pass checks the live screen and the second checks the reopened one; card 5's
        // first row must still be blank and unticked.
        for (int i = 0; i < 2; i++) {
            for (int id : new int[]{S, L}) {
                assertEquals("Run", text(goals, id, 0, 0));
                assertTrue(tick(goals, id, 0, 0).isChecked());
                assertEquals("", text(goals, id, 5, 0));
                assertFalse(tick(goals, id, 5, 0).isChecked());
                for (int c = 1; c < 6; c++) {
                    assertEquals(View.VISIBLE, colourButton(goals, id, c, false));
                }
            }
            goals = reopen();
        }
    }

    /** The add and the default-goal lookup use the card on screen, after a scroll, a reload or a reopen. */
    @Test
    public void positionsFollowTheCardOnScreen() throws Exception {
        // S gets 3 cards, and the smooth scroll, given 2000 ms to finish, puts card 2 on screen.
        GoalActivity goals = openPaid();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_short_term);
        list(goals, S).smoothScrollToPosition(2);
        JoyHost.idle(2000);
        // Toggling delete mode reloads the list, which shows card 0 again, so the following add
        // goes to card 0 (5 to 6) and not to card 2.
        click(goals, R.id.img_delete_note);
        click(goals, R.id.id_add_short_term_item);
        assertEquals(6, count(goals, S, 0));
        list(goals, S).smoothScrollToPosition(2);
        JoyHost.idle(2000);
        // A reopen with card 2 scrolled into view still starts on card 0: the add gives 7 there,
        // and card 2 keeps its 5 items.
        goals = reopen();
        assertEquals(3, goals(goals, S));
        click(goals, R.id.id_add_short_term_item);
        assertEquals(7, count(goals, S, 0));
        assertEquals(5, count(goals, S, 2));
    }

    /** A reload shows the first card again: the next add, also after a goal deleted in the dialog, goes to it. */
    @Test
    public void addAfterAReloadGoesToTheFirstCard() throws Exception {
        GoalActivity goals = openPaid();
        for (int[] l : LISTS) {
            click(goals, l[1]);
            click(goals, l[1]);
            list(goals, l[0]).smoothScrollToPosition(2);
            JoyHost.idle(2000);
            // With card 2 on screen the first add goes to card 2 and reloads the list; the second
            // add then goes to card 0, so card 0 has 6 and not 7.
            click(goals, l[2]);
            click(goals, l[2]);
            assertEquals(6, count(goals, l[0], 0));
            list(goals, l[0]).smoothScrollToPosition(2);
            JoyHost.idle(2000);
            // Deleting card 2 through the dialog also reloads the list, so the next add goes to
            // card 0, giving 7.
            colourButton(goals, l[0], 2, true);
            inDialog(null, R.id.idsell_delete);
            click(goals, l[2]);
            assertEquals(7, count(goals, l[0], 0));
        }
    }
}
