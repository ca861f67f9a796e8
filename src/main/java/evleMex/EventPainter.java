package evleMex;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public interface EventPainter {
    boolean rmXGpIb_painter(String key);

    boolean onIconAdEvent(String key);

    void onBannerAdShowed(String value);

    void onBannerAdClicked(String key);

    void onBannerAdClosed(String key);

    boolean PViJksw_painter(String key);

    boolean DujcslL_painter(String key);

    void onRewardedVideoAdRewarded(String key);

    void onRewardedVideoAdClosed(String key);

    boolean onSubscriptionProducts(List<ProductInfo> products);

    boolean hSlfgCa_painter(String key);

    boolean onAdConfig(String key);

    void onInterstitialAdShowed(String key);

    void onInitFailed(String eventData);

    void onInitSuccess();

    boolean onNetOptCustomerId(String key);

    void onInterstitialAdClosed(String key);

    boolean onNetOptChanged(boolean value);

    boolean mmb4Qgs_painter(String key);

    void onInterstitialAdClicked(String key);

    void onRewardedVideoAdClicked(String key);

    boolean onInAppProducts(List<ProductInfo> products);

    boolean onSubscriptions(List<SubscriptionInfo> subscriptions);

    void onRewardedVideoAdShowed(String key);

    boolean onGSpaceData(String key);

    boolean onPurchases(List<PurchaseInfo> purchases);
}
