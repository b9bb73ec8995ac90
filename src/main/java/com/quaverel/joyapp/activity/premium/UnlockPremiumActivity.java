/*
 * Sells the yearly subscription and records it once billing confirms it. inventoryManager is
 * created and subscribed in onCreate, serves one buy or restore request at a time, reports every
 * outcome to onRefreshFinished, and is disposed in onDestroy, so it lives exactly as long as the
 * screen. onRefreshFinished is the only place premium state is written: it hides the spinner,
 * stops with a toast on failure or when no purchase is owned, and otherwise stores the expiry date
 * locally and remotely before closing the screen.
 */
package com.quaverel.joyapp.activity.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;
import app.inventory.refresh.Inventory;
import app.inventory.refresh.InventoryManager;
import app.inventory.refresh.RefreshResult;
import app.joy.core.data.model.PurchaseInfo;
import app.preferences.AppPrefs;

import com.google.firebase.database.FirebaseDatabase;
import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import java.util.Collections;
import java.util.List;

/**
 * Premium offer. Buy and restore go through InventoryManager to Play billing. Only a subscription
 * that billing reports as owned unlocks premium: its expiry date is stored in prefs
 * "purchaseexpdate", which r.a(Context) checks, and in "inAppPurchase/<user_id>", which
 * SplashScreen and LoginActivity copy back after a new sign-in.
 */
public class UnlockPremiumActivity extends AppCompatActivity implements View.OnClickListener, InventoryManager.RefreshCallback {
    /** The yearly premium subscription. */
    public static final String SKU_PREMIUM = "joy_premium_yearly";
    /**
     * One list holds the SKU so that the update listener and the restore query ask about the same
     * product.
     */
    public static final List<String> SKUS = Collections.singletonList(SKU_PREMIUM);

    /**
     * Created in onCreate and disposed in onDestroy; asyncInProgress on it guards against
     * overlapping billing requests.
     */
    public InventoryManager inventoryManager;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_unlock_premium);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btn_buy_premium).setOnClickListener(this);
        findViewById(R.id.btn_restore_premium).setOnClickListener(this);
        findViewById(R.id.imv_home).setOnClickListener(this);
        findViewById(R.id.tv_premium_close).setOnClickListener(this);

        inventoryManager = new InventoryManager(this);
        // This activity is passed as the RefreshCallback, so results of later purchases and
        // restores arrive in onRefreshFinished.
        inventoryManager.listenForUpdates(SKUS, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_premium:
            case R.id.btn_restore_premium:
                // One billing request at a time.
                if (inventoryManager.asyncInProgress) {
                    return;
                }
                // The spinner is hidden again only in onRefreshFinished, whatever the outcome.
                progressBar.setVisibility(View.VISIBLE);
                if (v.getId() == R.id.btn_buy_premium) {
                    // Buy and restore differ only in this call; both end in onRefreshFinished.
                    inventoryManager.purchase(SKU_PREMIUM, this);
                } else {
                    inventoryManager.queryInventoryAsync(SKUS, this);
                }
                break;
            case R.id.imv_home:
                // Home opens the dashboard and finishes this screen, so back does not return to
                // the offer.
                startActivity(new Intent(UnlockPremiumActivity.this, DashBoard.class));
                finish();
                break;
            case R.id.tv_premium_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshFinished(RefreshResult result, Inventory inventory) {
        progressBar.setVisibility(View.GONE);
        Log.e("PREMIUM", ">>" + result);
        // A failed request stores nothing and leaves the screen open, so the user can try again.
        if (!result.isSuccess()) {
            Toast.makeText(this, R.string.premium_purchase_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // A successful query without the subscription also stores nothing; an existing
        // "purchaseexpdate" value is left as it is.
        if (!inventory.hasPurchase(SKU_PREMIUM)) {
            Toast.makeText(this, R.string.premium_none, Toast.LENGTH_SHORT).show();
            return;
        }
        String expiryDate = inventory.getExpiry(SKU_PREMIUM);
        AppPrefs prefs = AppPrefs.getInstance(this);
        // The same expiry string goes to prefs and to the database record, so both copies always
        // hold the same date.
        prefs.setString("purchaseexpdate", expiryDate);
        PurchaseInfo purchase = new PurchaseInfo();
        // The record's a field gets the user id from prefs and its b field gets the expiry.
        purchase.a = prefs.getString("user_id");
        purchase.b = expiryDate;
        // setValue replaces the whole node under inAppPurchase/<user id>, so a restore overwrites
        // any earlier record for that user.
        FirebaseDatabase.getInstance().getReference().child("inAppPurchase").child(purchase.a).setValue(purchase);
        Toast.makeText(this, getString(R.string.premium_unlocked, expiryDate), Toast.LENGTH_LONG).show();
        // The screen closes only after a purchase has been confirmed and saved.
        finish();
    }

    @Override
    public void onDestroy() {
        // The manager is disposed before super.onDestroy, so no billing result reaches this
        // activity after it is gone.
        inventoryManager.dispose();
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }
}
