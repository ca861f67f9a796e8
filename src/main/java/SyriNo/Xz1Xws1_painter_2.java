package SyriNo;

public class Xz1Xws1_painter_2 extends telriDor.SQ4huOo_painter_2 {

    @fpDOJT9_painter.RenbeDor_2("")
    public long GAVLNNz_painter;

}
