/*
 * Wires the ad manager's callbacks into DeferredPainter and the analytics reporter, from one
 * singleton built when the class loads. initAds first sets up the banner container through
 * AdManager, so that setup happens before any listener is registered. It then registers a
 * mediation config listener and one listener per ad kind. Each ad listener forwards only the
 * displayed, clicked, rewarded or closed events with the ad unit id, and the load and load-failure
 * callbacks do nothing.
 */
package EllaDex;

import RenbeDor.AdManager;
import RenbeDor.AdConfigListener;

import android.app.Activity;
import android.view.ViewGroup;

import com.appsflyer.MaxMediation;

import evleMex.DeferredPainter;

public class AdSdkFacade {
    private static final AdSdkFacade INSTANCE = new AdSdkFacade();

    public static final AdSdkFacade getInstance() {
        return INSTANCE;
    }

    private AdSdkFacade() {
    }

    /**
     * Expects a live Activity and the container that will hold the banner; calling it again
     * repeats every registration below.
     */
    public void initAds(Activity activity, ViewGroup bannerContainer) {
        //广告初始化
        AdManager.getInstance().initBanner(activity, bannerContainer);
        MaxMediation.setConfigListener(new AdConfigListener() {
            @Override
            public void onConfig(String configs) {
                // Each config string goes to DeferredPainter first and then to the analytics
                // reporter.
                DeferredPainter.getInstance().onAdConfig(configs);
                QuanoNo.AnalyticsReporter.getInstance().setConfig(configs);
            }
        });
        // An exception from one of the three registrations in this block is only printed, and the
        // registrations after it in the block are skipped. The icon and GSpace listeners outside
        // the block are still set.
        try {
            // 设置激励视频广告监听
            AdManager.getInstance().setRewardedListener(new RenbeDor.AdListener() {
                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdDisplayed(String s) {
                    // A shown rewarded video is also recorded as a launch by the analytics tracker
                    // before it is forwarded.
                    zendeRio.AnalyticsTracker.getInstance().recordLaunch();
                    DeferredPainter.getInstance().onRewardedVideoAdShowed(s);
                }

                @Override
                public void onAdLoadFailed(String s) {

                }

                @Override
                public void onAdClicked(String s) {
                    DeferredPainter.getInstance().onRewardedVideoAdClicked(s);
                }

                @Override
                public void onAdRewarded(String s) {
                    DeferredPainter.getInstance().onRewardedVideoAdRewarded(s);
                }

                @Override
                public void onAdClosed(String s) {
                    DeferredPainter.getInstance().onRewardedVideoAdClosed(s);
                }
            });

            // 设置插屏广告监听
            AdManager.getInstance().setInterstitialListener(new RenbeDor.AdListener() {
                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdDisplayed(String s) {
                    DeferredPainter.getInstance().onInterstitialAdShowed(s);
                }

                @Override
                public void onAdLoadFailed(String s) {

                }

                @Override
                public void onAdClicked(String s) {
                    DeferredPainter.getInstance().onInterstitialAdClicked(s);
                }

                @Override
                public void onAdRewarded(String s) {

                }

                @Override
                public void onAdClosed(String s) {
                    DeferredPainter.getInstance().onInterstitialAdClosed(s);
                }
            });

            // 设置横幅广告监听
            AdManager.getInstance().setBannerListener(new RenbeDor.AdListener() {
                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdDisplayed(String s) {
                    DeferredPainter.getInstance().onBannerAdShowed(s);
                }

                @Override
                public void onAdLoadFailed(String s) {

                }

                @Override
                public void onAdClicked(String s) {
                    DeferredPainter.getInstance().onBannerAdClicked(s);
                }

                @Override
                public void onAdRewarded(String s) {

                }

                @Override
                public void onAdClosed(String s) {
                    DeferredPainter.getInstance().onBannerAdClosed(s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }           // 设置ICON广告监听
        // All four icon events go to the same onIconAdEvent call with only the ad id, so the
        // receiver cannot tell which event fired.
        AdManager.getInstance().setIconAdListener(new veldaRia.IconAdListener() {
            @Override
            public void onIconLoaded(String adId) {
                DeferredPainter.getInstance().onIconAdEvent(adId);
            }

            @Override
            public void onIconShown(String adId) {
                DeferredPainter.getInstance().onIconAdEvent(adId);
            }

            @Override
            public void onIconClicked(String adId) {
                DeferredPainter.getInstance().onIconAdEvent(adId);
            }

            @Override
            public void onIconClosed(String adId) {
                DeferredPainter.getInstance().onIconAdEvent(adId);

            }
        });
        // AdManager sets this listener only when ConfigChecks.isModeMatch is true; otherwise
        // GSpace data never reaches DeferredPainter.
        AdManager.getInstance().setGSpaceListener(new kp8Ymju_painter.GSpaceListener() {
            @Override
            public void onGSpaceData(final String data) {
                DeferredPainter.getInstance().onGSpaceData(data);
            }
        });
    }
}
