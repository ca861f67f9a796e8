/*
 * Only the type is set in the constructor; data is left unset.
 */
package M1FDmH1_painter;

/**
 * The other request the server takes before the session is logged in; it has no body.
 */
public class PreLoginMessage extends dradaLio.Message<Object> {

    public PreLoginMessage() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }
}
