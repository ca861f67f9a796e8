package garvoLix;

/**
 * 激励视频播放广告监听回调
 */
public interface RewardedAdListener {
    /**
     * 广告完成回调
     */
    void onRewardedAdCompleted(RewardedVideoAd rewardedAd);

    /**
     * 广告播放
     */
    void onRewardedAdShowed(RewardedVideoAd rewardedAd);

    /**
     * 广告关闭回调
     */
    void onRewardedAdClosed(RewardedVideoAd rewardedAd);

    /**
     * 广告点击回调
     */
    void onRewardedAdClick(RewardedVideoAd rewardedAd);
}
