/*
 * A static facade over BillingCore for the app layer. init stores the activity and listener in
 * BillingState, sets the BillingLog debug flag, creates the billing helper through BillingCore and
 * sends one tracker event. It must run before the other calls: launchBillingFlow posts to
 * BillingState.activity, and the price getters use the helper that init creates. Every other
 * method forwards to the BillingCore singleton.
 */
package PeldaRel;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import alleDex.Tracker;

public class BillingBridge {

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
            "");

    public static void init(Activity activity, PurchaseListener listener) {
        // The debug flag is set first, so logging during helper creation already follows it.
        BillingLog.setDebug(DebugCheck.isDebuggable((activity)));
        BillingState.activity = activity;
        BillingState.listener = listener;

        // BillingCore receives the same activity and builds its helper with itself as the helper's
        // listener.
        BillingCore.getInstance().init(activity);

        // An anonymous ArrayMap subclass whose initializer block puts two fixed key-value pairs.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>(){
            {
                put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                        ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                                ""));
                put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                        ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                                ""));
            }
        };
        Tracker.sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                ""), params);
    }

    public static void onResume(Activity activity) {
        BillingCore.getInstance().onResume(activity);
    }

    public static void onDestroy(Activity activity) {
        BillingCore.getInstance().onDestroy(activity);
    }

    /**
     * Only stores the id in BillingState; this class does not read it.
     */
    public static void setAccountId(String accountId) {
        BillingState.accountId = accountId;
    }

    public static boolean isBillingInitSuccess() {
        return BillingCore.getInstance().isBillingInitSuccess();
    }

    /**
     * Either array may be null or empty, and BillingCore then skips that type.
     */
    public static void querySkuDetails(String[] skusProduct, String[] skusSubs) {
        BillingCore.getInstance().querySkuDetails(skusProduct, skusSubs);
    }

    public static void queryPurchaseHistory(){
        BillingCore.getInstance().queryPurchaseHistory();
    }

    /**
     * The short form passes empty strings for both extra arguments.
     */
    public static void launchBillingFlow(String sku) {
        launchBillingFlow(sku, "", "");
    }

    /**
     * strSub and s become BillingCore's payload and oldSku arguments.
     */
    public static void launchBillingFlow(final String sku, final String strSub, final String s) {
        // The flow is posted to the stored activity's UI thread, so this method returns at once
        // and the boolean result of launchPurchaseFlow is dropped.
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingCore.getInstance().launchPurchaseFlow(sku, strSub, s);
            }
        });
    }

    public static String getPrice(String sku) {
        return  BillingCore.getInstance().getPrice(sku);
    }

    public static String getPriceCurrencyCode(String sku) {
        return  BillingCore.getInstance().getPriceCurrencyCode(sku);
    }

    public static boolean isSubscription(String sku) {
        // Returns false when the helper has not been created; every lookup is logged at verbose
        // level.
        boolean result = BillingCore.getInstance().isSubscription(sku);
        Log.v(TAG, sku + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + result);
        return result;
    }

    public static long getPriceAmountMicros(String sku) {
        return  BillingCore.getInstance().getPriceAmountMicros(sku);
    }

    public static String getOriginalPrice(String sku) {
        return  BillingCore.getInstance().getOriginalPrice(sku);
    }
}
