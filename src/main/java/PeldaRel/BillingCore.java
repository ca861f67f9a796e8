/*
 * Wraps a BillingHelper and tracks whether SKU detail loading has finished for in-app products and
 * subscriptions. querySkuDetails records the requested SKUs in two sets and starts one detail
 * query per type. Each reply sets its type's ready and loaded flags, and once both types are ready
 * the BillingState listener hears onProductsLoaded. As the helper's listener, it turns
 * acknowledged purchases into tracker events and listener calls, choosing the subscription or
 * product path from the recorded SKU sets. The helper exists only between init and onDestroy.
 */
package PeldaRel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import alleDex.Tracker;

import org.json.JSONObject;

class BillingCore implements BillingHelper.BillingListener {

    private static String  TAG                   = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private BillingHelper            billing;
    /**
     * The ready flags start true and drop to false only while a query for that type is in flight,
     * so a type never queried counts as ready.
     */
    private boolean                  inAppReady          = true, subsReady = true;
    /**
     * The loaded flags turn true only after a successful detail reply and are never reset.
     */
    private boolean                  inAppLoaded         = false, subsLoaded = false;

    /**
     * SKUs from every querySkuDetails call add up here, and duplicates collapse.
     * onPurchaseAcknowledged reports only purchases whose first SKU is in one of these sets.
     */
    private Set<String>              productSkus         = new ArraySet<>();
    private Set<String>              subscriptionSkus    = new ArraySet<>();

    private BillingCore() {
    }

    public static BillingCore getInstance() {
        return Holder.INSTANCE;
    }

    // Lazily created singleton holder
    private static final class Holder {
        /**
         * JVM class initialization runs once, so concurrent first calls to getInstance still see
         * one instance.
         */
        static final BillingCore INSTANCE = new BillingCore();
    }

    public void init(Activity activity) {
        // The new helper gets this object as its listener; BillingBridge.init is the caller.
        billing = new BillingHelper(activity, this);
    }

    public void onResume(Activity activity) {

    }

    public void onDestroy(Activity activity) {
        // Destroys and clears the helper, so the null-checked methods then report not ready; the
        // flags and SKU sets keep their values.
        if (billing != null) {
            billing.destroy();
            billing = null;
        }
    }

