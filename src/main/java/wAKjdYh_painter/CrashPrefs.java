/*
 * Writes and reads int values by key in its own SharedPreferences file. Every write goes through
 * commit(), so it reaches storage before the method returns. Reads give back defValue when the key
 * is missing.
 */
package wAKjdYh_painter;

import android.content.Context;
import android.content.SharedPreferences;

// The crash reporter's own store: its values live in a preferences file of their own.
public class CrashPrefs {

    private static SharedPreferences getSharedPreferences(Context context) {
        // The file is named after the class's fully qualified name, so moving or renaming the
        // class would open a new, empty file.
        return context.getSharedPreferences(CrashPrefs.class.getName(), Context.MODE_PRIVATE);
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defValue) {
        return getSharedPreferences(context).getInt(key, defValue);
    }
}
