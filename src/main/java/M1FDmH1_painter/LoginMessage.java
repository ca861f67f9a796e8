/*
 * Sets its type and a fresh SyriNo.LoginRequest as data; the caller fills the request before
 * sending.
 */
package M1FDmH1_painter;

/**
 * Logs in on the JSON socket. It may be sent before the session is logged in.
 */
public class LoginMessage extends dradaLio.Message<SyriNo.LoginRequest> {

    public LoginMessage() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new SyriNo.LoginRequest();
    }
}
