/*
 * Runs one inventory query through InventoryManager and delivers the outcome on a Handler. run
 * queries with the stored refresh flag and item lists, and turns an InventoryException into its
 * RefreshResult. It then calls endAsyncOperation and posts onRefreshFinished to the handler,
 * unless the manager is disposed or no callback was given.
 */
package app.inventory.refresh;

import android.os.Handler;

import app.inventory.refresh.InventoryManager.RefreshCallback;

import java.util.List;

public class InventoryRefreshTask implements Runnable {
    /** The InventoryManager that runs the query */
    public final InventoryManager manager;
    /** Callback to notify about the results */
    public final RefreshCallback callback;
    /** Handler the callback is posted to */
    public final Handler handler;
    public final boolean forceRefresh;
    public final List pendingItems;
    public final List otherItems;

    public InventoryRefreshTask(InventoryManager manager, boolean forceRefresh, List pendingItems, List otherItems, RefreshCallback callback, Handler handler) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.pendingItems = pendingItems;
        this.otherItems = otherItems;
        this.callback = callback;
        this.handler = handler;
    }


    public void run() {
        // Response 0 with this message is the default outcome, and it is kept when the query
        // throws nothing.
        RefreshResult result = new RefreshResult(0, "Inventory refresh successful.");
        Inventory inventory = null;

        try {
            inventory = manager.queryInventory(forceRefresh, pendingItems, otherItems);
        } catch (InventoryException e) {
            // On failure inventory stays null, so the callback gets the exception's result
            // together with a null Inventory.
            result = e.result;
        }

        // Runs whether the query succeeded or threw InventoryException, and always before anything
        // is posted.
        manager.endAsyncOperation();

        // Post the result unless the manager has been disposed
        if (!manager.disposed && callback != null) {
            // Copied into final locals so the anonymous Runnable can capture them.
            final RefreshResult resultCopy = result;
            final Inventory inventoryCopy = inventory;
            handler.post(new Runnable() {
                public void run() {
                    callback.onRefreshFinished(resultCopy, inventoryCopy);
                }
            });
        }
    }
}
