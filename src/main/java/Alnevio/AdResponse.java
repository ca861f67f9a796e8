package Alnevio;

public class AdResponse extends dradaLio.kp8Ymju_painter_2<AdResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.RenbeDor_2("")
        public int status;

        @fpDOJT9_painter.RenbeDor_2("")
        public garvoLix_2.selbeVo_2 ad;
    }

}
