package M1FDmH1_painter;

/**
 * Asks the server for its time (the echo request); it has no body.
 */
public class Xz1Xws1_painter_2 extends dradaLio.Message<Object> {

    public Xz1Xws1_painter_2() {
        type = dradaLio.EchoProtocol.ECHO_REQUEST;
    }
}
