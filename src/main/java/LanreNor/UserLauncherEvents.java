/*
 * Holds nine public string constants whose names mark app, frame, socket, login and game stages,
 * each filled once at class initialization by a call to SQ4huOo_painter.StringCipher.decrypt.
 */
package LanreNor;

public class UserLauncherEvents {
    /**
     * Since each value comes from a method call, it is not a compile-time constant; other classes
     * read it at run time, and the first read triggers this class's initialization.
     */
    public static final String APP_START = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String FRAME_START = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String FRAME_SOCKET_START = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String FRAME_SOCKET_CONNECTED = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String FRAME_LOGIN_START = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String FRAME_LOGIN_SUCCEED = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String APP_GAME_START = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String EMPTY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String STEP = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
}