    public boolean launchPurchaseFlow(String sku, String payload, String oldSku) {
        // Requires init to have run, because the helper is used directly; payload and oldSku pass
        // through unchanged.
        boolean result = billing.launchPurchaseFlow(sku, payload, oldSku);
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + result);
        return result;
    }

    public boolean isSubscription(String sku) {
        // Returns false before init or after onDestroy.
        return billing != null && billing.isSubscription(sku);
    }

    public boolean launchPurchaseFlow(String sku) {
        boolean result = billing.launchPurchaseFlow(sku);
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + result);
        return result;
    }

    public String getPrice(String sku) {
        // The price getters also use the helper directly and need init first.
        return billing.getPrice(sku);
    }

    public long getPriceAmountMicros(String sku) {
        return billing.getPriceAmountMicros(sku);
    }

    public String getPriceCurrencyCode(String sku) {
        return billing.getPriceCurrencyCode(sku);
    }

    public String getOriginalPrice(String sku) {
        return billing.getOriginalPrice(sku);
    }

    public boolean isBillingInitSuccess() {
        boolean result = billing != null && billing.isReady();
        // Named inApp, but true when neither type has a query in flight.
        boolean inApp = inAppReady && subsReady;
        // True only when both types have had a successful reply.
        boolean subs = inAppLoaded && subsLoaded;
        // Example: with the helper ready and no queries ever made, both ready flags are still
        // true, so setup counts as done with nothing loaded. After a failed in-app query,
        // inAppReady and inAppLoaded are both false, so the result stays false until a later query
        // succeeds.
        boolean isSetupBilling = result && (inApp || subs);
        isSetupBilling = billing != null && isSetupBilling;
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + isSetupBilling
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + result
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + inAppReady
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + subsReady
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + inAppLoaded
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + subsLoaded);
        return isSetupBilling;
    }

    public void querySkuDetails(String[] skuInApp, String[] skuSubs) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        // A null or empty array skips that type entirely and leaves its flags as they were.
        if (skuInApp != null && skuInApp.length > 0) {
            productSkus.addAll(Arrays.asList(skuInApp));
            loadSkus(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), skuInApp);
        }
        if (skuSubs != null && skuSubs.length > 0) {
            subscriptionSkus.addAll(Arrays.asList(skuSubs));
            loadSkus(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), skuSubs);
        }
    }

    private void loadSkus(final String type, String[] skus) {
        // Queries only when a helper exists and its response code is not negative. Otherwise the
        // SKUs stay recorded in the sets, but no query runs and no callback fires.
        if (billing != null && billing.getResponseCode() > -1) {
            // A fresh ArrayList gives the helper a resizable copy that is independent of the
            // caller's array.
            List<String> skuList = new ArrayList<>(Arrays.asList(skus));
            // The type's ready flag is cleared before the query, so isBillingInitSuccess reports
            // not ready until a reply arrives.
            if (TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                    ""), type))
                inAppReady = false;
            else
                subsReady = false;
            billing.querySkuDetails(type, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                    // A null result counts as success, the same as an OK code.
                    if (result == null || result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + type);
                        if (list != null)
                            Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + list.size());
                        // On success both flags of the type become true; on failure its ready flag
                        // stays false.
                        if (TextUtils.equals(type, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                            inAppReady = true;
                            inAppLoaded = true;
                        } else {
                            subsReady = true;
                            subsLoaded = true;
                        }

                    } else {
                        Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + type
                                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                                "") + result.getResponseCode()
                                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                                "") + result.getDebugMessage());
                    }
                    // Runs after every reply, whether it succeeded or failed. When both types are
                    // queried, the first reply sees the other flag false and only the second one
                    // fires. A query of a single type fires at its own reply.
                    // BillingState.listener must be set by then.
                    if (inAppReady && subsReady) {
                        BillingState.listener
                                .onProductsLoaded();
                    }
                }
            });
        }
    }

    @Override
    public void onConsumed(String message, int code) {
        // Only logs the message and code; consumption has no other effect here.
        Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + message + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + code);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
        // Only the first SKU of the purchase decides the path.
        ArrayList<String> skus = purchase.getSkus();
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + skus);
        // A purchase with no SKUs is logged and dropped.
        if (skus.isEmpty()){
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        String sku = skus.get(0);
        BillingLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + purchase.toString());
        if (!TextUtils.isEmpty(sku)){
            // The subscription path needs both the helper's subscription check and a SKU queried
            // as a subscription. Otherwise a queried product SKU takes the product path, and a SKU
            // in neither set is dropped with no log or event.
            if (billing.isSubscriptionPurchase(purchase) && subscriptionSkus.contains(sku)){
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                        ""), 1, true);
                // If parsing or the put fails, the listener is still called, with an empty string.
                String OJ = "";
                try {
                    // The original purchase JSON gains the app's package name before it is passed
                    // on; the signature is not passed on this path.
                    JSONObject obj = new JSONObject(purchase.getOriginalJson());
                    obj.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                            ""), BillingState.activity.getPackageName());
                    OJ = obj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BillingState.listener
                        .onSubscriptionPurchased(OJ);
            }
            else if (productSkus.contains(sku)){
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                Tracker.sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                        ""), 1, true);
                // Products pass the unchanged original JSON together with the signature.
                BillingState.listener
                        .onPurchased(purchase.getOriginalJson(), purchase.getSignature());
            }
        } else {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    @Override
    public void onPurchaseUpdated(int code) {
        // Forwards the code unchanged; BillingState.listener must already be set.
        BillingState.listener.onPurchaseUpdated(code);
    }

    public void queryPurchaseHistory(){
        // Runs only when the response code is exactly 0, stricter than loadSkus, which accepts any
        // non-negative code. It then queries history for two types, one after the other.
        if (billing != null && billing.getResponseCode() == 0){
            billing.queryPurchaseHistory(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                    ""));
            billing.queryPurchaseHistory(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                    ""));
        }
    }
}
