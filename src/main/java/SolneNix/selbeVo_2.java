package SolneNix;

import fpDOJT9_painter.RenbeDor_2;

import java.util.List;

public class selbeVo_2 {
    @RenbeDor_2("")
    public List<SQ4huOo_painter_2> hsFQqcj_painter;

    public class SQ4huOo_painter_2 {
        @RenbeDor_2("")
        public long Pl2e8Id_painter;

        @RenbeDor_2("")
        public String VOyBDhh_painter;
    }
}
