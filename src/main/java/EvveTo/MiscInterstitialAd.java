package EvveTo;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MiscInterstitialAd extends garvoLix.InterstitialAd {

    public MiscInterstitialAd(Context context, String id) {
        super(context, id);

        setNetwork(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        MediationMiscSdk.setMiscInterstitialAdListener(new garvoLix.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(garvoLix.InterstitialAd ad) {
                setNetwork(ad.getNetwork());
                addShowCount();
                if (getListener() != null) {
                    getListener().onInterstitialAdShowed(MiscInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdClick(garvoLix.InterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onInterstitialAdClick(MiscInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(garvoLix.InterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onInterstitialAdClosed(MiscInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return MediationMiscSdk.hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        setPlacement(placement);
        MediationMiscSdk.showInterstitialAd(placement);
    }
}
