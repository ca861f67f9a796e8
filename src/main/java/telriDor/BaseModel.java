package telriDor;

public class BaseModel<T> {
    @fpDOJT9_painter.RenbeDor_2("")
    public T data;
    @fpDOJT9_painter.RenbeDor_2("")
    public String message;
    @fpDOJT9_painter.RenbeDor_2("")
    public long q3NlDkv_painter;
}
