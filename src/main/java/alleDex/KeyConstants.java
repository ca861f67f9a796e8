package alleDex;

import SQ4huOo_painter.SQ4huOo_painter_2;

public class KeyConstants {
    public final static String KEY_URL_PREFIX = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public final static String KEY_UID = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public final static String KEY_MSGID = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public final static String KEY_WSS_URL = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public final static String EMPTY = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public final static String KEY_APP_PAUSE_TIME = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public static final String MM2_KEY_UID_LONG = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public static final String MM2_KEY_UID_TOKEN = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public static final String MM2_KEY_MM2_WSS_URL_PREFIX = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public static final String KEY_IDFA = SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
}
