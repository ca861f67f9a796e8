package RenbeDor;

/**
 * <p>
 * 广告监听
 */
public interface SQ4huOo_painter_2 {
    /**
     * 加载成功
     */
    void onAdLoaded(String adUnitId);

    /**
     * 显示成功
     */
    void Xz1Xws1_painter(String adUnitId);

    /**
     * 加载失败
     */
    void kp8Ymju_painter(String adUnitId);

    /**
     * 点击
     */
    void onAdClicked(String adUnitId);

    /**
     * 奖励
     */
    void onAdRewarded(String adUnitId);

    /**
     * 关闭
     */
    void onAdClosed(String adUnitId);
}
