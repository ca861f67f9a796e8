package PeldaRel;

import android.content.Context;
import android.text.TextUtils;

public final class SQ4huOo_painter_2 {

    public static final String LiSAbNy_painter = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String GzVwuYR_painter  = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static final String EdhReCb_painter = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String pWNb7hE_painter  = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static boolean kp8Ymju_painter(Context context) {
        return TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                ""), context.getPackageName())
                || TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                ""), context.getPackageName());
    }
}
