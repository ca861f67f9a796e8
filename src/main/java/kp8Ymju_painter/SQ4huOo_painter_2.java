package kp8Ymju_painter;

/**
 * GSpace回调
 */
public interface SQ4huOo_painter_2 {
    /**
     * GSpace数据回调
     *
     * @param data 回调数据
     */
    void fX4Kuem_painter(String data);
}
