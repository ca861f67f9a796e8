package M1FDmH1_painter;

/**
 * The other request the server takes before the session is logged in; it has no body.
 */
public class veldaRia_2 extends dradaLio.Message<Object> {

    public veldaRia_2() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }
}
