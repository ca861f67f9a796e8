/*
 * Static pass-throughs to garlaTix for the debug flag and for stored string and long values, plus
 * a JSON put helper that never throws to its caller.
 */
package DyCpXJx_painter;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the attribution wrapper: debug check, stored values and JSON puts that never throw.
 */
public class AttributionUtils {

    public static boolean isDebuggable(Context context) {
        return garlaTix.AppInfo.isDebuggable(context);
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        garlaTix.AppUtils.putAndCommitKey(context, key, value);
    }

    /**
     * The String and long overloads map to the matching garlaTix.AppUtils overloads, and Java
     * picks one by the value's declared type, so a long default reads the long entry.
     */
    public static void putAndCommitKey(Context context, String key, long value) {
        garlaTix.AppUtils.putAndCommitKey(context, key, value);
    }

    public static String getByKey(Context context, String key, String defValue) {
        return garlaTix.AppUtils.getByKey(context, key, defValue);
    }

    public static long getByKey(Context context, String key, long defValue) {
        return garlaTix.AppUtils.getByKey(context, key, defValue);
    }

    /**
     * Android's JSONObject.put throws JSONException for a null key or a non-finite number such as
     * Double.NaN. That error is printed and the object is left without the key; a null value
     * removes the key instead of throwing.
     */
    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
