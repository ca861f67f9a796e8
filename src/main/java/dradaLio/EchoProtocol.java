package dradaLio;

public class EchoProtocol {
    public static final String ECHO_REQUEST = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(
            new byte[]{}, "");
}
