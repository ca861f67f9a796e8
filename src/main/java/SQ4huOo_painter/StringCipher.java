/*
 * Its static decrypt takes a byte array and a key but reads neither.
 */
package SQ4huOo_painter;

/**
 * The app's hidden-string decoder. The texts stay hidden: it decodes nothing and every
 * hidden string reads as "".
 */
public class StringCipher {

    public static String decrypt(byte[] data, String key) {
        return "";
    }
}
