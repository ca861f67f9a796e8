/*
 * Interstitial form of AdBase. The constructor sets its ad-type label. Persisted daily counts use
 * a key made of a fixed prefix plus the ad unit id. Subclasses provide readiness and display, and
 * canShowAd combines readiness with the base cap checks.
 */
package garvoLix;

import android.content.Context;

/**
 * 插屏广告类
 */
public abstract class InterstitialAd extends AdBase{
    private InterstitialAdListener listener;
    private static String KEY_PREFIX = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    String getStorageKey(){
        // The key differs per ad unit, so each unit keeps its own stored daily count. The base
        // constructor calls this after adUnitId is assigned.
        return  KEY_PREFIX + adUnitId;
    }

    /**
     * 展示广告
     * @param placement 广告的位置标识
     */
    public abstract void showAd(String placement);

    /**
     * 广告是否准备完毕
     */
    public abstract boolean isAdReady();

    public InterstitialAdListener getListener() {
        return listener;
    }

    public void setListener(InterstitialAdListener mListener) {
        this.listener = mListener;
    }

    /**
     * 是否可以展示广告
     */
    public boolean canShowAd(){
        return isAdReady() && !isLimited();
    }
}
