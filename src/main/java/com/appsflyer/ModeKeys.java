package com.appsflyer;

public class ModeKeys {
    public static final String modeKey;

    static {
        modeKey = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    }
}
