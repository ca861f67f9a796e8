package SyriNo;

public class Envelope extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public int code;

    @fpDOJT9_painter.RenbeDor_2("")
    public String tag;

    @fpDOJT9_painter.RenbeDor_2("")
    public Object value;


}
