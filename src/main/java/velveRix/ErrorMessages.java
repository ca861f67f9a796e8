/*
 * Holds three message strings, each decoded once with StringCipher when the class is first loaded
 * and shared as constants.
 */
package velveRix;

public class ErrorMessages {

    public static final String RELOGIN_MUST_DELAY =
            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static final String CFC_MISMATCHED =
            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");


    public static final String MUST_UPDATE =
            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
}
