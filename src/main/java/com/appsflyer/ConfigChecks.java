package com.appsflyer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class ConfigChecks {
    public static String pathCheck = "";
    public static final String keyE;
    public static String packageName = "";
    public static String pathMarker = "";
    public static final String keyA;
    public static final String keyB;
    public static final String keyC;
    public static String expectedPlatform = "";
    public static String platform = "";
    public static String mode = "all";
    public static String expectedState = "";
    public static String state = "off";
    public static final String keyD;
    private static String tag;

    // Encoded values are decoded once when the class loads.
    static {
        pathCheck = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        keyE = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        packageName = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        pathMarker = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        keyA = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        keyB = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        keyC = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        expectedPlatform = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        platform = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        mode = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        expectedState = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        state = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        keyD = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        tag = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    public static boolean containsMarker() {
        return pathCheck.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))
                || pathMarker.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))
                || pathMarker.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    public static boolean isSamePackage(Context context) {
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static boolean isPlatformMatch() {
        return TextUtils.equals(platform, expectedPlatform);
    }

    public static boolean isModeMatch() {
        return TextUtils.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), mode);
    }

    public static boolean isStateMatch() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return TextUtils.equals(state, expectedState);
    }

    public static String getTagValue() {
        return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isAllowed() {
        return true;
    }

    public static boolean isStateOn() {
        return TextUtils.equals(state, expectedState);
    }
}
