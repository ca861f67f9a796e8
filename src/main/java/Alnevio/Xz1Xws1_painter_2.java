package Alnevio;

public class Xz1Xws1_painter_2 extends dradaLio.Message<Xz1Xws1_painter_2.SQ4huOo_painter_2> {

    public static class SQ4huOo_painter_2 {

        @fpDOJT9_painter.RenbeDor_2("")
        public int time;
    }
}
