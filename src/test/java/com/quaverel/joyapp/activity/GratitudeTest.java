/*
 * Drives the gratitude screens through Robolectric: the five entries, the empty-entry dialog, the
 * heart fold, the let-go screen behind the premium check, the info panel and home. Tests start
 * screens through JoyHost or Robolectric.buildActivity and follow each click with the screen it
 * opened, either by the class tap returns or by the Intent that Robolectric's shadow recorded.
 * JoyHost.start runs before each test and JoyHost.buyPremium turns on the paid path. The let-go
 * tests feed synthetic DragEvents straight to the fire view, and they check each MediaPlayer
 * against the END state of Robolectric's ShadowMediaPlayer.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.dialogs.DialogForGratitudeActivity;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Gratitude: five entries, the heart fold, letting go behind the purchase check, info and home. */
@RunWith(RobolectricTestRunner.class)
public class GratitudeTest {

    @Before
    public void setUp() {
        JoyHost.start();
    }

    /**
     * Clicks the view with the given id and passes the screen and 100 to JoyHost.next; the tests
     * compare the returned Activity's class with the screen the click should open.
     */
    private static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return JoyHost.next(screen, 100);
    }

    /**
     * Fills the five entry fields in order, so texts must hold at least five strings; index i goes
     * to the i-th field.
     */
    private static void write(Activity screen, String... texts) {
        int[] ids = {R.id.edt_gt1, R.id.edt_gt2, R.id.edt_gt3, R.id.edt_gt4, R.id.edt_gt5};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(texts[i]);
        }
    }

    @Test
    public void fiveGratitudesOpenTheHeartFoldAndAnEmptyOneItsMessage() throws Exception {
        Activity dashboard = JoyHost.open(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class), 100);
        Activity gratitude = tap(dashboard, R.id.imv_third1);
        assertEquals(GratitudeActivity.class, gratitude.getClass());

        // With all five fields untouched, the dialog names entry 1, the first empty one.
        Activity dialog = tap(gratitude, R.id.imv_next);
        assertEquals(DialogForGratitudeActivity.class, dialog.getClass());
        assertEquals(gratitude.getString(R.string.et_item_1_empty_msg),
                ((TextView) dialog.findViewById(R.id.tv_gratitude_dialog_msg)).getText().toString());
        // OK only closes the dialog, and the gratitude screen under it is still used below.
        dialog.findViewById(R.id.tv_gratitude_dialog_ok).performClick();
        assertTrue(dialog.isFinishing());

        // blanks count as empty, and the first empty entry is the one named
        write(gratitude, "sun", "tea", "   ", "", "friends");
        // A plain click, not tap, because only the Intent is read here: its "text1" extra carries
        // the message for entry 3, since "   " counts as empty and entry 4's "" comes after it.
        gratitude.findViewById(R.id.imv_next).performClick();
        assertEquals(gratitude.getString(R.string.et_item_3_empty_msg),
                shadowOf(gratitude).getNextStartedActivity().getStringExtra("text1"));

        write(gratitude, "sun", "tea", "rain", "music", "friends");
        assertEquals(GratitudeFoldHeartActivity.class, tap(gratitude, R.id.imv_next).getClass());
    }

    @Test
    public void heartFoldLeadsBackAndLocksLettingGoWithoutPremium() throws Exception {
        Activity fold = Robolectric.buildActivity(GratitudeFoldHeartActivity.class).setup().get();
        assertEquals(GratitudeActivity.class, tap(fold, R.id.btn_gratitude).getClass());
        assertEquals(DashBoard.class, tap(fold, R.id.imv_grathome).getClass());

        // Without premium the real let-go button is hidden and the lock shows, so the only way in
        // is btn_letgo_premium.
        assertEquals(View.GONE, fold.findViewById(R.id.btn_letgo).getVisibility());
        assertEquals(View.VISIBLE, fold.findViewById(R.id.id_img_lock).getVisibility());
        assertEquals(UnlockPremiumActivity.class, tap(fold, R.id.btn_letgo_premium).getClass());
        // Opening the unlock screen also finishes the fold.
        assertTrue(fold.isFinishing());

        Activity gratitude = Robolectric.buildActivity(GratitudeActivity.class).setup().get();
        assertEquals(View.GONE, gratitude.findViewById(R.id.btn_letgo).getVisibility());
        assertEquals(UnlockPremiumActivity.class, tap(gratitude, R.id.btn_letgo_premium).getClass());
        assertTrue(gratitude.isFinishing());
    }

    @Test
    public void withPremiumThePaperBurnsOnTheFireAndComesBackElsewhere() throws Exception {
        JoyHost.buyPremium();
        Activity gratitude = JoyHost.open(new Intent(RuntimeEnvironment.getApplication(), GratitudeActivity.class), 100);
        assertEquals(View.GONE, gratitude.findViewById(R.id.id_img_lock).getVisibility());
        // Once bought, the same screen offers btn_letgo directly, and it opens the let-go screen
        // with its fire sound already looping.
        GratitudeLetgoActivity letgo = (GratitudeLetgoActivity) tap(gratitude, R.id.btn_letgo);
        assertTrue(letgo.mediaPlayer.isPlaying());
        assertTrue(letgo.mediaPlayer.isLooping());

        View paper = letgo.findViewById(R.id.edit_text_layout);
        View fire = letgo.findViewById(R.id.fire_gif_layout);
        // The drop carries the paper's tag as plain text, as a real drag of the paper would.
        ClipData burnt = ClipData.newPlainText("paper", (CharSequence) paper.getTag());
        // A long click starts the drag, and the paper hides (INVISIBLE) while it is carried.
        assertTrue(paper.performLongClick());
        assertEquals(View.INVISIBLE, paper.getVisibility());
        fire.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, null, false));
        // A DROP with result true, followed by DRAG_ENDED, burns the paper: it ends GONE, not just
        // hidden.
        fire.dispatchDragEvent(drag(DragEvent.ACTION_DROP, burnt, true));
        fire.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, null, true));
        assertEquals(View.GONE, paper.getVisibility());

        letgo = Robolectric.buildActivity(GratitudeLetgoActivity.class).setup().get();
        paper = letgo.findViewById(R.id.edit_text_layout);
        fire = letgo.findViewById(R.id.fire_gif_layout);
        // Second case: the drag ends with result false and no DROP, so the paper comes back
        // VISIBLE where it was.
        paper.performLongClick();
        fire.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, null, false));
        fire.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, null, false));
        assertEquals(View.VISIBLE, paper.getVisibility());

        // leaving: the fire stops and the music comes back when it is on
        AppPrefs.getInstance(letgo).setString("backgraound_sound_satus", "on");
        letgo.onBackPressed();
        assertFalse(letgo.mediaPlayer.isPlaying());
        // With the setting "on", leaving starts BackgroundSoundService on the application.
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachFirePlayerIsReleasedOnResumingAndLeaving() throws Exception {
        ActivityController<GratitudeLetgoActivity> screen = Robolectric.buildActivity(GratitudeLetgoActivity.class).setup();
        GratitudeLetgoActivity letgo = screen.get();
        // Each MediaPlayer is kept in a local, because the field is replaced as the lifecycle
        // moves and the old player must be in END.
        MediaPlayer fire = letgo.mediaPlayer;
        screen.pause().resume(); // e.g. a dialog in front: one fire loop plays, not two
        assertReleased(fire);
        assertTrue(letgo.mediaPlayer.isPlaying());

        fire = letgo.mediaPlayer;
        // Stopping releases the fire player and leaves a different player in the field, here
        // called sun, which the following restart and resume release in turn.
        screen.pause().stop();
        MediaPlayer sun = letgo.mediaPlayer;
        assertReleased(fire);
        screen.restart().start().resume();
        assertReleased(sun);

        fire = letgo.mediaPlayer;
        // Back swaps the player once more before the screen is destroyed; destroy must leave all
        // three in END, the current one included.
        letgo.onBackPressed();
        sun = letgo.mediaPlayer;
        screen.pause().stop().destroy();
        assertReleased(fire);
        assertReleased(sun);
        assertReleased(letgo.mediaPlayer);
    }

    /**
     * END is the state ShadowMediaPlayer reports once release() has been called.
     */
    private static void assertReleased(MediaPlayer player) {
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Builds a synthetic DragEvent; with no ClipData the description stays null too, as in STARTED
     * and ENDED events.
     */
    private static DragEvent drag(int action, ClipData data, boolean result) {
        return DragEventBuilder.newBuilder().setAction(action).setClipData(data)
                .setClipDescription(data == null ? null : data.getDescription()).setResult(result).build();
    }

    @Test
    public void infoFadesInAndOutAndHomeOpensTheDashboard() throws Exception {
        Activity gratitude = Robolectric.buildActivity(GratitudeActivity.class).setup().get();
        View info = gratitude.findViewById(R.id.info_mgs_layout);
        // The info icon toggles the panel: the first click shows it, the second hides it again.
        gratitude.findViewById(R.id.imv_info).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        gratitude.findViewById(R.id.imv_info).performClick();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(DashBoard.class, tap(gratitude, R.id.imv_home).getClass());
    }
}
