/*
 * Gates all logging behind one static flag that starts off; after setDebug(true), d, v and e pass
 * tag and message straight to android.util.Log.
 */
package PeldaRel;

import android.util.Log;

/**
 * Debug logs of the billing module, printed only when enabled.
 */
class BillingLog {
    private static boolean debug = false;

    static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    static void d(String tag, String msg) {
        if (debug)
            Log.d(tag, msg);
    }

    static void v(String tag, String msg) {
        if (debug)
            Log.v(tag, msg);
    }

    static void e(String tag, String msg) {
        if (debug)
            Log.e(tag, msg);
    }
}
