package Alnevio;

public class PayloadResponse extends dradaLio.kp8Ymju_painter_2<PayloadResponse.Data> {

    public static class Data extends zendeRio_2.SQ4huOo_painter_2 {

    }
}
