package SyriNo;

public class EvveTo_2 extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public SQ4huOo_painter_2 IDh4Lyh_painter;

    public static class SQ4huOo_painter_2 {
        @fpDOJT9_painter.RenbeDor_2("")
        public String uM5iFyL_painter;
    }
}
