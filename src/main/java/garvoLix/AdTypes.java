package garvoLix;

public class AdTypes {
    public static final String MEDIATION = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
    public static final String MISC = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
}
