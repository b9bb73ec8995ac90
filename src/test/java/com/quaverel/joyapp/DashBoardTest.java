/*
 * Drives the dashboard and settings screens under Robolectric. Most checks click a view and then
 * read the intent the activity started. JoyHost runs the started screens, waits for them and
 * advances time, and AccountTest registers users, reads texts and makes intents resolvable. Each
 * test gets a fresh JoyHost.start. Intents are consumed in click order, so every click is checked
 * before the next one.
 */
package com.quaverel.joyapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.activity.AccountTest;
import com.quaverel.joyapp.activity.BackgroundSoundService;
import com.quaverel.joyapp.activity.ChakraActivityOne;
import com.quaverel.joyapp.activity.DialogueActivity;
import com.quaverel.joyapp.activity.ElementsActivity;
import com.quaverel.joyapp.activity.FrontActivity;
import com.quaverel.joyapp.activity.GratitudeActivity;
import com.quaverel.joyapp.activity.GuidanceActivity;
import com.quaverel.joyapp.activity.InspirationActivity;
import com.quaverel.joyapp.activity.JournalActivity;
import com.quaverel.joyapp.activity.MoodTrackerActivity;
import com.quaverel.joyapp.activity.ReconnectionUpdateActivity;
import com.quaverel.joyapp.activity.SettingsActivity;
import com.quaverel.joyapp.activity.goalModule.GoalActivity;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Dashboard and settings: tiles, drawer, fox panel, usage, language, password, music, premium. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    /**
     * Set in setUp and used to read and set the started and stopped services and the prefs.
     */
    private Application app;

    @Before
    public void setUp() {
        JoyHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pops the next started intent and returns the class name for an explicit intent or the data
     * URI for an implicit one, or null when nothing was started. Each call consumes one intent.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so the test can compare
     * it with R.drawable constants.
     */
    private static int drawable(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A second of frames, as a device draws them (Robolectric draws none), so the drawer's slide runs. */
    private static void frames(Activity screen) {
        // The 1x1 bitmap is only a drawing target. 16 ms steps over 1000 ms give 63 frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int t = 0; t < 1000; t += 16) {
            JoyHost.idle(16);
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void theNineTilesOpenTheirScreens() throws Exception {
        // An account is registered first so the dashboard opens for a signed-in user.
        AccountTest.register("Ana", "ana@example.com", "secret1");
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        int[] tiles = {R.id.imv_first1, R.id.imv_first2, R.id.imv_first3, R.id.imv_second1, R.id.imv_second2,
                R.id.imv_second3, R.id.imv_third1, R.id.imv_third2, R.id.imv_third3};
        Class<?>[] screens = {MoodTrackerActivity.class, GuidanceActivity.class, JournalActivity.class,
                InspirationActivity.class, ElementsActivity.class, GoalActivity.class, GratitudeActivity.class,
                ReconnectionUpdateActivity.class, ChakraActivityOne.class};
        for (int i = 0; i < tiles.length; i++) {
            // tiles and screens are paired by index. Each click must open the matching screen
            // within 100 ms.
            dashBoard.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], JoyHost.next(dashBoard, 100).getClass());
        }
    }

    @Test
    public void theDrawerOpensSettingsRatingAndLinksAndTheFoxTogglesItsPanel() {
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        DrawerLayout drawer = dashBoard.findViewById(R.id.drawer_layout);
        // imageView2 opens the drawer. The frames let its slide finish before the state is
        // checked.
        dashBoard.findViewById(R.id.imageView2).performClick();
        frames(dashBoard);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it and does not finish the dashboard.
        dashBoard.onBackPressed();
        frames(dashBoard);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(dashBoard.isFinishing());

        dashBoard.findViewById(R.id.tv_nav2).performClick();
        assertEquals(SettingsActivity.class.getName(), started(dashBoard));
        dashBoard.findViewById(R.id.tv_nav3).performClick();
        // The rating first goes to the store URI.
        assertEquals("market://details?id=com.quaverel.joyapp", started(dashBoard));
        int[] links = {R.id.tv_nav4, R.id.imv_safari, R.id.imv_insta, R.id.imv_pinterest, R.id.imv_facebok};
        String[] urls = {"https://www.sampleapp.example/privacy", "https://www.sampleapp.example",
                "https://www.instagram.com/sample_app/", "https://www.pinterest.es/sampleapp/",
                "https://www.facebook.com/sampleapp/"};
        for (int i = 0; i < links.length; i++) {
            dashBoard.findViewById(links[i]).performClick();
            assertEquals(urls[i], started(dashBoard));
        }

        // Without a store app the rating opens the web page.
        String web = "http://play.google.com/store/apps/details?id=com.quaverel.joyapp";
        // Only the web URL is made resolvable, and activity checks are turned on, so the store
        // intent cannot resolve and the rating falls back to the web page.
        AccountTest.installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        shadowOf(app).checkActivities(true);
        dashBoard.findViewById(R.id.tv_nav3).performClick();
        assertEquals(web, started(dashBoard));

        View panel = dashBoard.findViewById(R.id.ll1d);
        // The fox panel starts hidden, and each fab click switches it.
        assertEquals(View.GONE, panel.getVisibility());
        dashBoard.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        dashBoard.findViewById(R.id.fab).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void settingsShowUsageAndStarsAndOpenPremiumAndHome() {
        AccountTest.register("Ana", "ana@example.com", "secret1");
        // Installed nine days ago and used on five days: 5 / 10 = 50 %.
        AppPrefs.getInstance(app).setString("install_date",
                DateFormat.format("dd/MM/yyyy", System.currentTimeMillis() - 9 * 86400000L).toString());
        AppPrefs.getInstance(app).setString("no_of_days", "5");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The name shown is the one registered above.
        assertEquals("Ana", AccountTest.text(settings, R.id.tv_set1));
        assertEquals("5 days", AccountTest.text(settings, R.id.btn_daysset));
        // The percentage text ends with a space, and the assertion keeps it.
        assertEquals("50 % ", AccountTest.text(settings, R.id.btn_percentagset));
        int[] stars = {R.id.imv_star1, R.id.imv_star2, R.id.imv_star3, R.id.imv_star4, R.id.imv_star5};
        for (int i = 0; i < stars.length; i++) {
            // At 50 % the first three stars are filled and the last two are empty.
            assertEquals(i < 3 ? R.drawable.star : R.drawable.shape_star_empty, drawable(settings, stars[i]));
        }
        // With no profile image stored, the default user icon is shown.
        assertEquals(R.drawable.ic_user, drawable(settings, R.id.profile_image_nav));

        // The restore button opens the premium screen.
        settings.findViewById(R.id.btn_restoresub).performClick();
        assertEquals(UnlockPremiumActivity.class.getName(), started(settings));
        settings.findViewById(R.id.imv_sethome).performClick();
        assertEquals(DashBoard.class.getName(), started(settings));
    }

    @Test
    public void aLanguageChangeBringsTheDashboardBackInSpanishThenEnglish() throws Exception {
        AccountTest.register("Ana", "ana@example.com", "secret1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_eslangset).performClick();
        Activity dialogue = JoyHost.next(settings, 100);
        assertEquals(DialogueActivity.class, dialogue.getClass());
        // Cancel finishes the dialogue and leaves the language at "en".
        dialogue.findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialogue.isFinishing());
        assertEquals("en", AppPrefs.getInstance(app).getLanguage());

        settings.findViewById(R.id.btn_eslangset).performClick();
        dialogue = JoyHost.next(settings, 100);
        // OK goes back to the dashboard with CLEAR_TOP, so the screens above it are removed.
        dialogue.findViewById(R.id.tv_ok).performClick();
        Intent back = shadowOf(dialogue).getNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity dashBoard = JoyHost.open(back, 100);
        assertEquals(DashBoard.class, dashBoard.getClass());
        // The reopened dashboard reads its strings in Spanish.
        assertEquals("Ajustes", AccountTest.text(dashBoard, R.id.tv_nav2));
        assertEquals("¡Hola! Toca una imagen para empezar.", ((TextView) ((ViewGroup) dashBoard.findViewById(R.id.ll1d)).getChildAt(0)).getText().toString());
        // The next launch starts in Spanish too.
        Activity front = JoyHost.next(JoyHost.open(JoyHost.launcherIntent(), 3500), 100);
        assertEquals(FrontActivity.class, front.getClass());
        // The fox greeting uses the registered name.
        assertTrue(AccountTest.text(front, R.id.tv_fox1).startsWith("Hola Ana! Soy tu zorro"));

        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_engset).performClick();
        dialogue = JoyHost.next(settings, 100);
        dialogue.findViewById(R.id.tv_ok).performClick();
        // This time the dialogue's own next screen is taken, and it comes back in English.
        dashBoard = JoyHost.next(dialogue, 100);
        assertEquals("Settings", AccountTest.text(dashBoard, R.id.tv_nav2));
    }

    @Test
    public void backgroundMusicPlaysWhileTheAppIsInFront() {
        // The install date is today and one day is counted, so the settings screen has usage
        // values to show.
        AppPrefs.getInstance(app).setString("install_date", DateFormat.format("dd/MM/yyyy", System.currentTimeMillis()).toString());
        AppPrefs.getInstance(app).setString("no_of_days", "1");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Bringing the app to the front records exactly one stop of the music service, and the
        // second read confirms there is no other.
        assertNotNull(shadowOf(app).getNextStoppedService()); // off when the app came to the front
        assertNull(shadowOf(app).getNextStoppedService());
        // The toggle starts the service. Robolectric only records the intent, so the service is
        // built and started by hand with it.
        settings.get().findViewById(R.id.toggle_bk_sound).performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), play.getComponent().getClassName());
        ServiceController<BackgroundSoundService> service = Robolectric.buildService(BackgroundSoundService.class, play).create().startCommand(0, 1);
        assertTrue(service.get().mediaPlayer.isPlaying());
        assertTrue(service.get().mediaPlayer.isLooping());

        // The app leaves the screen: the music stops; it comes back with the app.
        settings.pause().stop();
        // Leaving the screen records a stop of the music service.
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The service built by hand is destroyed by hand as well.
        service.destroy();
        settings.start().resume();
        // Coming back records a start again.
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Switched off: stopped, and the dashboard does not start it again.
        settings.get().findViewById(R.id.toggle_bk_sound).performClick();
        // Switching the toggle off stops the service. A new dashboard starting no service shows
        // that the choice is kept.
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Robolectric.buildActivity(DashBoard.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
