/*
 * Drives the app under Robolectric the way a device and a user would. start clears the
 * process-wide singletons and installs the manifest's FirebaseInitProvider and a media info
 * source, so it must run before any screen is built. Tests then open screens from intents with
 * open, follow whatever a screen started with next, and advance the paused main looper with idle.
 * Each opened screen is drawn into a numbered PNG under target/screens through a counter that only
 * grows. buyPremium drives the real premium screen until it finishes, so it depends on start
 * having run.
 */
package com.quaverel.joyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import app.preferences.AppPrefs;

import com.android.vending.billing.PlayBilling;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/** The host's part under Robolectric: media the shadows can play, the launcher, screens followed as the app opens them. */
public final class JoyHost {

    /**
     * Running count of screenshots; nothing in this class resets it, so within a run names keep
     * rising, e.g. the third shot, of FrontActivity, is 03-FrontActivity.png.
     */
    private static int shots;

    private JoyHost() {
    }

    /**
     * What the device does before the app's code runs: a fresh process (no statics left by an earlier test),
     * the manifest's FirebaseInitProvider created, and media the shadows can play (each source a minute).
     */
    public static void start() {
        // Drops the singletons an earlier test in the same JVM may have left, because a real fresh
        // process would start with none of them.
        AppPrefs.instance = null;
        PlayBilling.clearForTest();
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear(); // roots of an earlier test's dirs
        // The provider is registered under the authority given here before any activity runs, so
        // FirebaseApp is set up as the manifest provider does it on a device.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.quaverel.joyapp.firebaseinitprovider");
        // Every data source reports a 60000 ms duration with a preparation delay of 0, so the
        // players prepare and report isPlaying without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * A paid state, reached the app's own way: the billing stand-in is told (test-only call) that the premium
     * subscription is owned, then UnlockPremiumActivity's restore records the expiry the purchase check reads.
     */
    public static void buyPremium() throws Exception {
        PlayBilling.setPurchasedForTest(UnlockPremiumActivity.SKU_PREMIUM, PlayBilling.SUBS);
        Activity premium = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        premium.findViewById(R.id.btn_restore_premium).performClick();
        // Polls at most 200 times, 10 ms of wall time plus 10 ms of looper time each (about 2 s of
        // each), until the premium screen finishes; if it never finishes the loop just ends and
        // raises nothing.
        for (int i = 0; i < 200 && !premium.isFinishing(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    /**
     * The intent a home screen would fire for this package, resolved through the manifest's
     * launcher activity; open needs its component to be set.
     */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the screen the intent names, lets its own code run for the given time and prints it. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent, long millis) throws Exception {
        // The screen class is loaded from the intent's component name, so the intent must be
        // explicit; one without a component throws a NullPointerException here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The lifecycle is taken to resumed before idle lets work the screen posted run for
        // millis, so a delayed start it schedules has a chance to happen.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle(millis);
        System.out.println("screen: " + type.getSimpleName());
        screenshot(activity);
        return activity;
    }

    /** The next screen the activity started, opened, or null when it started none. */
    public static Activity next(Activity from, long millis) throws Exception {
        // Takes and removes the oldest start recorded on from; a second call returns the one after
        // it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent, millis);
    }

    public static void idle(long millis) {
        // Moves the paused main-looper clock forward and runs the tasks that fall due; with 0 only
        // tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter is bumped before formatting, so numbering starts at 01; e.g. the fourth
        // shot, of a DashBoard, is 04-DashBoard.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
