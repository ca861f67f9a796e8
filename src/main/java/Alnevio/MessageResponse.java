package Alnevio;

public class MessageResponse extends dradaLio.kp8Ymju_painter_2<MessageResponse.Data> {

    public static class Data {
        @fpDOJT9_painter.RenbeDor_2("")
        public String message;
    }

}
