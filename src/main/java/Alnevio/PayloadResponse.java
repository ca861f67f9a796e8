package Alnevio;

public class PayloadResponse extends dradaLio.Message<PayloadResponse.Data> {

    public static class Data extends SQ4huOo_painter_2.zendeRio_2 {

    }
}
