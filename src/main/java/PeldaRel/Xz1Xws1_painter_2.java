package PeldaRel;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import alleDex.Tracker;

public class Xz1Xws1_painter_2 {

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
            "");

    public static void SQ4huOo_painter(Activity activity, PurchaseListener listener) {
        BillingLog.setDebug(DebugCheck.isDebuggable((activity)));
        BillingState.activity = activity;
        BillingState.listener = listener;

        BillingCore.getInstance().init(activity);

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

    public static void veldaRia(Activity activity) {
        BillingCore.getInstance().onDestroy(activity);
    }

    public static void HApkcd2_painter(String gmail) {
        BillingState.accountId = gmail;
    }

    public static boolean isBillingInitSuccess() {
        return BillingCore.getInstance().isBillingInitSuccess();
    }

    public static void SQ4huOo_painter(String[] skusProduct, String[] skusSubs) {
        BillingCore.getInstance().querySkuDetails(skusProduct, skusSubs);
    }

    public static void XBG8tF4_painter(){
        BillingCore.getInstance().queryPurchaseHistory();
    }

    public static void launchBillingFlow(String sku) {
        RenbeDor(sku, "", "");
    }

    public static void RenbeDor(final String sku, final String strSub, final String s) {
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingCore.getInstance().launchPurchaseFlow(sku, strSub, s);
            }
        });
    }

    public static String Rksvc4C_painter(String sku) {
        return  BillingCore.getInstance().getPrice(sku);
    }

    public static String zE6nDjI_painter(String sku) {
        return  BillingCore.getInstance().getPriceCurrencyCode(sku);
    }

    public static boolean l5Sy5HB_painter(String sku) {
        boolean result = BillingCore.getInstance().isSubscription(sku);
        Log.v(TAG, sku + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + result);
        return result;
    }

    public static long mXkGF2Y_painter(String sku) {
        return  BillingCore.getInstance().getPriceAmountMicros(sku);
    }

    public static String ZYsjgsk_painter(String sku) {
        return  BillingCore.getInstance().getOriginalPrice(sku);
    }
}
