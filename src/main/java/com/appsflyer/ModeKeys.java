package com.appsflyer;

public class ModeKeys {
    public static final String modeKey;

    static {
        modeKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }
}
