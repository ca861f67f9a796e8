package veldaRia;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.IconAdManager;

public class SQ4huOo_painter_2 {

    private static final SQ4huOo_painter_2 INSTANCE = new SQ4huOo_painter_2();
    public static SQ4huOo_painter_2 HApkcd2_painter() {
        return INSTANCE;
    }

    private SQ4huOo_painter_2() {

    }

    public void JwgbpSg_painter(String uid) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        IconAdManager.getInstance().hideInteractive(uid);
    }
    public void selbeVo(Activity host, String uid, int resId, int iconId, int x, int y) {
        IconAdManager.getInstance().showIconAd(host, uid, resId, iconId, x, y);
    }

    public void hideIconAd(String uid) {
        IconAdManager.getInstance().hideIconAd(uid);
    }

    public void openInteractive(String uid) {
        IconAdManager.getInstance().openInteractive(uid);
    }


    public void veldaRia(String uid) {
        IconAdManager.getInstance().loadIconAd(uid);
    }

    public void selbeVo(selbeVo_2 listener) {
        IconAdManager.getInstance().setListener(listener);
    }
}
