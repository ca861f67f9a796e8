/*
 * Acts as the single entry point for ads. init sets up mediation from a stored settings map, and
 * most other methods hand their call straight to zendeRio.AdController, MediationMiscSdk or
 * veldaRia.IconAds. Calls meant for MediationMiscSdk go through only when ConfigChecks.isModeMatch
 * holds; otherwise the void ones do nothing and the readiness checks return false. init takes the
 * Application and initBanner takes an Activity with its banner container; the one instance is
 * built when the class loads.
 */
package RenbeDor;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.ConfigChecks;
import com.appsflyer.MaxMediation;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * 广告管理器
 */
public class AdManager {
    /**
     * TAG is filled in the static block below, and because static initializers run in source order
     * it is set before INSTANCE is built.
     */
    private static String TAG = "";

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    private static final AdManager INSTANCE = new AdManager();
    private boolean initialized = false;

    private AdManager() {
    }

    /**
     * 获取实例
     *
     * @return {@link AdManager}
     */
    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 设置横幅广告监听
     *
     * @param listener 监听器
     */
    public void setBannerListener(AdListener listener) {
        zendeRio.AdController.getInstance().setBannerListener(listener);
    }

    /**
     * 设置插屏广告监听
     *
     * @param listener 监听器
     */
    public void setInterstitialListener(AdListener listener) {
        zendeRio.AdController.getInstance().setInterstitialListener(listener);
    }

    /**
     * 设置激励视频广告监听
     *
     * @param listener 监听器
     */
    public void setRewardedListener(AdListener listener) {
        zendeRio.AdController.getInstance().setRewardedListener(listener);
    }

