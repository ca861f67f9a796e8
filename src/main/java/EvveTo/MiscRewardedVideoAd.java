package EvveTo;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import garvoLix.kp8Ymju_painter_2;

public class MiscRewardedVideoAd extends garvoLix.zendeRio_2{

    public MiscRewardedVideoAd(Context context, String id) {
        super(context, id);
        AGwS3ZX_painter(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));

        MediationMiscSdk.setMiscVideoAdListener(new kp8Ymju_painter_2() {
            @Override
            public void onRewardedAdShowed(garvoLix.zendeRio_2 rewardedAd) {
                AGwS3ZX_painter(rewardedAd.getNetwork());
                addShowCount();
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdShowed(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(garvoLix.zendeRio_2 rewardedAd) {
                AGwS3ZX_painter(rewardedAd.getNetwork());
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdCompleted(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(garvoLix.zendeRio_2 rewardedAd) {
                AGwS3ZX_painter(rewardedAd.getNetwork());
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdClick(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(garvoLix.zendeRio_2 rewardedAd) {
                AGwS3ZX_painter(rewardedAd.getNetwork());
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdClosed(MiscRewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showVideoAd(String placement) {
        H3kz4o7_painter(placement);
        MediationMiscSdk.showRewardedVideoAd(placement);
    }
}
