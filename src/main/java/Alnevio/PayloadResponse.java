package Alnevio;

public class PayloadResponse extends dradaLio.kp8Ymju_painter_2<PayloadResponse.Data> {

    public static class Data extends SQ4huOo_painter_2.zendeRio_2 {

    }
}
