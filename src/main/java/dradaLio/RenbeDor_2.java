package dradaLio;

public class RenbeDor_2 extends Message<Object> {

    public String VGgKkOd_painter;
}
