package Alnevio;

public class TimeResponse extends dradaLio.kp8Ymju_painter_2<TimeResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.RenbeDor_2("")
        public int time;
    }
}
