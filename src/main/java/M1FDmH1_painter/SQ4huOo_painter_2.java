package M1FDmH1_painter;

/**
 * Asks the server to consume a purchased item, by its order id.
 */
public class SQ4huOo_painter_2 extends dradaLio.Message<SQ4huOo_painter_2.SQ4huOo_painter_3> {

    public static class SQ4huOo_painter_3 {
        @fpDOJT9_painter.RenbeDor_2("")
        public String oMFT9kd_painter;
    }

    public SQ4huOo_painter_2() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new SQ4huOo_painter_3();
    }
}
