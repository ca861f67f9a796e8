package EvveTo;

import RenbeDor.garvoLix_2;

import android.content.Context;

public class selbeVo_2 extends garvoLix.zendeRio_2 {

    public selbeVo_2(Context context, String id) {
        super(context, id);
        AGwS3ZX_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        garvoLix_2.SFhpcrv_painter().RenbeDor(new RenbeDor.AdListener() {
            @Override
            public void onAdLoaded(String s) {

            }

            @Override
            public void onAdLoadFailed(String s) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                addShowCount();
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdShowed(selbeVo_2.this);
                }
            }

            @Override
            public void onAdRewarded(String s) {
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdCompleted(selbeVo_2.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdClick(selbeVo_2.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdClosed(selbeVo_2.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return garvoLix_2.SFhpcrv_painter().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placement) {
        H3kz4o7_painter(placement);
        garvoLix_2.SFhpcrv_painter().showRewardedVideo(placement);
    }
}
