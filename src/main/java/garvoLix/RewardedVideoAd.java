/*
 * Rewarded-video form of AdBase, mirroring the interstitial class. It has its own key prefix, so
 * its stored daily counts are kept apart from interstitial ones even for the same ad unit id. The
 * constructor sets its ad-type label. Subclasses provide video readiness and playback, and
 * canShowAd pairs readiness with the base caps.
 */
package garvoLix;

import android.content.Context;

public abstract class RewardedVideoAd extends AdBase{
    private static String KEY_PREFIX = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");
    private RewardedAdListener listener;

    String getStorageKey(){
        return KEY_PREFIX + adUnitId;
    }

    public RewardedVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return this.listener;
    }

    /**
     * 获取广告回调
     */
    public RewardedAdListener getCallback(){
        return this.listener;
    }

    /**
     * 视频是否准备完毕
     */
    public abstract boolean isVideoReady();

    /**
     * 播放视频
     */
    public abstract void showVideoAd(String placement);

    /**
     * 是否可以展示广告
     */
    public boolean canShowAd(){
        return isVideoReady() && !isLimited();
    }
}
