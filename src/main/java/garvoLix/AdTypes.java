/*
 * Holds two ad-type label constants, each decrypted once at class initialization.
 */
package garvoLix;

public class AdTypes {
    public static final String MEDIATION = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String MISC = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
}
