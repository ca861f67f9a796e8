/*
 * Reads three stored values through AppHelper.getByKey, using the context held by AppContextHolder
 * and a key from StringCipher.decrypt for each. The defaults passed in are an empty string for the
 * uid and the token and -1 for the numeric uid.
 */
package alleDex;

import SQ4huOo_painter.StringCipher;

/**
 * 用户UID读取类，用于获取用户的UID信息。
 */
public class UidStore {
    /**
     * 获取存储的UID字符串。
     *
     * @return 存储的UID字符串
     */
    public static String getUid() {
        return AppHelper.getByKey(AppContextHolder.getContext(), StringCipher.decrypt(new byte[]{}, ""), "");
    }

    /**
     * 获取存储的UID值。
     *
     * @return 存储的UID值
     */
    public static long getUidLong() {
        return AppHelper.getByKey(AppContextHolder.getContext(), StringCipher.decrypt(new byte[]{}, ""), -1L);
    }

    /**
     * 获取存储的Token信息。
     *
     * @return 存储的Token信息
     */
    public static String getToken() {
        return AppHelper.getByKey(AppContextHolder.getContext(), StringCipher.decrypt(new byte[]{}, ""), "");
    }
}
