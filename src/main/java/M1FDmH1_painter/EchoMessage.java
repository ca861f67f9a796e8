/*
 * The type comes from dradaLio.EchoProtocol.ECHO_REQUEST; data stays unset.
 */
package M1FDmH1_painter;

/**
 * Asks the server for its time (the echo request); it has no body.
 */
public class EchoMessage extends dradaLio.Message<Object> {

    public EchoMessage() {
        type = dradaLio.EchoProtocol.ECHO_REQUEST;
    }
}
