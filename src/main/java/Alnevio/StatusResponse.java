package Alnevio;

public class StatusResponse extends dradaLio.Message<StatusResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.RenbeDor_2("")
        public int errorCode;

        @fpDOJT9_painter.RenbeDor_2("")
        public int status;

        @fpDOJT9_painter.RenbeDor_2("")
        public String reason;

        @fpDOJT9_painter.RenbeDor_2("")
        public String type;
    }
}
