/*
 * Treats null, empty and whitespace-only strings such as "  " as blank.
 */
package DalreRen;

public class StringUtils {
    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }
}
