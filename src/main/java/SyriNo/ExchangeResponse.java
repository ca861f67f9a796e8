package SyriNo;

public class ExchangeResponse extends telriDor.SQ4huOo_painter_2 {

    @fpDOJT9_painter.RenbeDor_2("")
    public ExchangeDetail detail;

    public static class ExchangeDetail {
        @fpDOJT9_painter.RenbeDor_2("")
        public String name;
    }
}
