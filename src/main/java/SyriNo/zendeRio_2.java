package SyriNo;

public class zendeRio_2 extends telriDor.RequestBody {
    public static class SQ4huOo_painter_2 {
        @fpDOJT9_painter.RenbeDor_2("")
        public String uM5iFyL_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String EhAu8Vh_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String packageName;
    }

    @fpDOJT9_painter.RenbeDor_2("")
    public SQ4huOo_painter_2 Z8TDemE_painter;
}
