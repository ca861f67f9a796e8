/*
 * Holds ten string constants, each computed once by StringCipher.decrypt when the class
 * initializes and fixed for the rest of the process. They are built by a method call, so they are
 * not compile-time constants, and every use reads the field at run time.
 */
package alleDex;

import SQ4huOo_painter.StringCipher;

public class KeyConstants {
    public final static String KEY_URL_PREFIX = StringCipher.decrypt(new byte[]{}, "");
    public final static String KEY_UID = StringCipher.decrypt(new byte[]{}, "");
    public final static String KEY_MSGID = StringCipher.decrypt(new byte[]{}, "");
    public final static String KEY_WSS_URL = StringCipher.decrypt(new byte[]{}, "");
    public final static String EMPTY = StringCipher.decrypt(new byte[]{}, "");
    public final static String KEY_APP_PAUSE_TIME = StringCipher.decrypt(new byte[]{}, "");
    public static final String MM2_KEY_UID_LONG = StringCipher.decrypt(new byte[]{}, "");
    public static final String MM2_KEY_UID_TOKEN = StringCipher.decrypt(new byte[]{}, "");
    public static final String MM2_KEY_MM2_WSS_URL_PREFIX = StringCipher.decrypt(new byte[]{}, "");
    public static final String KEY_IDFA = StringCipher.decrypt(new byte[]{}, "");
}
