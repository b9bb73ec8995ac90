/*
 * LoginActivity fills this with ValueMapper.mapToClass and compares a with the stored "user_id".
 */
package app.joy.core.data.model;

/**
 * One entry of "inAppPurchase": a is the user id, b the expiry date of that user's purchase.
 */
public class PurchaseInfo {
    public String a;
    public String b;

    public PurchaseInfo() {
    }

    @Override
    public String toString() {
        return "PurchaseInfo{" +
                "a='" + a + '\'' +
                ", b='" + b + '\'' +
                '}';
    }
}
