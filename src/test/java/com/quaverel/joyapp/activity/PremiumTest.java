/*
 * Checks the premium flow through the buy and restore buttons, the expiry stored under
 * "purchaseexpdate", and the per-user records under "inAppPurchase" in the app's database file.
 * The first test shows that an unpaid buy or restore writes nothing, and that a paid purchase
 * stores an expiry one year ahead both on the device and in the user's record. The second test
 * registers a user, buys, and then shows that the launch screen and a later sign-in copy that
 * user's expiry back, while sign-out clears it. r.a(app) is asserted alongside each change of the
 * stored expiry.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.EditText;

import app.data.helper.r;
import app.preferences.AppPrefs;

import com.google.firebase.database.FirebaseDatabase;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The purchase check, the expiry refresh, buy and restore, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        JoyHost.start();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
    }

    /** Lets main-looper work and the billing worker thread run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, each a 10 ms sleep plus a 10 ms idle; the final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            JoyHost.idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The backend's "inAppPurchase" records (the database stand-in's tree). */
    private JSONObject purchases() throws Exception {
        // Returns null when the file does not exist, and also when the file has no "inAppPurchase"
        // key.
        File file = new File(app.getFilesDir(), "firebase_database.json");
        return file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"))
                .optJSONObject("inAppPurchase") : null;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void buyAndRestoreUnpaidStoreNothingAndAPaidStateUnlocks() throws Exception {
        Activity premium = JoyHost.open(new Intent(app, UnlockPremiumActivity.class), 0);
        // With no paid state the buy fails at once with the purchase-failed toast.
        premium.findViewById(R.id.btn_buy_premium).performClick();
        assertEquals(premium.getString(R.string.premium_purchase_failed), ShadowToast.getTextOfLatestToast());
        premium.findViewById(R.id.btn_restore_premium).performClick();
        // The restore answer comes later, so the test polls until the "premium none" toast
        // appears.
        waitFor(() -> premium.getString(R.string.premium_none).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(r.a(app));
        assertEquals("", prefs.getString("purchaseexpdate"));
        // A null tree means nothing at all was written to the purchase records.
        assertNull(purchases());
        assertFalse(premium.isFinishing());

        // The purchase record is keyed by this user id.
        prefs.setString("user_id", "u1");
        JoyHost.buyPremium();
        assertTrue(r.a(app));
        Calendar inAYear = Calendar.getInstance();
        inAYear.add(Calendar.YEAR, 1);
        // The expected expiry is today plus one calendar year, in the same dd/MM/yyyy form the
        // preference uses.
        String expiry = DateFormat.format("dd/MM/yyyy", inAYear) + "";
        assertEquals(expiry, prefs.getString("purchaseexpdate"));
        // Field "a" of the record holds the user id and field "b" holds the expiry.
        assertEquals("u1", purchases().getJSONObject("u1").getString("a"));
        assertEquals(expiry, purchases().getJSONObject("u1").getString("b"));
    }

    @Test
    public void launchAndSignInCopyTheUsersExpiryAndSignOutClearsIt() throws Exception {
        Activity register = JoyHost.open(new Intent(app, RegisterActivity.class), 0);
        type(register, R.id.edtusername_register, "Ana");
        type(register, R.id.edtemail_register, "ana@joy.test");
        type(register, R.id.edtpass_register, "secret1");
        type(register, R.id.edtrepass_login, "secret1");
        register.findViewById(R.id.imv_registrnext).performClick();
        JoyHost.idle(100);
        // Registering must set a non-empty user_id before the purchase is keyed by it.
        assertFalse(prefs.getString("user_id").isEmpty());

        // Another user's record comes first; then this user buys.
        Map<String, String> other = new HashMap<>();
        other.put("a", "someone-else");
        other.put("b", "31/12/2099");
        // Its far-later expiry would show up if the lookup took the wrong record instead of the
        // one whose "a" matches this user.
        FirebaseDatabase.getInstance().getReference().child("inAppPurchase").child("0other").setValue(other);
        JoyHost.buyPremium();
        String expiry = prefs.getString("purchaseexpdate");

        // An expired date on the device is not premium; the launch copies this user's record back.
        prefs.setString("purchaseexpdate", "01/01/2000");
        assertFalse(r.a(app));
        Activity splash = JoyHost.open(JoyHost.launcherIntent(), 3500);
        // After idling, the launch screen has started FrontActivity, and by then it has restored
        // the user's expiry.
        assertEquals(FrontActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(expiry, prefs.getString("purchaseexpdate"));
        assertTrue(r.a(app));

        Activity settings = JoyHost.open(new Intent(app, SettingsActivity.class), 0);
        settings.findViewById(R.id.imv_signout).performClick();
        JoyHost.idle(100);
        // Sign-out empties the stored expiry.
        assertEquals("", prefs.getString("purchaseexpdate"));
        assertFalse(r.a(app));

        // The screen that sign-out starts is used as the login screen.
        Activity login = JoyHost.next(settings, 0);
        type(login, R.id.edtemail_login, "ana@joy.test");
        type(login, R.id.edtpass_login, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        JoyHost.idle(100);
        // Signing in again restores the same expiry from the user's record.
        assertEquals(expiry, prefs.getString("purchaseexpdate"));
        assertTrue(r.a(app));
    }
}
