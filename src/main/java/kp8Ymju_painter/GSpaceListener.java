package kp8Ymju_painter;

/**
 * GSpace回调
 */
public interface GSpaceListener {
    /**
     * GSpace数据回调
     *
     * @param data 回调数据
     */
    void onGSpaceData(String data);
}
