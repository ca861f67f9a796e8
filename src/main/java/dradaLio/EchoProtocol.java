/*
 * Holds one request-type constant, decrypted once when the class initializes.
 */
package dradaLio;

public class EchoProtocol {
    public static final String ECHO_REQUEST = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");
}
