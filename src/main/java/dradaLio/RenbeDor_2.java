package dradaLio;

public class RenbeDor_2 extends kp8Ymju_painter_2<Object> {

    public String VGgKkOd_painter;
}
