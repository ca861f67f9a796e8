package Alnevio;

public class AdResponse extends dradaLio.Message<AdResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.RenbeDor_2("")
        public int status;

        @fpDOJT9_painter.RenbeDor_2("")
        public NetOptConfig.NetOptItem ad;
    }

}
