package M1FDmH1_painter;

/**
 * Reports a purchase whose item the server did not list.
 */
public class DyCpXJx_painter_2 extends dradaLio.Message<DyCpXJx_painter_2.SQ4huOo_painter_2> {

    public static class SQ4huOo_painter_2 {
        @fpDOJT9_painter.RenbeDor_2("")
        public String orderId;

        @fpDOJT9_painter.RenbeDor_2("")
        public String packageName;

        @fpDOJT9_painter.RenbeDor_2("")
        public String fQrKXKk_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String S7H5ECz_painter;
    }

    public DyCpXJx_painter_2() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new SQ4huOo_painter_2();
    }
}
