package EvveTo;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class RenbeDor_2 extends garvoLix.SQ4huOo_painter_2 {

    public RenbeDor_2(Context context, String id) {
        super(context, id);

        setNetwork(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        MediationMiscSdk.setMiscInterstitialAdListener(new garvoLix.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(garvoLix.SQ4huOo_painter_2 ad) {
                setNetwork(ad.getNetwork());
                addShowCount();
                if (zE6nDjI_painter() != null) {
                    zE6nDjI_painter().onInterstitialAdShowed(RenbeDor_2.this);
                }
            }

            @Override
            public void onInterstitialAdClick(garvoLix.SQ4huOo_painter_2 ad) {
                setNetwork(ad.getNetwork());
                if (zE6nDjI_painter() != null) {
                    zE6nDjI_painter().onInterstitialAdClick(RenbeDor_2.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(garvoLix.SQ4huOo_painter_2 ad) {
                setNetwork(ad.getNetwork());
                if (zE6nDjI_painter() != null) {
                    zE6nDjI_painter().onInterstitialAdClosed(RenbeDor_2.this);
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
