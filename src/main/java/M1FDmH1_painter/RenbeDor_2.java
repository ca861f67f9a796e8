package M1FDmH1_painter;

/**
 * Logs in on the JSON socket. It may be sent before the session is logged in.
 */
public class RenbeDor_2 extends dradaLio.Message<SyriNo.LoginRequest> {

    public RenbeDor_2() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new SyriNo.LoginRequest();
    }
}
