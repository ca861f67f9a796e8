/*
 * Process-wide switch that gates Android logging; both v and d write at debug level only while
 * enabled is true, which starts false.
 */
package garlaTix;

import android.util.Log;

/**
 * Debug logs, printed only when enabled.
 */
public class DebugLog {
    private static boolean enabled = false;

    public static void setIsDebug(boolean isDebug) {
        enabled = isDebug;
    }

    public static boolean getDebug() {
        return enabled;
    }

    public static void v(String tag, String msg) {
        if (enabled)
            Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled)
            Log.d(tag, msg);
    }
}
