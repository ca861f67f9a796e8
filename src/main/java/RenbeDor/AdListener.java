package RenbeDor;

/**
 * <p>
 * 广告监听
 */
public interface AdListener {
    /**
     * 加载成功
     */
    void onAdLoaded(String adUnitId);

    /**
     * 显示成功
     */
    void onAdDisplayed(String adUnitId);

    /**
     * 加载失败
     */
    void onAdLoadFailed(String adUnitId);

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
