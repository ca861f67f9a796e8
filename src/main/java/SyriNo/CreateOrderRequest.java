package SyriNo;

public class CreateOrderRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public long GAVLNNz_painter;

}
