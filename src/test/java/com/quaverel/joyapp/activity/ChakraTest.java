/*
 * Checks the chakra screens by building ChakraActivityTwo directly or reaching it from the
 * dashboard through its intro. Assertions read the screen's MediaPlayer fields and, for images,
 * the drawable resource each ImageView was created from. Setup resets the host, whose media info
 * lets the players prepare and play, and stores the user id u1 before any screen is built. The
 * tests cover one sound at a time, a note kept across reopening, the premium-only singing bowl,
 * and how leaving and returning stop and restart the sounds.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Chakras: the intro, a chakra's sound and image, notes, the singing bowl and leaving the screen. */
@RunWith(RobolectricTestRunner.class)
public class ChakraTest {

    @Before
    public void setUp() {
        JoyHost.start();
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("user_id", "u1");
    }

    /**
     * Takes the next recorded start and gives its class name, or null when nothing was started.
     */
    private static String started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static int image(Activity screen, int id) {
        // Compares images by the resource they were made from rather than by pixels.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappedChakraPlaysItsSoundAloneAndCyclesItsImage() throws Exception {
        Activity dashboard = JoyHost.open(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class), 0);
        // The dashboard tile opens the chakra intro, whose next button opens ChakraActivityTwo; 0
        // ms runs only posted work already due.
        dashboard.findViewById(R.id.imv_third3).performClick();
        Activity intro = JoyHost.next(dashboard, 0);
        intro.findViewById(R.id.imv_chakra_next1).performClick();
        ChakraActivityTwo chakras = (ChakraActivityTwo) JoyHost.next(intro, 0);

        chakras.findViewById(R.id.imv_chcrown).performClick();
        assertTrue(chakras.crownSound.isPlaying());
        assertEquals(R.drawable.crown_light, image(chakras, R.id.imv_chcrown));
        // Kept so that switching chakras can be seen to release the old player: END is the state a
        // MediaPlayer reaches after release.
        MediaPlayer crown = chakras.crownSound;
        chakras.findViewById(R.id.imv_chheart).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(crown).getState());
        assertTrue(chakras.heartSound.isPlaying());
        assertFalse(chakras.crownSound.isPlaying());
        // Each tap on the same chakra cycles its image light, dark, normal; at dark no sound plays
        // and the heart sound has stopped too, and at normal a new crown player plays.
        chakras.findViewById(R.id.imv_chcrown).performClick();
        assertEquals(R.drawable.crown_dark, image(chakras, R.id.imv_chcrown));
        assertFalse(chakras.heartSound.isPlaying());
        chakras.findViewById(R.id.imv_chcrown).performClick();
        assertEquals(R.drawable.crown, image(chakras, R.id.imv_chcrown));
        assertTrue(chakras.crownSound.isPlaying());
    }

    @Test
    public void chakraNoteSurvivesAReopen() {
        ChakraActivityTwo chakras = Robolectric.buildActivity(ChakraActivityTwo.class).setup().get();
        chakras.findViewById(R.id.imv_chroot).performLongClick();
        // A long press opens the note dialog; cancelling it and then running due work must store
        // the text, so a new screen's dialog shows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_chtext_root)).setText("grounded");
        dialog.cancel();
        JoyHost.idle(0);

        chakras = Robolectric.buildActivity(ChakraActivityTwo.class).setup().get();
        chakras.findViewById(R.id.imv_chroot).performLongClick();
        assertEquals("grounded", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_chtext_root)).getText().toString());
    }

    @Test
    public void singingBowlNeedsPremiumThenMutesAndResumesTheChakra() throws Exception {
        ChakraActivityTwo chakras = Robolectric.buildActivity(ChakraActivityTwo.class).setup().get();
        // Without premium the bowl is hidden, and the purchase button starts UnlockPremiumActivity
        // and finishes this screen.
        assertEquals(View.GONE, chakras.findViewById(R.id.img_bowl).getVisibility());
        chakras.findViewById(R.id.imv_premi_purchase).performClick();
        assertEquals(UnlockPremiumActivity.class.getName(), started(chakras));
        assertTrue(chakras.isFinishing());

        JoyHost.buyPremium();
        chakras = Robolectric.buildActivity(ChakraActivityTwo.class).setup().get();
        assertEquals(View.GONE, chakras.findViewById(R.id.imv_premi_purchase).getVisibility());
        // With premium the bowl toggles the chakra that is playing: the first tap silences solar,
        // the second plays it again.
        chakras.findViewById(R.id.imv_chsolar).performClick();
        chakras.findViewById(R.id.img_bowl).performClick();
        assertFalse(chakras.solarSound.isPlaying());
        chakras.findViewById(R.id.img_bowl).performClick();
        assertTrue(chakras.solarSound.isPlaying());
    }

    @Test
    public void leavingStopsTheSoundsAndComingBackAfterHomePlaysAgain() {
        // With the background sound setting on, leaving for home also starts
        // BackgroundSoundService.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("backgraound_sound_satus", "on");
        ActivityController<ChakraActivityTwo> controller = Robolectric.buildActivity(ChakraActivityTwo.class).setup();
        ChakraActivityTwo chakras = controller.get();
        chakras.findViewById(R.id.imv_chcrown).performClick();
        chakras.findViewById(R.id.imv_home).performClick();
        assertEquals(DashBoard.class.getName(), started(chakras));
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // A full stop and restart, as after the home button, must start the crown sound again.
        controller.pause().stop().restart().start().resume();
        assertTrue(chakras.crownSound.isPlaying());

        MediaPlayer crown = chakras.crownSound;
        // Back finishes the screen, leaves the crown player out of STARTED and starts the service
        // again.
        chakras.onBackPressed();
        assertTrue(chakras.isFinishing());
        assertFalse(shadowOf(crown).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        chakras = Robolectric.buildActivity(ChakraActivityTwo.class).setup().get();
        // The back arrow finishes the screen as well.
        chakras.findViewById(R.id.imv_backch2).performClick();
        assertTrue(chakras.isFinishing());
    }
}
