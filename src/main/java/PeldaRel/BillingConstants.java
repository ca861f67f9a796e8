/*
 * Holds four string constants and a package-name check, all decrypted by StringCipher when the
 * class loads.
 */
package PeldaRel;

import android.content.Context;
import android.text.TextUtils;

public final class BillingConstants {

    public static final String LiSAbNy_painter = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String GzVwuYR_painter  = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static final String EdhReCb_painter = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String pWNb7hE_painter  = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    /**
     * True when the app's package name equals either of two fixed names; TextUtils.equals compares
     * contents and handles null.
     */
    public static boolean isKnownPackage(Context context) {
        return TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                ""), context.getPackageName())
                || TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                ""), context.getPackageName());
    }
}
