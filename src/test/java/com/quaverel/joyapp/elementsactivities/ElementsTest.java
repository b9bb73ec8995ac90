/*
 * Walks the element screens in Robolectric, from the dashboard through the element choice, intro,
 * minute wheel and ready screen into the breathing session and the screen after it, and checks
 * MainActivity's asset video. Prompt timing is checked by moving the clock with JoyHost.idle and
 * reading the session's text switcher at exact times. Screens either come from tap, which follows
 * the start chain through JoyHost.next, or are built directly with the extras they read. Started
 * activities and services are read from Robolectric's queues, which each read empties, so a null
 * result means nothing new was started since the last check.
 */
package com.quaverel.joyapp.elementsactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.preferences.AppPrefs;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.MainActivity;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.BackgroundSoundService;
import com.quaverel.joyapp.activity.ElementsActivity;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Elements: choosing one, its intro, the minutes, the breathing session and the screen after it; the asset video. */
@RunWith(RobolectricTestRunner.class)
public class ElementsTest {

    /**
     * The Robolectric application, used for preferences, resource URIs and the queue of started
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        JoyHost.start();
        // Registers a 5000 ms duration for both raw videos under their android.resource URIs, so a
        // MediaMetadataRetriever pointed at either one reports that value.
        for (int video : new int[]{R.raw.prnayam, R.raw.elementfire}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app,
                    Uri.parse("android.resource://" + app.getPackageName() + "/" + video)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        }
    }

    private static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // Returns what JoyHost.next gives for the screen after the click; the tests use it to step
        // from one screen to the one it started.
        return JoyHost.next(screen, 0);
    }

    /** The screen the activity started last, by class name, or null. */
    private static String started(Activity screen) {
        // Taking the intent removes it from the queue, so each call reports only starts made after
        // the previous call.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A one-minute session of the element chosen on the elements screen. */
    private static ElementVideoSessionActivity session(int element) {
        Activity elements = Robolectric.buildActivity(ElementsActivity.class).setup().get();
        // The click stores the element choice; started only drains the intent it queued, and that
        // intro screen is never built.
        elements.findViewById(element).performClick();
        started(elements);
        return Robolectric.buildActivity(ElementVideoSessionActivity.class,
                new Intent().putExtra("selected_minute", "1:00")).setup().get();
    }

    private void musicOn() {
        // The key is used exactly as spelled here; later tests turn music on so the start and stop
        // of BackgroundSoundService can be checked.
        AppPrefs.getInstance(app).setString("backgraound_sound_satus", "on");
    }

    private String musicStarted() {
        // Drains the next started service, giving null when none is queued.
        Intent service = shadowOf(app).getNextStartedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    private static String prompt(Activity session) {
        return ((TextView) session.findViewById(R.id.textSwitcherelemet)).getText().toString();
    }

    /**
     * Runs the whole path with the default minute value "1:00", then checks the video, the looping
     * set on prepare, the prompt timing and the hand-over to the after screen.
     */
    @Test
    public void oneMinuteEarthSessionShowsThePromptsInOrderAndEndsOnTheAfterScreen() throws Exception {
        Activity dashboard = JoyHost.open(new Intent(app, DashBoard.class), 0);
        Activity elements = tap(dashboard, R.id.imv_second2);
        Activity intro = tap(elements, R.id.ll_earth);
        assertEquals(ElementEarthOneActivity.class, intro.getClass());
        assertEquals("EARTH", ElementsActivity.selectedElement);
        Activity minutes = tap(intro, R.id.imv_forwardj);
        Activity ready = tap(minutes, R.id.imv_nextel);
        assertEquals("1:00", ready.getIntent().getStringExtra("selected_minute"));
        Activity session = tap(ready, R.id.btn_elemntnextfr);

        ShadowVideoView video = shadowOf((android.widget.VideoView) session.findViewById(R.id.videoView));
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.prnayam));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        // The listener is called by hand with a fresh player; the check shows that the session
        // sets looping on the player it is given.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        String inhale = session.getString(R.string.tv_inhale);
        String hold = session.getString(R.string.tv_hold);
        String exhale = session.getString(R.string.tv_exhale);
        String[] expected = {inhale, hold, exhale, hold, inhale, hold, exhale};
        // The increments add up to the times 0, 8000, 9000, 16000, 17000, 24000 and 25000 ms.
        // Inhale lasts until 8 s, then hold for 1 s, exhale for 7 s, hold 1 s, inhale 7 s, hold 1
        // s. Each check comes exactly at a switch, so the new prompt must already be showing.
        long[] at = {0, 8000, 1000, 7000, 1000, 7000, 1000};
        for (int i = 0; i < expected.length; i++) {
            JoyHost.idle(at[i]);
            assertEquals("prompt " + i, expected[i], prompt(session));
        }
        // From 25000 to 63000 ms nothing has started yet; by 65000 ms the session has finished and
        // started the after screen. A one-minute session therefore ends between 3 and 5 seconds
        // after its length.
        JoyHost.idle(63000 - 25000);
        assertNull(shadowOf(session).peekNextStartedActivity());
        JoyHost.idle(2000);
        assertTrue(session.isFinishing());
        assertEquals(AfterElementVideoActivty.class.getName(),
                shadowOf(session).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedElementsOpenThePremiumScreenUntilPremiumIsBought() throws Exception {
        // The static choice from before, kept to show that tapping a locked element does not
        // change it.
        String chosen = ElementsActivity.selectedElement;
        ElementsActivity elements = Robolectric.buildActivity(ElementsActivity.class).setup().get();
        assertEquals(View.VISIBLE, elements.findViewById(R.id.ic_imagelock1).getVisibility());
        // Each tap opens the unlock screen; started drains it, so the next check sees only the
        // newest start.
        for (int id : new int[]{R.id.ll_water, R.id.ll_fire, R.id.ll_ether, R.id.ll_air}) {
            elements.findViewById(id).performClick();
            assertEquals(UnlockPremiumActivity.class.getName(), started(elements));
        }
        assertFalse(elements.isFinishing());
        assertEquals(chosen, ElementsActivity.selectedElement);

        JoyHost.buyPremium();
        elements = Robolectric.buildActivity(ElementsActivity.class).setup().get();
        // A new instance built after the purchase shows the lock GONE, and water opens its intro
        // and stores WATER.
        assertEquals(View.GONE, elements.findViewById(R.id.idimagelock4).getVisibility());
        elements.findViewById(R.id.ll_water).performClick();
        assertEquals(ElementWaterOneActivity.class.getName(), started(elements));
        assertEquals("WATER", ElementsActivity.selectedElement);
    }

    @Test
    public void infoTooltipShowsBelowTheElementImageAndReplacesThePreviousOne() throws Exception {
        Activity elements = JoyHost.open(new Intent(app, ElementsActivity.class), 0);
        ViewGroup root = elements.findViewById(R.id.mRootLayout);
        View image = elements.findViewById(R.id.imv_elemet);
        int children = root.getChildCount();
        // Two info taps in a row should add only one view: water's tooltip replaces fire's, and
        // the new view sits at the old child count.
        elements.findViewById(R.id.msg_btn_element_fire).performClick();
        elements.findViewById(R.id.msg_btn_element_water).performClick();
        JoyHost.idle(100);
        assertEquals(children + 1, root.getChildCount());
        TextView tip = (TextView) root.getChildAt(children);
        assertEquals(elements.getString(R.string.water_info), tip.getText().toString());
        int[] imageAt = new int[2];
        int[] tipAt = new int[2];
        image.getLocationInWindow(imageAt);
        tip.getLocationInWindow(tipAt);
        // In window coordinates the tooltip's top edge lines up with the element image's bottom
        // edge.
        assertEquals(imageAt[1] + image.getHeight(), tipAt[1]);
    }

    @Test
    public void introScreensLeadToTheMinutesHomeOrBack() {
        Class<?>[] intros = {ElementEarthOneActivity.class, ElementWaterOneActivity.class, ElementFireOneActivity.class,
                ElementEtherOneActivity.class, ElmentAirOneActivity.class};
        int[] homes = {R.id.imv_el_eaHome, R.id.imv_waone_home, R.id.imv_el_fhome, R.id.imv_el_ethome, R.id.imv_el_airh};
        // The ether intro uses its own back id; the others share imv_backj.
        int[] backs = {R.id.imv_backj, R.id.imv_backj, R.id.imv_backj, R.id.imv_backj_eth, R.id.imv_backj};
        for (int i = 0; i < intros.length; i++) {
            @SuppressWarnings("unchecked")
            Activity intro = Robolectric.buildActivity((Class<? extends Activity>) intros[i]).setup().get();
            // For each intro: forward opens the minute wheel, home opens the dashboard, and back
            // finishes the screen. started drains each intent in turn.
            intro.findViewById(R.id.imv_forwardj).performClick();
            assertEquals(ElmentTwoActivity.class.getName(), started(intro));
            intro.findViewById(homes[i]).performClick();
            assertEquals(DashBoard.class.getName(), started(intro));
            intro.findViewById(backs[i]).performClick();
            assertTrue(intro.isFinishing());
        }
        Activity five = Robolectric.buildActivity(ElementFiveActivity.class).setup().get();
        five.findViewById(R.id.imv_el_fiveh).performClick();
        assertEquals(DashBoard.class.getName(), started(five));
    }

    @Test
    public void minutesPickedOnTheWheelSetTheSessionLengthAndGetReadyRestartsTheMusic() throws Exception {
        musicOn();
        Activity minutes = Robolectric.buildActivity(ElmentTwoActivity.class).setup().get();
        ((WheelPicker) minutes.findViewById(R.id.main_wheel_center)).settleAt(2);
        Activity ready = tap(minutes, R.id.imv_nextel);
        // The music service has started by the time the ready screen is up; starting the session
        // then stops it.
        assertEquals(BackgroundSoundService.class.getName(), musicStarted());
        Activity session = tap(ready, R.id.btn_elemntnextfr);
        assertEquals("3:00", session.getIntent().getStringExtra("selected_minute"));
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // 183000 ms is 3:00 plus 3 s, with no start yet; by 185000 the after screen has been
        // started, matching the one-minute case.
        JoyHost.idle(183000);
        assertNull(started(session));
        JoyHost.idle(2000);
        assertEquals(AfterElementVideoActivty.class.getName(), started(session));
    }

    @Test
    public void eachElementUsesItsOwnVideoAndRhythm() throws Exception {
        JoyHost.buyPremium();
        int[] ids = {R.id.ll_fire, R.id.ll_water, R.id.ll_ether, R.id.ll_air};
        // Fire uses its own video and the other three share prnayam.
        int[] videos = {R.raw.elementfire, R.raw.prnayam, R.raw.prnayam, R.raw.prnayam};
        int[][] prompts = {{R.string.tv_exhale, R.string.tv_inhale}, {R.string.tv_exhale, R.string.tv_inhale},
                {R.string.tv_exhale, R.string.tv_inhale}, {R.string.tv_hold, R.string.tv_exhale, R.string.tv_inhale}};
        // Offsets from the previous switch. Fire goes to exhale at 4200 and inhale at 8400 ms;
        // water and ether at 8000 and 16000; air holds at 8000, exhales at 9500 and inhales at
        // 16000. Each check 50 ms before a switch must still show the old prompt, which pins every
        // switch to the last 50 ms.
        long[][] after = {{4200, 4200}, {8000, 8000}, {8000, 8000}, {8000, 1500, 6500}};
        for (int e = 0; e < ids.length; e++) {
            Activity session = session(ids[e]);
            assertTrue(shadowOf((android.widget.VideoView) session.findViewById(R.id.videoView))
                    .getVideoURIString().endsWith("/" + videos[e]));
            String shown = session.getString(R.string.tv_inhale);
            for (int i = 0; i < prompts[e].length; i++) {
                JoyHost.idle(after[e][i] - 50);
                assertEquals(shown, prompt(session));
                JoyHost.idle(50);
                shown = session.getString(prompts[e][i]);
                assertEquals(shown, prompt(session));
            }
        }
    }

    @Test
    public void sessionPlaysOneAmbientSoundRingsTheBellAndFadesTheInfo() {
        ElementVideoSessionActivity session = session(R.id.ll_earth);
        session.findViewById(R.id.imv_water_sound).performClick();
        MediaPlayer water = session.waterPlayer;
        // A second tap on the same sound ends the old player and plays a new one; tapping the sun
        // sound ends the water player, so only one ambient sound plays at a time.
        session.findViewById(R.id.imv_water_sound).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(water).getState());
        water = session.waterPlayer;
        assertTrue(water.isPlaying());
        session.findViewById(R.id.imv_sun_sound).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(water).getState());
        assertTrue(session.sunPlayer.isPlaying());

        // The breath sound stays silent through the first 8 s; once the switch is tapped, it is
        // playing by the 16 s mark.
        JoyHost.idle(8000);
        assertFalse(session.breathPlayer.isPlaying());
        session.findViewById(R.id.tv_sound_switch).performClick();
        JoyHost.idle(8000);
        assertTrue(session.breathPlayer.isPlaying());

        View info = session.findViewById(R.id.ll1d);
        session.findViewById(R.id.imv_info).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        session.findViewById(R.id.imv_info).performClick();
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void backOrHomeEndsTheSession() {
        musicOn();
        Activity back = session(R.id.ll_earth);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(BackgroundSoundService.class.getName(), musicStarted());
        Activity home = session(R.id.ll_earth);
        home.findViewById(R.id.imv_home).performClick();
        assertEquals(DashBoard.class.getName(), started(home));
        assertTrue(home.isFinishing());
        // 70000 ms is past the 65 s end of a one-minute session, yet neither ended session starts
        // the after screen, and the prompts stay unchanged for 8 s more, so their timers no longer
        // run.
        JoyHost.idle(70000);
        assertNull(started(back));
        assertNull(started(home));
        String[] shown = {prompt(back), prompt(home)};
        JoyHost.idle(8000);
        assertEquals(shown[0], prompt(back));
        assertEquals(shown[1], prompt(home));
    }

    @Test
    public void afterSessionLoopsTheEndingSoundAndLeadsHome() {
        musicOn();
        AfterElementVideoActivty after = Robolectric.buildActivity(AfterElementVideoActivty.class).setup().get();
        // The ending sound plays and loops as soon as the screen is set up.
        assertTrue(after.mediaPlayer.isPlaying());
        assertTrue(after.mediaPlayer.isLooping());
        after.findViewById(R.id.img_dash_board).performClick();
        assertFalse(after.mediaPlayer.isPlaying());
        assertEquals(DashBoard.class.getName(), started(after));
        ActivityController<AfterElementVideoActivty> controller =
                Robolectric.buildActivity(AfterElementVideoActivty.class).setup();
        after = controller.get();
        after.onBackPressed();
        assertTrue(after.isFinishing());
        assertEquals(BackgroundSoundService.class.getName(), musicStarted());
        // Destroying the second instance ends its player, which is left in the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(after.mediaPlayer).getState());
    }

    @Test
    public void mainActivityPlaysTheAssetVideoWithPlayPauseAndStop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        JoyHost.idle(100);
        MediaPlayer player = main.videoPlayer.mediaPlayer;
        assertTrue(player.isPlaying());
        // The button row is the second child of the video player's parent; within it, child 0
        // plays, child 1 pauses and child 2 stops.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.videoPlayer.getParent()).getChildAt(1);
        buttons.getChildAt(1).performClick();
        assertFalse(player.isPlaying());
        buttons.getChildAt(0).performClick();
        assertTrue(player.isPlaying());
        buttons.getChildAt(2).performClick();
        assertFalse(player.isPlaying());
        // A stopped MediaPlayer must be prepared again before it can start, so the 100 ms idle
        // gives the player time before it is checked as playing.
        buttons.getChildAt(0).performClick();
        JoyHost.idle(100);
        assertTrue(player.isPlaying());
    }
}
