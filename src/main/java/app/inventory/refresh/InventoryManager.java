/*
 * Wraps PlayBilling for subscriptions. queryInventory builds an Inventory synchronously and throws
 * InventoryException when subscriptions are unsupported. queryInventoryAsync sets asyncInProgress
 * and hands the work to a new thread with a Handler on the main looper. A successful purchase and
 * each registered broadcast both lead to queryInventoryAsync, and dispose sets disposed and
 * unregisters the receiver.
 */
package app.inventory.refresh;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.PlayBilling;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The app's access to Play billing for its yearly premium subscription. Queries run on a worker
 * thread (InventoryRefreshTask) and report on the main thread; while registered, a "purchases
 * updated" broadcast queries again.
 */
public class InventoryManager {
    /** Broadcast the Play Store sends when the purchases of the user change. */
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    public final Context context;
    /** Set by dispose; a disposed manager posts no more results. */
    public boolean disposed;
    /** True from the start of an asynchronous query until endAsyncOperation. */
    public boolean asyncInProgress;
    public CallbackReceiver receiver;

    public interface RefreshCallback {
        void onRefreshFinished(RefreshResult result, Inventory inventory);
    }

    public InventoryManager(Context context) {
        // The application context is kept, so the receiver registered in listenForUpdates is tied
        // to the application rather than to the screen that created the manager.
        this.context = context.getApplicationContext();
    }

    /**
     * Owned subscriptions among pendingItems (all of them when null), each with the end of its
     * paid period: one year after the purchase, as dd/MM/yyyy. otherItems are not used by the
     * subscription query.
     */
    public Inventory queryInventory(boolean forceRefresh, List pendingItems, List otherItems) throws InventoryException {
        int response = PlayBilling.isBillingSupported(PlayBilling.SUBS);
        if (response != PlayBilling.RESPONSE_OK) {
            throw new InventoryException(response, "Subscriptions are not available.");
        }
        Inventory inventory = new Inventory();
        for (PlayBilling.Purchase purchase : PlayBilling.getPurchases(PlayBilling.SUBS)) {
            // pendingItems is a raw List, so contains matches the sku string with equals; a null
            // list keeps every owned purchase.
            if (pendingItems == null || pendingItems.contains(purchase.sku)) {
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(purchase.purchaseTime);
                // The expiry is computed rather than read: purchaseTime in milliseconds plus one
                // calendar year in the default time zone, then formatted as dd/MM/yyyy.
                end.add(Calendar.YEAR, 1);
                inventory.addPurchase(purchase.sku, new SimpleDateFormat("dd/MM/yyyy").format(end.getTime()));
            }
        }
        return inventory;
    }

    public void queryInventoryAsync(List skus, RefreshCallback callback) {
        asyncInProgress = true;
        // Each call starts a new Thread, so calls that overlap are not serialised here;
        // asyncInProgress is simply set to true again.
        new Thread(new InventoryRefreshTask(this, true, skus, null, callback, new Handler(Looper.getMainLooper()))).start();
    }

    public void endAsyncOperation() {
        // This only clears the flag; nothing here waits for a running task or cancels it.
        asyncInProgress = false;
    }

    /**
     * Asks billing to buy the subscription. A refusal is reported to the callback with its
     * response; a completed purchase is reported by querying the inventory again.
     */
    public void purchase(String sku, RefreshCallback callback) {
        int response = PlayBilling.purchase(sku, PlayBilling.SUBS);
        if (response == PlayBilling.RESPONSE_OK) {
            queryInventoryAsync(Collections.singletonList(sku), callback);
        } else {
            // A refusal is reported at once on the calling thread with a null inventory. The
            // success path reports later, through the asynchronous query.
            callback.onRefreshFinished(new RefreshResult(response, "Purchase refused by billing (response " + response + ")."), null);
        }
    }

    /** Until dispose, every "purchases updated" broadcast queries the skus again. */
    public void listenForUpdates(final List skus, final RefreshCallback callback) {
        // skus and callback are captured, so every broadcast repeats the same query with the same
        // callback.
        receiver = new CallbackReceiver(new CallbackReceiver.ReceiverCallback() {
            @Override
            public void onEvent() {
                queryInventoryAsync(skus, callback);
            }
        });
        context.registerReceiver(receiver, new IntentFilter(ACTION_PURCHASES_UPDATED));
    }

    public void dispose() {
        disposed = true;
        if (receiver != null) {
            // The field is cleared after unregistering, so a second dispose does not unregister
            // again.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
