package garvoLix;

import android.content.Context;

/**
 * 插屏广告类
 */
public abstract class SQ4huOo_painter_2 extends AdBase{
    private InterstitialAdListener listener;
    private static String KEY_PREFIX = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public SQ4huOo_painter_2(Context context, String adUnitId) {
        super(context, adUnitId);
        setAdType(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    String getStorageKey(){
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

    public InterstitialAdListener zE6nDjI_painter() {
        return listener;
    }

    public void SQ4huOo_painter(InterstitialAdListener mListener) {
        this.listener = mListener;
    }

    /**
     * 是否可以展示广告
     */
    public boolean canShowAd(){
        return isAdReady() && !isLimited();
    }
}
