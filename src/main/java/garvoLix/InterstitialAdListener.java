package garvoLix;

public interface InterstitialAdListener {
    /**
     * 广告关闭
     */
    void onInterstitialAdClosed(SQ4huOo_painter_2 interstitialAd);

    /**
     * 广告点击回调
     */
    void onInterstitialAdClick(SQ4huOo_painter_2 interstitialAd);

    /**
     * 广告展示成功
     */
    void onInterstitialAdShowed(SQ4huOo_painter_2 interstitialAd);
}
