package SyriNo;

public class Xz1Xws1_painter_2 extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public long GAVLNNz_painter;

}
