package com.java.game;

public class Config {
    // The game's secret key (hidden)
    public static String C_KEY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    // Whether the template logs (Logs) and tells the game to log
    public static boolean IS_LOG = false;
}
