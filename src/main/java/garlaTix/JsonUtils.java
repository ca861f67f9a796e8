package garlaTix;

import org.json.JSONObject;

/**
 * Reads a value of a JSON object, or the given default when the key is absent, null or of another type.
 */
public class JsonUtils {

    public static boolean getBoolean(JSONObject obj, String key, boolean defValue) {
        if (obj == null || key == null || !obj.has(key) || obj.isNull(key)) {
            return defValue;
        }
        try {
            return obj.getBoolean(key);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static String getString(JSONObject obj, String key, String defValue) {
        if (obj == null || key == null || !obj.has(key) || obj.isNull(key)) {
            return defValue;
        }
        try {
            return obj.getString(key);
        } catch (Exception e) {
            return defValue;
        }
    }
}
