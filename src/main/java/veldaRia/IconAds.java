package veldaRia;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.IconAdManager;

public class IconAds {

    private static final IconAds INSTANCE = new IconAds();
    public static IconAds getInstance() {
        return INSTANCE;
    }

    private IconAds() {

    }

    public void hideInteractive(String uid) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        IconAdManager.getInstance().hideInteractive(uid);
    }
    public void showIconAd(Activity host, String uid, int resId, int iconId, int x, int y) {
        IconAdManager.getInstance().showIconAd(host, uid, resId, iconId, x, y);
    }

    public void hideIconAd(String uid) {
        IconAdManager.getInstance().hideIconAd(uid);
    }

    public void openInteractive(String uid) {
        IconAdManager.getInstance().openInteractive(uid);
    }


    public void loadIconAd(String uid) {
        IconAdManager.getInstance().loadIconAd(uid);
    }

    public void setListener(IconAdListener listener) {
        IconAdManager.getInstance().setListener(listener);
    }
}
