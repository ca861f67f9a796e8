package dradaLio;

public class Message<T> {

    @fpDOJT9_painter.RenbeDor_2("")
    public String type;

    @fpDOJT9_painter.RenbeDor_2("")
    public T data;

    @fpDOJT9_painter.RenbeDor_2("")
    public String Z42sLts_painter;
}
