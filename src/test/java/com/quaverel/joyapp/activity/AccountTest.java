/*
 * Runs the sign-up, sign-in and photo flows end to end with native graphics, so bitmaps hold real
 * pixels. Each test starts from JoyHost.start, types into real screens, taps their buttons, and
 * checks the outcome through the next started activity, the latest toast and the strings the
 * screens stored in AppPrefs. The static helpers register, submit, type, pref, text and
 * installAppFor are public or package-wide so that other tests can put the app into a signed-in
 * state the same way. The photo tests write small PNGs, hand them back as gallery or camera
 * results and compare the bytes of the stored picture with them. launch opens the launcher screen
 * and follows what it starts, which is how routing is checked.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.helper.r;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** Start and account: launch and routing, register, profile photo, sign in and out, greeting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * Every test begins as a fresh process would, before any screen is built.
     */
    @Before
    public void setUp() {
        JoyHost.start();
    }

    /** Registers through RegisterActivity; the user is then signed in. */
    public static void register(String name, String email, String password) {
        // The screen is driven to resumed first, so its fields exist to type into.
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(screen, name, email, password, password);
        // Drops the start this registration recorded, so a caller that later reads this screen's
        // starts sees nothing left over.
        shadowOf(screen).clearNextStartedActivities();
    }

    /**
     * Fills all four fields in form order and taps next, then runs 100 ms of looper time so the
     * account call's posted result, its toast and any screen it starts are in place before the
     * caller asserts.
     */
    static void submit(RegisterActivity screen, String name, String email, String password, String confirm) {
        type(screen, R.id.edtusername_register, name);
        type(screen, R.id.edtemail_register, email);
        type(screen, R.id.edtpass_register, password);
        type(screen, R.id.edtrepass_login, confirm);
        screen.findViewById(R.id.imv_registrnext).performClick();
        JoyHost.idle(100);
    }

    /**
     * The cast is unchecked, so the id must name an EditText on that screen or a
     * ClassCastException follows.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads what the screens stored, through the same preference store the app uses; tests compare
     * against "" for a cleared value.
     */
    static String pref(String key) {
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Like JoyHost.next but only names the class without opening it; it also takes the recorded
     * start, so a second call that returns null means no further start.
     */
    static Class<?> nextScreen(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Gives the launcher screen 3500 ms of looper time so work it posts with a delay can start the
     * next screen, then opens that one with 100 ms more; returns null if it started nothing.
     */
    static Activity launch() throws Exception {
        return JoyHost.next(JoyHost.open(JoyHost.launcherIntent(), 3500), 100);
    }

    /**
     * An 8x8 PNG of one ARGB colour, e.g. 0xFFFF0000 is opaque red; its bytes or its centre pixel
     * are compared later.
     */
    static byte[] photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** Taps the photo control and picks "Take Photo" (0) or "Choose from Library" (1); returns what it started. */
    static ShadowActivity.IntentForResult pickPhoto(RegisterActivity screen, int item) {
        screen.findViewById(R.id.img_add_profile).performClick();
        // The chooser is taken as the newest dialog, so the tap must have shown an AlertDialog;
        // clickOnItem runs that item's listener as a user tap would.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        // Returns whatever was started for a result next, which can also be the permission request
        // rather than a pick.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Another app that answers the intent (a camera, a browser). */
    public static void installAppFor(Intent intent) {
        // Makes package-manager queries for this intent find a handler; nothing starts the named
        // package here, so it need not exist.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "com.example.other.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void registerGreetsOnceThenTheBreathingIntroOpensTheDashboard() throws Exception {
        // With no signed-in user the launcher routes to the login screen, marked as coming from
        // logout.
        Activity login = launch();
        assertEquals("logout", login.getIntent().getStringExtra("come_from"));
        login.findViewById(R.id.tv_register_login).performClick();
        RegisterActivity register = (RegisterActivity) JoyHost.next(login, 100);
        submit(register, "Ana", "ana@example.com", "secret1", "secret1");

        // After registering, the greeting screen uses the name just typed.
        Activity front = JoyHost.next(register, 100);
        assertEquals("Hello Ana! I am your fox guide. Let us begin this journey of joy together.", text(front, R.id.tv_fox1));
        front.findViewById(R.id.btn_acessfx).performClick();
        Activity intro = JoyHost.next(front, 100);
        // The intro needs two taps: the first switches the text to Exhale and starts nothing, the
        // second opens the dashboard and finishes the intro.
        intro.findViewById(R.id.imv_fox12).performClick();
        assertEquals("Exhale", text(intro, R.id.textSwitcher));
        assertNull(nextScreen(intro));
        intro.findViewById(R.id.imv_fox12).performClick();
        assertEquals(DashBoard.class, nextScreen(intro));
        assertTrue(intro.isFinishing());

        // A second FrontActivity shows the returning greeting, so the first visit was recorded;
        // the two spaces after "Welcome back" are what the screen writes.
        Activity again = Robolectric.buildActivity(FrontActivity.class).setup().get();
        assertEquals("Welcome back  Ana! It is good to see you again. Take a breath and let us start.", text(again, R.id.tv_fox1));
    }

    @Test
    public void signOutThenSignInAgainWithTheRightPassword() throws Exception {
        register("Ana", "ana@example.com", "secret1");
        // Kept to check that signing in again brings back the same account id rather than a new
        // one.
        String uid = pref("user_id");
        // Premium is bought first, so the r.a checks below show how signing out and in again
        // change what it reads.
        JoyHost.buyPremium();

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.imv_signout).performClick();
        // Looper time lets the sign-out's posted work run before the started login screen is read.
        JoyHost.idle(100);
        Activity login = JoyHost.next(settings, 100);
        assertEquals("logout", login.getIntent().getStringExtra("come_from"));
        assertTrue(settings.isFinishing());
        assertEquals("", pref("username"));
        assertFalse(r.a(login));

        type(login, R.id.edtemail_login, "ana@example.com");
        // A wrong password gives a toast starting "Sign-in failed:" followed by whatever the
        // sign-in call reports, and no screen starts.
        type(login, R.id.edtpass_login, "wrong12");
        login.findViewById(R.id.btn_login).performClick();
        JoyHost.idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign-in failed:"));
        assertNull(nextScreen(login));

        // Only the password is retyped; the email field keeps its earlier text.
        type(login, R.id.edtpass_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        JoyHost.idle(100);
        Activity front = JoyHost.next(login, 100);
        assertEquals(uid, pref("user_id"));
        assertTrue(r.a(front));
        assertTrue(text(front, R.id.tv_fox1).startsWith("Welcome back  Ana!"));
    }

    @Test
    public void aChosenOrTakenPhotoIsUploadedAsThePicture() throws Exception {
        // The gallery pick is played by a file URI in the app cache that holds a red PNG.
        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.png");
        Files.write(chosen.toPath(), photo(0xFFFF0000));
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(123, pickPhoto(screen, 1).requestCode); // the storage permission is asked first
        // The permission request shows up as a start for result, which is why pickPhoto returned
        // it first.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked);
        // The grant is set on the application before the callback is delivered by hand, since no
        // prompt appears; the screen then starts the gallery pick with request code 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2, gallery.requestCode);
        // The chosen file comes back as the result's data URI.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        submit(screen, "Ana", "ana@example.com", "secret1", "secret1");

        assertEquals(FrontActivity.class, nextScreen(screen));
        Uri picture = Uri.parse(pref("user_image"));
        // The stored picture URI ends in /users/ plus the user id plus MyImage.jpg, and its bytes
        // must equal the chosen PNG's, so the upload keeps the bytes unchanged.
        assertTrue(picture.getPath().endsWith("/users/" + pref("user_id") + "MyImage.jpg"));
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), Files.readAllBytes(new File(picture.getPath()).toPath()));
        // The dashboard's drawer shows the name and the uploaded photo.
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        assertEquals("Ana", text(dashBoard, R.id.tv_fox1_name));
        ImageView header = dashBoard.findViewById(R.id.profile_image_nav);
        // The header image arrives later, so up to 100 rounds of 20 ms sleep and 20 ms looper time
        // (about 2 s) wait for a BitmapDrawable.
        for (int i = 0; i < 100 && !(header.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            JoyHost.idle(20);
        }
        // Pixel (4, 4) sits inside the 8x8 photo and must be the chosen red.
        assertEquals(0xFFFF0000, ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(4, 4));

        // A photo taken with the camera, which writes it where the capture intent says.
        installAppFor(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ShadowActivity.IntentForResult capture = pickPhoto(screen, 0);
        assertEquals(0, capture.requestCode);
        byte[] taken = photo(0xFF00FF00);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(taken);
        }
        // The result carries no data, so the screen must take the picture from the URI it handed
        // out.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        submit(screen, "Bea", "bea@example.com", "secret2", "secret2");
        assertEquals(FrontActivity.class, nextScreen(screen));
        assertArrayEquals(taken, Files.readAllBytes(new File(Uri.parse(pref("user_image")).getPath()).toPath()));
    }

    @Test
    public void registerRefusesBadInputAndGoesOnAfterACancelledCapture() throws Exception {
        register("Ana", "ana@example.com", "secret1");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row is name, email, password, confirm and the expected toast, and each breaks one
        // rule; " abcde " has 7 characters but fails the length rule, so the password is trimmed
        // before counting. The last row reuses Ana's email and expects the exception text as the
        // toast.
        String[][] cases = {
                {"", "bea@example.com", "secret2", "secret2", "Enter username!"},
                {"Bea", "", "secret2", "secret2", "Please enter your email address"},
                {"Bea", "bea@example.com", "", "secret2", "Enter password!"},
                {"Bea", "bea@example.com", "secret2", "", "Confirm password!"},
                {"Bea", "bea@example.com", " abcde ", "abcde", "Password too short, enter minimum 6 characters!"},
                {"Bea", "bea@example.com", "secret2", "secret3", "Passwords do not match!"},
                {"Bea", "ana@example.com", "secret2", "secret2", "com.google.firebase.FirebaseException: The email address is already in use by another account."},
        };
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // No failed attempt may start a screen.
            assertNull(nextScreen(screen));
        }
        // The failures left the stored user as Ana.
        assertEquals("Ana", pref("username"));

        // The camera is left without a picture; registering goes on without a photo.
        installAppFor(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult capture = pickPhoto(screen, 0);
        // A cancelled capture with no data leaves no photo: the account is still made and
        // user_image is stored as "".
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        submit(screen, "Bea", "bea@example.com", "secret2", "secret2");
        assertEquals(FrontActivity.class, nextScreen(screen));
        assertEquals("Bea", pref("username"));
        assertEquals("", pref("user_image"));
    }

    @Test
    public void aPhotoIsKeptAfterCancelAndARebuiltScreenAndAFailedUploadEndsTheWait() throws Exception {
        installAppFor(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        // Cancel while the storage permission is asked; the permission is then granted.
        assertEquals(123, pickPhoto(controller.get(), 2).requestCode);
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        controller.get().onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());

        // The screen is rebuilt while the camera is open.
        ShadowActivity.IntentForResult capture = pickPhoto(controller.get(), 0);
        byte[] taken = photo(0xFF0000FF);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(taken);
        }
        // recreate destroys and rebuilds the activity while the capture is out; the new instance
        // must still know where the camera wrote, or the stored picture would not match the
        // green-free blue PNG written here.
        RegisterActivity screen = controller.recreate().get();
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        submit(screen, "Bea", "bea@example.com", "secret2", "secret2");
        assertEquals(FrontActivity.class, nextScreen(screen));
        assertArrayEquals(taken, Files.readAllBytes(new File(Uri.parse(pref("user_image")).getPath()).toPath()));

        // The chosen photo is gone when the account is made: the wait ends with a message.
        screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ShadowActivity.IntentForResult gallery = pickPhoto(screen, 1);
        // gone.png is never written, so the upload has no file to read; the screen must show the
        // upload error toast and hide its progress bar rather than wait.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        submit(screen, "Cara", "cara@example.com", "secret3", "secret3");
        assertEquals("Error: Uploading profile picture", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void launchCountsANewDayReadsThePurchaseAndAsksTheAppPasswordWhileOn() throws Exception {
        register("Ana", "ana@example.com", "secret1");
        JoyHost.buyPremium();
        // Yesterday in the dd/MM/yyyy form the app stores, taken from 86400000 ms (24 hours)
        // before now.
        String yesterday = DateFormat.format("dd/MM/yyyy", System.currentTimeMillis() - 86400000L).toString();
        // As yesterday's launch stored them; the purchase expiry is only in the purchase record.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("install_date", yesterday);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("prev_date", yesterday);
        // commit writes at once, so the launch below already sees the key removed.
        AppPrefs.prefs.edit().remove("purchaseexpdate").commit();

        assertEquals(FrontActivity.class, launch().getClass());
        // One launch a day after both stored dates makes no_of_days 2 and moves prev_date to
        // today; a second launch the same day leaves the count at 2.
        assertEquals("2", pref("no_of_days"));
        assertEquals(DateFormat.format("dd/MM/yyyy", System.currentTimeMillis()).toString(), pref("prev_date"));
        assertTrue(r.a(RuntimeEnvironment.getApplication()));
        launch();
        assertEquals("2", pref("no_of_days"));

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With the app password on, the launcher routes to login marked password_to_enter, with
        // the stored email filled in, and the right password goes on to FrontActivity.
        settings.findViewById(R.id.togglepassset).performClick();
        Activity login = launch();
        assertEquals("password_to_enter", login.getIntent().getStringExtra("come_from"));
        assertEquals("ana@example.com", text(login, R.id.edtemail_login));
        type(login, R.id.edtpass_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        JoyHost.idle(100);
        assertEquals(FrontActivity.class, nextScreen(login));

        // Toggling it again turns the prompt off, so launch goes straight to FrontActivity.
        settings.findViewById(R.id.togglepassset).performClick();
        assertEquals(FrontActivity.class, launch().getClass());
    }

    /** At the app-password prompt another account, signed in or registered there, gets its own premium and photo. */
    @Test
    public void anotherAccountAtThePasswordPromptStartsWithItsOwnPremiumAndPhoto() throws Exception {
        // Two accounts exist; Ana registers last, so she is signed in, and only she holds premium
        // and a photo URI.
        register("Bea", "bea@example.com", "secret2");
        register("Ana", "ana@example.com", "secret1");
        JoyHost.buyPremium();
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setString("user_image", "file:///ana.png");
        // With the password prompt on, every launch below lands on the login screen.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.togglepassset).performClick();

        Activity login = launch();
        login.findViewById(R.id.tv_register_login).performClick();
        // Registering Cara from the prompt must not inherit Ana's state: no stored photo, and r.a
        // is expected false.
        submit((RegisterActivity) JoyHost.next(login, 100), "Cara", "cara@example.com", "secret3", "secret3");
        assertEquals("Cara", pref("username"));
        assertEquals("", pref("user_image"));
        assertFalse(r.a(RuntimeEnvironment.getApplication()));

        login = launch();
        // Signing in as Ana gives r.a true again, and then Bea gets her own name with r.a false,
        // so the state follows whichever account signed in.
        type(login, R.id.edtemail_login, "ana@example.com");
        type(login, R.id.edtpass_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        JoyHost.idle(100);
        assertTrue(r.a(RuntimeEnvironment.getApplication()));
        login = launch();
        type(login, R.id.edtemail_login, "bea@example.com");
        type(login, R.id.edtpass_login, "secret2");
        login.findViewById(R.id.btn_login).performClick();
        JoyHost.idle(100);
        assertEquals(FrontActivity.class, nextScreen(login));
        assertEquals("Bea", pref("username"));
        assertFalse(r.a(RuntimeEnvironment.getApplication()));
    }
}
