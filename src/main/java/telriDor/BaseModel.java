package telriDor;

public class BaseModel<T> {
    @fpDOJT9_painter.JsonName("")
    public T data;
    @fpDOJT9_painter.JsonName("")
    public String message;
    @fpDOJT9_painter.JsonName("")
    public long code;
}