    /**
     * 初始化
     */
    public void init(Application application) {
        // A null map means no stored settings: all mediation setup is skipped and only an error is
        // logged, but the optional SDK step further down still runs.
        Map<String, String> config = DorviNo.SettingsStore.getInstance().getValueMap();

        if (config != null) {
            // The state is read once and used both for MaxMediation.init and to decide whether a
            // net-opt listener is registered, so the two agree within one init call.
            boolean netOptState = ConfigChecks.isStateMatch();
            MaxMediation.init(application, config, netOptState);
            //聚合初始化
            initMediation(application, config);
            if (netOptState) {
                NetOptListener netOptListener = new NetOptListener() {
                    @Override
                    public void onEnable(final boolean enable) {
                        try {
                            // The change is posted to the handler from AppUtils rather than
                            // applied in the callback, so setNetOpt runs on that handler's thread.
                            // If posting throws, the error is printed and this change is lost.
                            AppUtils.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    MaxMediation.setNetOpt(enable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                };
                NetOptCtrl.getInstance().setNetOptListener(netOptListener);
            }

        } else {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        // Runs whether or not the settings map was found. When ConfigChecks.isStateOn is true, it
        // builds debug settings with the assets-dex and device-packages flags set. It then
        // initializes with a StringCipher string and ConfigChecks.getTagValue(), and any exception
        // is only printed.
        try {
            if (ConfigChecks.isStateOn()) {
                GoldSourceVersionF.getInstance()
                        .setDebugSettings(DebugSettings.builder().setAssetsDex(true).setDevicePkgsDisable(true).build())
                        .initialize(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ConfigChecks.getTagValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化聚合广告
     */
    private void initMediation(Application application, Map<String, String> config) {
        // Analytics and priority setup run first, on every init that has a settings map, before
        // the optional misc SDK and the provider check.
        zendeRio.AnalyticsTracker.getInstance().init();
        QuanoNo.AnalyticsReporter.getInstance().init();
        zendeRio.AdPriorityManager.getInstance().init();
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.init(application, config, M1FDmH1_painter_2.getIsNewDay());
        }
        // The AdMob app-open manager gets the application and the same config map only when the
        // mediation provider name equals a StringCipher string; otherwise the method just logs.
        if (TextUtils.equals(MaxMediation.getMediationProvider(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            com.appsflyer.ad.ctrl.admob.AdmobAppOpenManager.getInstance().init(application, config);
        } else {
            Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }


    }

    /**
     * Turns a flat JSON object into a string map, returning null for empty input or when parsing
     * throws. Empty keys are skipped, and so are values equal to a StringCipher string. getString
     * turns numbers and booleans into text, and an entry whose key is "" is dropped whatever its
     * value.
     */
    private Map<String, String> parseJsonStrToMap(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Map<String, String> paramsMap = new HashMap<>();
            Iterator it = jsonObject.keys();
            String keyStr;
            String valueStr;
            while (it.hasNext()) {
                keyStr = (String) it.next();
                if (TextUtils.isEmpty(keyStr)) {
                    continue;
                }
                if (jsonObject.has(keyStr)) {
                    valueStr = jsonObject.getString(keyStr);
                } else {
                    valueStr = "";
                }
                if (TextUtils.equals(valueStr, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    continue;
                }
                paramsMap.put(keyStr, valueStr);
            }
            return paramsMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置自己唯一用户ID
     *
     * @param userId 用户ID
     */
    public void setSdkPriority(String userId) {
        // This method and the others down to dismissBannerAd each hand their argument unchanged to
        // the zendeRio.AdController method of the same name and add no checks of their own.
        zendeRio.AdController.getInstance().setSdkPriority(userId);
    }

    /**
     * 加载激励视频广告
     *
     * @param adId 广告ID
     */
    public void setInterstitialPriority(String adId) {
        zendeRio.AdController.getInstance().setInterstitialPriority(adId);
    }

    /**
     * 加载插屏广告
     *
     * @param adId 广告ID
     */
    public void setIconAdConfig(String adId) {
        zendeRio.AdController.getInstance().setIconAdConfig(adId);
    }

    /**
     * 初始化横幅广告
     *
     * @param activity        {@link Activity}
     * @param bannerContainer 横幅广告容器
     */
    public void initBanner(Activity activity, ViewGroup bannerContainer) {
        // The controller gets the Activity and the banner container first. The misc SDK is then
        // started for the Activity only under isModeMatch, and retention events are checked last
        // on every call.
        zendeRio.AdController.getInstance().init(activity, bannerContainer);
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.init(activity);
        }
        zendeRio.AnalyticsTracker.getInstance().checkRetentionEvents();
    }

    /**
     * 是否有激励视频广告可以播放
     *
     * @param adUnitId 广告ID
     * @return true / false
     */
    public boolean hasRewardedVideo(String adUnitId) {
        // Returns the controller's answer unchanged, with no mode check.
        return zendeRio.AdController.getInstance().hasRewardedVideo(adUnitId);
    }


    /**
     * 展示横幅广告
     */
    public void trackRewardedRequest(String scene) {
        zendeRio.AdController.getInstance().trackRewardedRequest(scene);
    }

    /**
     * 隐藏横幅广告
     */
    public void trackRewardedButtonExposure(String scene) {
        zendeRio.AdController.getInstance().trackRewardedButtonExposure(scene);
    }

    /**
     * @param scene 广告位
     */
    public void showRewardedOrInterstitial(String scene) {
        zendeRio.AdController.getInstance().showRewardedOrInterstitial(scene);
    }

    /**
     * 展示激励视频广告
     *
     * @param adUnitId 广告ID
     */
    public void showRewardedVideo(String adUnitId) {
        zendeRio.AdController.getInstance().showRewardedVideo(adUnitId);
    }

    /**
     * 是否有插屏广告可以播放
     *
     * @param adId 广告ID
     * @return true / false
     */
    public boolean hasInterstitialAd(String adId) {
        return zendeRio.AdController.getInstance().hasInterstitialAd(adId);
    }

    /**
     * 展示插屏
     *
     * @param adId 广告id
     */
    public void showInterstitialAd(String adId) {
        zendeRio.AdController.getInstance().showInterstitialAd(adId);
    }


    /**
     * 展示Banner广告
     *
     * @param location 绘制位置
     */
    public void showBannerAd(int location) {
        // location is passed through as given, and AdController decides its meaning.
        zendeRio.AdController.getInstance().showBannerAd(location);
    }

    /**
     * 隐藏Banner广告
     */
    public void dismissBannerAd() {
        zendeRio.AdController.getInstance().dismissBannerAd();
    }


    // ----------adFlyAdSDK平台----------

    /**
     * 展示icon图标
     */
    public void adFlyShowIconAd(String scene, int left, int top, int width, int height, boolean show) {
        // This call and every MediationMiscSdk call below run only when ConfigChecks.isModeMatch
        // is true. When it is not, the boolean checks return false, so callers see "not ready"
        // rather than an error.
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.adFlyShowIconAd(scene, left, top, width, height, show);
        }
    }

    /**
     * 隐藏ICON
     */
    public void adFlyHideIconAd(String scene) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.adFlyHideIconAd(scene);
        }
    }

    // ------------okSpin平台----------

    public void okSpinLoadIconAd(String scene) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.okSpinLoadIconAd(scene);
        }
    }

    public boolean okSpinIsIconReady(String scene) {
        if (!ConfigChecks.isModeMatch()) {
            return false;
        }
        return MediationMiscSdk.okSpinIsIconReady(scene);
    }

    public void okSpinShowIconAd(String scene, int left, int top, int width, int height) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.okSpinShowIconAd(scene, left, top, width, height);
        }
    }

    public void okSpinHideIconAd(String scene) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.okSpinHideIconAd(scene);
        }
    }

    public boolean okSpinIsInteractiveReady(String scene) {
        if (!ConfigChecks.isModeMatch()) {
            return false;
        }
        return MediationMiscSdk.okSpinIsInteractiveReady(scene);
    }

    public void okSpinOpenInteractive(String scene) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.okSpinOpenInteractive(scene);
        }
    }

    /**
     * 消耗GSpace订单
     */
    public void okSpinConsumeGSpaceOrder(String outTradeNo) {
        // outTradeNo goes through as given; with isModeMatch false the order is not consumed here.
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.okSpinConsumeGSpaceOrder(outTradeNo);
        }
    }

    /**
     * 设置GSpace回调
     */
    public void setGSpaceListener(kp8Ymju_painter.GSpaceListener listener) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.setGSpaceListener(listener);
        }
    }

    // ----------FLATADS_SDK平台----------
    public void flatAdsShowIconAd(String scene, int location, int left, int top, int width) {

        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.flatAdsShowIconAd(scene, location, left, top, width);
        }
    }

    public void flatAdsHideIconAd(String id) {
        if (ConfigChecks.isModeMatch()) {
            MediationMiscSdk.flatAdsHideIconAd(id);
        }
    }


    // ----------newbyear平台----------
    public void preloadIconAd(String plcId) {
        // The IconAds calls from here on are not gated by isModeMatch, unlike the MediationMiscSdk
        // blocks above.
        veldaRia.IconAds.getInstance().loadIconAd(plcId);
    }

    public void setIconAdListener(veldaRia.IconAdListener listener) {
        veldaRia.IconAds.getInstance().setListener(listener);
    }

    public void showIconAd(Activity activity, String plcId, int left, int top, int width, int height) {
        // AdsBridge hands on (gravity, widthdp, heightdp, paddingdp) as (left, top, width, height); the icon takes (w, h, x, y)
        veldaRia.IconAds.getInstance().showIconAd(activity, plcId, top, width, left, height);
    }

    public void newbyearHideIconAd(String plcId) {
        veldaRia.IconAds.getInstance().hideIconAd(plcId);
    }

    public void newbyearOpenInteractive(String plcId) {
        veldaRia.IconAds.getInstance().openInteractive(plcId);
    }

    public void newbyearHideInteractive(String plcId) {
        veldaRia.IconAds.getInstance().hideInteractive(plcId);
    }

}
