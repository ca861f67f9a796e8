/*
 * Holds shared labels for ad formats and ad events as public constants. Each one is set while the
 * class initializes, by a call to StringCipher.decrypt rather than from a literal.
 */
package selbeVo;

public class AdConstants {
    /**
     * All ten fields are final and assigned exactly once in the static block below. Their values
     * exist from the first use of the class onward.
     */
    public static final String BANNER;
    public static final String CLICK;
    public static final String CLOSE;
    public static final String IMPRESSION;
    public static final String INTERSTITIAL;
    public static final String NATIVE;
    public static final String REQUEST;
    public static final String REVENUE;
    public static final String REWARDED;
    public static final String VIDEO;

    static {
        // Any exception thrown by decrypt here surfaces as an ExceptionInInitializerError on first
        // use of the class, and the class stays unusable afterwards.
        BANNER = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        NATIVE = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        INTERSTITIAL = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        VIDEO = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        REQUEST = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        IMPRESSION = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        CLICK = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        REVENUE = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        REWARDED = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        CLOSE = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }
}
