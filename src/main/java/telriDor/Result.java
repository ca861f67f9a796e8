package telriDor;

public class Result<T> {
    @fpDOJT9_painter.RenbeDor_2("")
    public T data;
    @fpDOJT9_painter.RenbeDor_2("")
    public String message;
    @fpDOJT9_painter.RenbeDor_2("")
    public long timestamp;
}
