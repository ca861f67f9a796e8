package telriDor;

public class selbeVo_2 {
    public String AoNpoPm_painter;
    public String VGgKkOd_painter;
}
