package EvveTo;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import garvoLix.RewardedAdListener;

public class zendeRio_2 extends garvoLix.zendeRio_2{

    public zendeRio_2(Context context, String id) {
        super(context, id);
        setNetwork(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        MediationMiscSdk.setMiscVideoAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(garvoLix.zendeRio_2 rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                addShowCount();
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdShowed(zendeRio_2.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(garvoLix.zendeRio_2 rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdCompleted(zendeRio_2.this);
                }
            }

            @Override
            public void onRewardedAdClick(garvoLix.zendeRio_2 rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdClick(zendeRio_2.this);
                }
            }

            @Override
            public void onRewardedAdClosed(garvoLix.zendeRio_2 rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (l5Sy5HB_painter() != null) {
                    l5Sy5HB_painter().onRewardedAdClosed(zendeRio_2.this);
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
        setPlacement(placement);
        MediationMiscSdk.showRewardedVideoAd(placement);
    }
}
