package M1FDmH1_painter;

/**
 * Sends a purchase (its JSON and signature) to the server for verification.
 */
public class garvoLix_2 extends dradaLio.kp8Ymju_painter_2<garvoLix_2.SQ4huOo_painter_2> {

    public static class SQ4huOo_painter_2 {
        @fpDOJT9_painter.RenbeDor_2("")
        public String uM5iFyL_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String EhAu8Vh_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String packageName;
    }

    public garvoLix_2() {
        type = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");
        data = new SQ4huOo_painter_2();
    }
}
