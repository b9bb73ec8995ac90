/*
 * Query results are a map from sku to expiry text; a later addPurchase for the same sku replaces
 * its date.
 */
package app.inventory.refresh;

import java.util.HashMap;
import java.util.Map;

/**
 * What an inventory query found: the purchased products, each with the expiry date of its paid
 * period (dd/MM/yyyy).
 */
public class Inventory {
    public final Map<String, String> purchases = new HashMap<>();

    public void addPurchase(String sku, String expiryDate) {
        purchases.put(sku, expiryDate);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public String getExpiry(String sku) {
        // Returns null when the sku was not found.
        return purchases.get(sku);
    }
}
