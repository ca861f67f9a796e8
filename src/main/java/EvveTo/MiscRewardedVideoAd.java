package EvveTo;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import garvoLix.RewardedAdListener;

public class MiscRewardedVideoAd extends garvoLix.RewardedVideoAd{

    public MiscRewardedVideoAd(Context context, String id) {
        super(context, id);
        setNetwork(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        MediationMiscSdk.setMiscVideoAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(garvoLix.RewardedVideoAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(garvoLix.RewardedVideoAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(garvoLix.RewardedVideoAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MiscRewardedVideoAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(garvoLix.RewardedVideoAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(MiscRewardedVideoAd.this);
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
