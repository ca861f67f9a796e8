package NorviTo;

public class Messages {
    public static final String RELOGIN_MUST_DELAY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String CFC_MISMATCHED = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
}
