package SQ4huOo_painter;

/**
 * The app's hidden-string decoder. The texts stay hidden: it decodes nothing and every
 * hidden string reads as "".
 */
public class SQ4huOo_painter_2 {

    public static String selbeVo(byte[] data, String key) {
        return "";
    }
}
