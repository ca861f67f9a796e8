package SyriNo;

public class kp8Ymju_painter_2 extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public long id;

}
