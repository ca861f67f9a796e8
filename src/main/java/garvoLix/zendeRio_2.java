package garvoLix;

import android.content.Context;

public abstract class zendeRio_2 extends AdBase{
    private static String KEY_PREFIX = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");
    private RewardedAdListener listener;

    String getStorageKey(){
        return KEY_PREFIX + adUnitId;
    }

    public zendeRio_2(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    public void SQ4huOo_painter(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener l5Sy5HB_painter() {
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
