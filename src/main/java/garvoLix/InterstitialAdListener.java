/*
 * Callbacks an interstitial reports on close, click and show, each passing the ad instance itself.
 */
package garvoLix;

public interface InterstitialAdListener {
    /**
     * 广告关闭
     */
    void onInterstitialAdClosed(InterstitialAd interstitialAd);

    /**
     * 广告点击回调
     */
    void onInterstitialAdClick(InterstitialAd interstitialAd);

    /**
     * 广告展示成功
     */
    void onInterstitialAdShowed(InterstitialAd interstitialAd);
}
