/*
 * Drives HorizontalGoalActvity on a tall w360dp-h1500dp screen through helpers shared with
 * GoalsTest, which address a row by S or L, a goal index and a row index. Most tests type or tick,
 * then call leave, which presses back, answers the save dialog and reopens a new activity, so each
 * check after leave reads what was stored rather than what was typed. The screen field holds the
 * current controller and is replaced on every open, so tests must keep using the activity leave
 * returns. The cases cover default goals, item limits, delete mode, renaming and recolouring,
 * language, and rows reused across goals.
 */
package com.quaverel.joyapp.activity.GoalModul;

import static com.quaverel.joyapp.activity.goalModule.GoalsTest.L;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.S;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.assertColour;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.click;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.colourButton;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.count;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.goals;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.header;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.inDialog;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.list;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.mark;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.scrollAwayAndBack;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.started;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.text;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.tick;
import static com.quaverel.joyapp.activity.goalModule.GoalsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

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
import org.robolectric.shadows.ShadowAlertDialog;

/** HorizontalGoalActvity as a user runs it: goals in colours, item slots, and the save dialog on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class HorizontalGoalsTest {
    /**
     * Current controller; leave destroys it and open replaces it.
     */
    ActivityController<HorizontalGoalActvity> screen;

    @Before
    public void setUp() {
        JoyHost.start();
    }

    HorizontalGoalActvity open() {
        screen = Robolectric.buildActivity(HorizontalGoalActvity.class).setup().visible();
        // 100 ms of looper time lets the lists bind their rows before the helpers look them up.
        JoyHost.idle(100);
        return screen.get();
    }

    /** Back, then the save dialog: the short-term box ticked or not, then OK; the screen is opened again. */
    HorizontalGoalActvity leave(boolean saveShortTerm) {
        screen.get().onBackPressed();
        // The newest alert dialog is the save prompt; item 0 is the short-term box, and without it
        // typed short-term text is dropped while long-term text is kept.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (saveShortTerm) {
            shadowOf(dialog).clickOnItem(0);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JoyHost.idle(100);
        // OK must finish the screen; it is then torn down by hand, so the next open is a new
        // activity that reads saved data.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        return open();
    }

    @Test
    public void opensWithColouredDefaultGoalsOfFiveSlots() {
        open();
        // Leaving once with nothing typed reopens on the stored defaults: one goal each, 5 slots,
        // coloured primary and purple.
        HorizontalGoalActvity goals = leave(false);
        assertEquals("Short Term", header(goals, S, 0));
        assertColour(goals, R.color.colorPrimary, S, 0);
        assertEquals("Long Term", header(goals, L, 0));
        assertColour(goals, R.color.purple, L, 0);
        for (int id : new int[]{S, L}) {
            assertEquals(1, goals(goals, id));
            assertEquals(5, count(goals, id, 0));
        }
    }

    @Test
    public void shortTermTextIsSavedWhenTheDialogSaysSoLongTermAsTyped() {
        HorizontalGoalActvity goals = open();
        // Leaving without the box loses "Run" but keeps "Read"; with the box "Swim" is kept.
        type(goals, S, 0, 0, "Run");
        type(goals, L, 0, 1, "Read");
        goals = leave(false);
        assertEquals("", text(goals, S, 0, 0));
        assertEquals("Read", text(goals, L, 0, 1));
        type(goals, S, 0, 0, "Swim");
        assertEquals("Swim", text(leave(true), S, 0, 0));
    }

    @Test
    public void tickSurvivesReopen() {
        HorizontalGoalActvity goals = open();
        type(goals, S, 0, 1, "Run");
        type(goals, L, 0, 2, "Read");
        goals = leave(true);
        // Ticks are kept even when leaving without the box; the untouched row 0 stays unticked.
        tick(goals, S, 0, 1).performClick();
        tick(goals, L, 0, 2).performClick();
        goals = leave(false);
        assertTrue(tick(goals, S, 0, 1).isChecked());
        assertTrue(tick(goals, L, 0, 2).isChecked());
        assertFalse(tick(goals, S, 0, 0).isChecked());
    }

    @Test
    public void itemsAreAddedUpToTenThenRefused() {
        HorizontalGoalActvity goals = open();
        // Six taps on each add button from 5 slots would make 11, but the count stops at 10, so
        // rows 5 and 9 exist and hold their text.
        for (int i = 0; i < 6; i++) {
            click(goals, R.id.id_add_short_term_item);
            click(goals, R.id.id_add_long_term_item);
        }
        type(goals, S, 0, 5, "six");
        type(goals, L, 0, 9, "ten");
        goals = leave(true);
        assertEquals(10, count(goals, S, 0));
        assertEquals(10, count(goals, L, 0));
        assertEquals("six", text(goals, S, 0, 5));
        assertEquals("ten", text(goals, L, 0, 9));
    }

    /** Beyond five rows a row is deleted and the later slots move up; at five it is cleared in its own goal. */
    @Test
    public void deleteModeDeletesBeyondFiveAndClearsOtherwise() {
        // S grows to 7 rows, with text in rows 1, 2 and 6; L grows to 6 rows, with text in rows 1
        // and 5.
        HorizontalGoalActvity goals = open();
        click(goals, R.id.id_add_short_term_item);
        click(goals, R.id.id_add_short_term_item);
        click(goals, R.id.id_add_long_term_item);
        for (int r : new int[]{1, 2, 6}) {
            type(goals, S, 0, r, "s" + r);
        }
        type(goals, L, 0, 1, "l1");
        type(goals, L, 0, 5, "l5");
        goals = leave(true);
        click(goals, R.id.img_delete_note);
        // In delete mode only rows beyond the first five show a mark.
        assertEquals(View.VISIBLE, mark(goals, S, 0, 6, false));
        assertEquals(View.INVISIBLE, mark(goals, S, 0, 0, false));
        tick(goals, S, 0, 1).performClick();
        tick(goals, S, 0, 2).performClick();
        // Trace for S: 7 rows, so marking row 1 deletes s1 and s2 moves up with its tick; at 6
        // rows row 5 (s6) is deleted; at 5 rows marking row 1 clears it, and "x" is typed there.
        mark(goals, S, 0, 1, true);
        assertTrue(tick(goals, S, 0, 1).isChecked());
        mark(goals, S, 0, 5, true);
        mark(goals, S, 0, 1, true);
        type(goals, S, 0, 1, "x");
        tick(goals, L, 0, 1).performClick();
        tick(goals, L, 0, 2).performClick();
        // Trace for L: 6 rows, so marking row 1 deletes l1 and the ticked empty row moves up; at 5
        // rows row 4 (l5) is cleared and "y" is typed there.
        mark(goals, L, 0, 1, true);
        assertTrue(tick(goals, L, 0, 1).isChecked());
        mark(goals, L, 0, 4, true);
        type(goals, L, 0, 4, "y");
        goals = leave(true);
        assertEquals(5, count(goals, S, 0));
        assertEquals("x", text(goals, S, 0, 1));
        assertEquals("", text(goals, S, 0, 4));
        assertEquals(5, count(goals, L, 0));
        assertEquals("", text(goals, L, 0, 1));
        assertEquals("y", text(goals, L, 0, 4));
    }

    /** Long-term rows deleted one after another beyond five: each tap deletes its own row. */
    @Test
    public void longTermRowsAreDeletedOneAfterAnother() {
        HorizontalGoalActvity goals = open();
        for (int i = 0; i < 3; i++) {
            click(goals, R.id.id_add_long_term_item);
        }
        // Eight rows l0 to l7.
        for (int r = 0; r < 8; r++) {
            type(goals, L, 0, r, "l" + r);
        }
        goals = leave(false);
        click(goals, R.id.img_delete_note);
        tick(goals, L, 0, 1).performClick();
        // Each mark uses current positions: deleting row 0 (l0) moves l2 to row 1, which goes
        // next, and then l7 sits in row 5, leaving l1, l3, l4, l5, l6.
        for (int r : new int[]{0, 1, 5}) {
            mark(goals, L, 0, r, true);
        }
        goals = leave(false);
        assertEquals(5, count(goals, L, 0));
        String[] left = {"l1", "l3", "l4", "l5", "l6"};
        for (int r = 0; r < 5; r++) {
            assertEquals(left[r], text(goals, L, 0, r));
        }
    }

    @Test
    public void goalIsRenamedRecolouredAndDeletedWithItsItems() {
        HorizontalGoalActvity goals = open();
        // Three short-term goals and two long-term ones; text goes into short-term goals 1 and 2.
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_long_term);
        type(goals, S, 1, 0, "one");
        type(goals, S, 2, 0, "two");
        goals = leave(true);
        assertEquals("one", text(goals, S, 1, 0));
        // The first goal has no colour button; later goals open the dialog that renames, recolours
        // or deletes.
        assertEquals(View.GONE, colourButton(goals, S, 0, false));
        colourButton(goals, S, 1, true);
        inDialog("Health", R.id.id_imbge_color_3);
        colourButton(goals, L, 1, true);
        inDialog(null, R.id.id_imbge_color_5);
        goals = leave(false);
        assertEquals("Health", header(goals, S, 1));
        assertColour(goals, R.color.goal_color_3, S, 1);
        assertColour(goals, R.color.goal_color_5, L, 1);
        colourButton(goals, S, 1, true);
        // Deleting short-term goal 1 removes it with its items, so "two" moves to index 1.
        inDialog(null, R.id.idsell_delete);
        colourButton(goals, L, 1, true);
        inDialog(null, R.id.idsell_delete);
        goals = leave(false);
        assertEquals(2, goals(goals, S));
        assertEquals("two", text(goals, S, 1, 0));
        assertEquals(1, goals(goals, L));
    }

    @Test
    public void spanishHeadersOnTheFirstCards() {
        // The language is set before opening, so the default headers come out in Spanish.
        new AppPrefs(RuntimeEnvironment.getApplication()).setLanguage("es");
        HorizontalGoalActvity goals = open();
        assertEquals("Corto Plazo", header(goals, S, 0));
        assertEquals("Largo Plazo", header(goals, L, 0));
    }

    @Test
    public void infoFadesInAndHomeOpensTheDashboard() {
        HorizontalGoalActvity goals = open();
        click(goals, R.id.imv_info);
        // 800 ms lets the info panel's fade finish before its visibility is checked.
        JoyHost.idle(800);
        assertEquals(View.VISIBLE, goals.findViewById(R.id.info_mgs_layout).getVisibility());
        click(goals, R.id.imv_home);
        assertEquals("com.quaverel.joyapp.DashBoard", started(goals));
    }

    /** The inner lists share one pool: a row reused for another goal must not write into its old item. */
    @Test
    public void recycledRowsDoNotWriteIntoOtherItems() {
        HorizontalGoalActvity goals = open();
        // Five more goals each give enough cards for rows to be reused when scrolled.
        for (int i = 0; i < 5; i++) {
            click(goals, R.id.btn_short_term);
            click(goals, R.id.btn_long_term);
        }
        type(goals, S, 0, 0, "Run");
        type(goals, L, 0, 0, "Read");
        goals = leave(true);
        for (int id : new int[]{S, L}) {
            tick(goals, id, 0, 0).performClick();
            type(goals, id, 0, 1, "Swim");
            scrollAwayAndBack(goals, id);
        }
        // The checks run twice, once on screen and once after a save and reopen: goal 0 keeps its
        // text and tick, goal 5 stays empty and unticked, and goals 1 to 5 show colour buttons.
        for (int i = 0; i < 2; i++) {
            for (int id : new int[]{S, L}) {
                assertEquals(id == S ? "Run" : "Read", text(goals, id, 0, 0));
                assertEquals("Swim", text(goals, id, 0, 1));
                assertTrue(tick(goals, id, 0, 0).isChecked());
                assertEquals("", text(goals, id, 5, 0));
                assertFalse(tick(goals, id, 5, 0).isChecked());
                for (int c = 1; c < 6; c++) {
                    assertEquals(View.VISIBLE, colourButton(goals, id, c, false));
                }
            }
            goals = leave(true);
        }
    }

    /** The add uses the card on screen after a scroll and a reopen, and a reopen makes no second default goal. */
    @Test
    public void positionsFollowTheCardOnScreen() {
        HorizontalGoalActvity goals = open();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_short_term);
        // 2000 ms of looper time lets the smooth scroll finish before leaving.
        list(goals, S).smoothScrollToPosition(2);
        JoyHost.idle(2000);
        goals = leave(false);
        // Reopening makes no extra default goal; after it the add grows goal 0 to 6 rows and
        // leaves goal 2 at 5.
        assertEquals(3, goals(goals, S));
        click(goals, R.id.id_add_short_term_item);
        assertEquals(6, count(goals, S, 0));
        assertEquals(5, count(goals, S, 2));
    }

    /** Short-term notes typed and not yet saved stay on their goal's rows through each reload, and OK saves them. */
    @Test
    public void unsavedNotesSurviveReloads() {
        HorizontalGoalActvity goals = open();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_short_term);
        type(goals, S, 0, 0, "Run");
        // "Swim" is typed in goal 2, so once goal 1 is deleted it must follow its goal to index 1.
        type(goals, S, 2, 1, "Swim");
        // The add and the two delete-mode taps each reload the list, and the unsaved text must
        // survive every reload.
        click(goals, R.id.id_add_short_term_item);
        click(goals, R.id.img_delete_note);
        click(goals, R.id.img_delete_note);
        colourButton(goals, S, 1, true);
        inDialog(null, R.id.idsell_delete);
        JoyHost.idle(100);
        assertEquals("Run", text(goals, S, 0, 0));
        assertEquals("Swim", text(goals, S, 1, 1));
        goals = leave(true);
        assertEquals("Run", text(goals, S, 0, 0));
        assertEquals("Swim", text(goals, S, 1, 1));
    }
}
