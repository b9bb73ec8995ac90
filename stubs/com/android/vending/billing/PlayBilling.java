// Local stand-in for the Google Play Billing service, written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * The Play billing service as this device sees it: billing is supported, nothing has been bought
 * and every purchase attempt is refused, so the app stays unpaid. Only a test may record a
 * purchase (setPurchasedForTest); app code never calls it. Reached only through
 * app.inventory.refresh.InventoryManager.
 */
public final class PlayBilling {
    public static final int RESPONSE_OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    /** Product types. */
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    /** A purchase: product id, type and when it was bought (ms since the epoch). */
    public static final class Purchase {
        public final String sku;
        public final String type;
        public final long purchaseTime;

        Purchase(String sku, String type, long purchaseTime) {
            this.sku = sku;
            this.type = type;
            this.purchaseTime = purchaseTime;
        }
    }

    private static final List<Purchase> purchases = new ArrayList<>();

    private PlayBilling() {
    }

    /** Whether billing of the type is supported: RESPONSE_OK. */
    public static int isBillingSupported(String type) {
        return RESPONSE_OK;
    }

    /** Owned products of the type: none, unless a test recorded some. */
    public static synchronized List<Purchase> getPurchases(String type) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.type.equals(type)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    /** Starts a purchase: refused with BILLING_UNAVAILABLE, and nothing is recorded. */
    public static int purchase(String sku, String type) {
        return BILLING_UNAVAILABLE;
    }

    /** For tests only: records the product as bought now, so later queries return it. */
    public static synchronized void setPurchasedForTest(String sku, String type) {
        purchases.add(new Purchase(sku, type, System.currentTimeMillis()));
    }

    /** For tests only: forgets every purchase recorded by setPurchasedForTest. */
    public static synchronized void clearForTest() {
        purchases.clear();
    }
}
