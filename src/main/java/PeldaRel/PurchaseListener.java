/*
 * Callback contract for product loading, subscription and purchase results, and update codes.
 */
package PeldaRel;

public interface PurchaseListener {
    void onProductsLoaded();
    void onSubscriptionPurchased(String OJ);
    void onPurchased(String res, String signature);
    void onPurchaseUpdated(int code);
}
