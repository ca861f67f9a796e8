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

        EvveTo_2.UX4Twiu_painter().init(activity);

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
        EvveTo_2.UX4Twiu_painter().onResume(activity);
    }

    public static void veldaRia(Activity activity) {
        EvveTo_2.UX4Twiu_painter().veldaRia(activity);
    }

    public static void HApkcd2_painter(String gmail) {
        BillingState.accountId = gmail;
    }

    public static boolean isBillingInitSuccess() {
        return EvveTo_2.UX4Twiu_painter().isBillingInitSuccess();
    }

    public static void SQ4huOo_painter(String[] skusProduct, String[] skusSubs) {
        EvveTo_2.UX4Twiu_painter().selbeVo(skusProduct, skusSubs);
    }

    public static void XBG8tF4_painter(){
        EvveTo_2.UX4Twiu_painter().XBG8tF4_painter();
    }

    public static void launchBillingFlow(String sku) {
        RenbeDor(sku, "", "");
    }

    public static void RenbeDor(final String sku, final String strSub, final String s) {
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EvveTo_2.UX4Twiu_painter().selbeVo(sku, strSub, s);
            }
        });
    }

    public static String Rksvc4C_painter(String sku) {
        return  EvveTo_2.UX4Twiu_painter().Rksvc4C_painter(sku);
    }

    public static String zE6nDjI_painter(String sku) {
        return  EvveTo_2.UX4Twiu_painter().zE6nDjI_painter(sku);
    }

    public static boolean l5Sy5HB_painter(String sku) {
        boolean result = EvveTo_2.UX4Twiu_painter().l5Sy5HB_painter(sku);
        Log.v(TAG, sku + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + result);
        return result;
    }

    public static long mXkGF2Y_painter(String sku) {
        return  EvveTo_2.UX4Twiu_painter().mXkGF2Y_painter(sku);
    }

    public static String ZYsjgsk_painter(String sku) {
        return  EvveTo_2.UX4Twiu_painter().ZYsjgsk_painter(sku);
    }
}
