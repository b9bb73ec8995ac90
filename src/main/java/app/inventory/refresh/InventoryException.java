/*
 * Wraps a RefreshResult in a checked exception, so a failed inventory operation can be thrown and
 * its response code and message read back from result.
 */
package app.inventory.refresh;

/** Exception that carries the result of a failed operation. */
public class InventoryException extends Exception {
    public RefreshResult result;


    public InventoryException(int response, String message) {
        this(new RefreshResult(response, message), null);
    }

    public InventoryException(int response, String message, Exception cause) {
        this(new RefreshResult(response, message), cause);
    }

    public InventoryException(RefreshResult r, Exception cause) {
        super(r.message, cause);
        result = r;
    }
}
