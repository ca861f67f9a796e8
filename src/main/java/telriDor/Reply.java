package telriDor;

public class Reply {
    public String AoNpoPm_painter;
    public String VGgKkOd_painter;
}
