package SyriNo;

public class ConsumeRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public long id;

}
