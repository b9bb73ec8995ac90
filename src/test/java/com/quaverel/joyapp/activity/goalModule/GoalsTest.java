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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** GoalActivity as a user runs it: short-term (S) and long-term (L) goal cards, each a list of items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GoalsTest {
    public static final int S = R.id.horizontal_recycle_1, L = R.id.horizontal_recycle_2;
    ActivityController<GoalActivity> screen;

    @Before
    public void setUp() {
        JoyHost.start();
    }

    GoalActivity open() {
        screen = Robolectric.buildActivity(GoalActivity.class).setup().visible();
        JoyHost.idle(100);
        return screen.get();
    }

    /** Leaves with back, as the user does, and opens the screen again. */
    GoalActivity reopen() {
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        return open();
    }

    public static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    public static View card(Activity a, int id, int i) {
        list(a, id).scrollToPosition(i);
        JoyHost.idle(50);
        return list(a, id).findViewHolderForAdapterPosition(i).itemView;
    }

    public static RecyclerView items(Activity a, int id, int card) {
        return card(a, id, card).findViewById(R.id.idverticalrecycleview_short_term);
    }

    public static View row(Activity a, int id, int card, int r) {
        return items(a, id, card).findViewHolderForAdapterPosition(r).itemView;
    }

    public static EditText text(Activity a, int id, int card, int r) {
        return row(a, id, card, r).findViewById(R.id.et_write_note_1);
    }

    public static CheckBox tick(Activity a, int id, int card, int r) {
        return row(a, id, card, r).findViewById(R.id.idchecked);
    }

    public static int count(Activity a, int id, int card) {
        return items(a, id, card).getAdapter().getItemCount();
    }

    public static TextView header(Activity a, int id, int card) {
        return card(a, id, card).findViewById(R.id.idviewheader);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        JoyHost.idle(100);
    }

    /** Scrolls the cards one by one to the last and back, so card views are recycled and bound to other goals. */
    public static void scrollAwayAndBack(Activity a, int id) {
        for (int d : new int[]{272, -272}) {
            for (int i = 0; i < 6; i++) {
                list(a, id).scrollBy(d, 0);
            }
        }
    }

    @Test
    public void withoutPremiumOnlyThePurchasePanelShowsAndOpensUnlock() {
        GoalActivity goals = open();
        assertEquals(View.GONE, goals.findViewById(R.id.id_layout_normal).getVisibility());
        click(goals, R.id.id_layout_purchase_premium);
        assertEquals("com.quaverel.joyapp.activity.premium.UnlockPremiumActivity",
                shadowOf(goals).getNextStartedActivity().getComponent().getClassName());
        assertTrue(goals.isFinishing());
    }

    @Test
    public void openShowsDefaultGoalsWithFiveBlankItemsOnce() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        assertEquals(View.VISIBLE, goals.findViewById(R.id.id_layout_normal).getVisibility());
        goals = reopen();
        for (int id : new int[]{S, L}) {
            assertEquals(1, list(goals, id).getAdapter().getItemCount());
            assertEquals(5, count(goals, id, 0));
            assertEquals("", text(goals, id, 0, 4).getText().toString());
        }
        assertEquals("Short Term", header(goals, S, 0).getText().toString());
        assertEquals("Long Term", header(goals, L, 0).getText().toString());
    }

    @Test
    public void typedItemsAreThereAfterBackOrHome() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        click(goals, R.id.btn_short_term);
        text(goals, S, 0, 0).setText("Run");
        text(goals, S, 1, 0).setText("Swim");
        text(goals, L, 0, 1).setText("Read");
        goals = reopen();
        assertEquals("Run", text(goals, S, 0, 0).getText().toString());
        assertEquals("Swim", text(goals, S, 1, 0).getText().toString());
        assertEquals("Read", text(goals, L, 0, 1).getText().toString());
        text(goals, S, 0, 2).setText("Walk");
        click(goals, R.id.imv_home);
        assertEquals("com.quaverel.joyapp.DashBoard", shadowOf(goals).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
        assertEquals("Walk", text(open(), S, 0, 2).getText().toString());
    }

    @Test
    public void tickSurvivesReopen() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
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
        JoyHost.buyPremium();
        GoalActivity goals = open();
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
        JoyHost.buyPremium();
        GoalActivity goals = open();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_long_term);
        goals = reopen();
        for (int id : new int[]{S, L}) {
            assertEquals(2, list(goals, id).getAdapter().getItemCount());
            assertEquals(5, count(goals, id, 1));
            assertEquals(goals.getResources().getColor(R.color.colorPrimary),
                    ((ColorDrawable) header(goals, id, 1).getBackground()).getColor());
        }
        assertEquals("Long Term", header(goals, L, 1).getText().toString());
    }

    @Test
    public void deleteModeDeletesBeyondFiveAndClearsOtherwise() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.id_add_short_term_item);
        click(goals, R.id.id_add_short_term_item);
        for (int r : new int[]{1, 2, 6}) {
            text(goals, S, 0, r).setText("a" + r);
        }
        text(goals, S, 1, 1).setText("b1");
        text(goals, S, 1, 2).setText("b2");
        click(goals, R.id.img_delete_note);
        assertEquals(View.VISIBLE, row(goals, S, 0, 6).findViewById(R.id.img_cancel_1).getVisibility());
        assertEquals(View.INVISIBLE, row(goals, S, 0, 0).findViewById(R.id.img_cancel_1).getVisibility());
        row(goals, S, 0, 6).findViewById(R.id.img_cancel_1).performClick();
        JoyHost.idle(100);
        row(goals, S, 1, 1).findViewById(R.id.img_cancel_1).performClick();
        JoyHost.idle(100);
        row(goals, S, 1, 2).findViewById(R.id.img_cancel_1).performClick();
        JoyHost.idle(100);
        assertEquals(6, count(goals, S, 0));
        click(goals, R.id.img_delete_note);
        assertEquals(View.INVISIBLE, row(goals, S, 0, 1).findViewById(R.id.img_cancel_1).getVisibility());
        goals = reopen();
        assertEquals(6, count(goals, S, 0));
        assertEquals("a2", text(goals, S, 0, 2).getText().toString());
        assertEquals(5, count(goals, S, 1));
        assertEquals("", text(goals, S, 1, 1).getText().toString());
        assertEquals("", text(goals, S, 1, 2).getText().toString());
    }

    @Test
    public void goalIsRenamedRecolouredAndDeleted() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_long_term);
        click(goals, R.id.btn_long_term);
        assertEquals(View.GONE, card(goals, S, 0).findViewById(R.id.idchangeshadocolor).getVisibility());
        card(goals, S, 1).findViewById(R.id.idchangeshadocolor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.idtextname)).setText("Health");
        dialog.findViewById(R.id.id_imbge_color_3).performClick();
        card(goals, L, 1).findViewById(R.id.idchangeshadocolor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idsell_delete).performClick();
        goals = reopen();
        assertEquals("Health", header(goals, S, 1).getText().toString());
        assertEquals(goals.getResources().getColor(R.color.goal_color_3),
                ((ColorDrawable) header(goals, S, 1).getBackground()).getColor());
        assertEquals(2, list(goals, L).getAdapter().getItemCount());
    }

    @Test
    public void spanishHeadersOnTheFirstCardsAndGoalTextOnTheOthers() throws Exception {
        JoyHost.buyPremium();
        new AppPrefs(org.robolectric.RuntimeEnvironment.getApplication()).setLanguage("es");
        GoalActivity goals = open();
        click(goals, R.id.btn_short_term);
        assertEquals("Corto Plazo", header(goals, S, 0).getText().toString());
        assertEquals("Largo Plazo", header(goals, L, 0).getText().toString());
        assertEquals("Short Term", header(goals, S, 1).getText().toString());
    }

    @Test
    public void infoFadesInTheMessage() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        click(goals, R.id.imv_info);
        JoyHost.idle(800);
        assertEquals(View.VISIBLE, goals.findViewById(R.id.info_mgs_layout).getVisibility());
        click(goals, R.id.imv_info);
        assertEquals(View.GONE, goals.findViewById(R.id.info_mgs_layout).getVisibility());
    }

    /** The inner lists share one pool: a row reused for another card must not write into its old item. */
    @Test
    public void recycledRowsDoNotWriteIntoOtherItems() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        for (int i = 0; i < 5; i++) {
            click(goals, R.id.btn_short_term);
        }
        text(goals, S, 0, 0).setText("Run");
        tick(goals, S, 0, 0).performClick();
        scrollAwayAndBack(goals, S);
        for (int i = 0; i < 2; i++) {
            assertEquals("Run", text(goals, S, 0, 0).getText().toString());
            assertTrue(tick(goals, S, 0, 0).isChecked());
            assertEquals("", text(goals, S, 5, 0).getText().toString());
            assertFalse(tick(goals, S, 5, 0).isChecked());
            for (int c = 1; c < 6; c++) {
                assertEquals(View.VISIBLE, card(goals, S, c).findViewById(R.id.idchangeshadocolor).getVisibility());
            }
            goals = reopen();
        }
    }

    /** The add and the default-goal lookup use the card on screen, after a scroll, a reload or a reopen. */
    @Test
    public void positionsFollowTheCardOnScreen() throws Exception {
        JoyHost.buyPremium();
        GoalActivity goals = open();
        click(goals, R.id.btn_short_term);
        click(goals, R.id.btn_short_term);
        list(goals, S).smoothScrollToPosition(2);
        JoyHost.idle(2000);
        click(goals, R.id.img_delete_note);
        click(goals, R.id.id_add_short_term_item);
        assertEquals(6, count(goals, S, 0));
        list(goals, S).smoothScrollToPosition(2);
        JoyHost.idle(2000);
        goals = reopen();
        assertEquals(3, list(goals, S).getAdapter().getItemCount());
        click(goals, R.id.id_add_short_term_item);
        assertEquals(7, count(goals, S, 0));
        assertEquals(5, count(goals, S, 2));
    }
}
