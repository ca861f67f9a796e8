/*
 * Holds public string constants, each computed once at class initialization by passing a byte
 * array and a key to StringCipher.decrypt; the code here only defines them and reads none of them.
 */
package com.appsflyer.ad.newbyear.icon;

public class AdConstants {

    /**
     * Because the value comes from a method call, these fields are not compile-time constants and
     * cannot be used as switch case labels.
     */
    public static final String IMPRESSION = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String CLICK = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String REWARDED = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String REWARDED_CLICK = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String EMPTY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String STORE = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String URL = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String BOX = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String APPLUCK = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
}
