package selbeVo;

public class AdConstants {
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
        BANNER = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        NATIVE = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        INTERSTITIAL = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        VIDEO = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        REQUEST = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        IMPRESSION = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        CLICK = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        REVENUE = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        REWARDED = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        CLOSE = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    }
}
