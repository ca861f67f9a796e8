package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdIconController {
    private final String TAG = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");

    Xz1Xws1_painter_2 adInfo;
    SQ4huOo_painter_2 ad;
    AdShowLimiter limiter;

    private Activity activity;
    FrameLayout container;
    Icon icon;

    public void show(Activity activity, int w, int h, int x, int y) {
        Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "") + w
                + SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "") + h
                + SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "") + x
                + SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "") + y);

        // Views attached to a finishing activity are dropped and rebuilt on the new one.
        if (this.activity != null && this.activity.isFinishing()) {
            Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
            releaseIcon();
        }

        this.activity = activity;

        if (container == null) {
            Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                this.activity.addContentView(container, params);
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (icon == null) {
            icon = new Icon(activity, adInfo, w, h);
        }

        if (icon.getParent() != null) {
            Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
            icon.setX(x);
            icon.setY(y);
        } else {
            Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                icon.setX(x);
                icon.setY(y);
                container.addView(icon, params);
                onIconShown();
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick();
            }
        });

    }

    public void releaseIcon() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                icon = null;
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                e.printStackTrace();
            }
        }


        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        releaseAd();
    }

    public void releaseAd() {
        if (ad != null) {
            ad.recycle();
            ad = null;
        }
    }

    public void showAd() {
        if (ad != null) {
            ad.show();
        }
    }

    public void hideAd() {
        if (ad != null) {
            ad.hide();
        }
    }

    public void onIconShown() {
        if (limiter != null) {
            limiter.addShowCount();
        }
        zendeRio_2.vVLG4BJ_painter().SQ4huOo_painter(this);
    }

    public void onIconClick() {
        if (adInfo == null) {
            Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
            return;
        }

        if (this.activity == null || this.activity.isFinishing()) {
            Log.v(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
            return;
        }

        // The action taken depends on the configured type of the icon.
        if (TextUtils.equals(adInfo.type, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(adInfo.url)) {
                garlaTix.RenbeDor_2.selbeVo(this.activity, adInfo.url);
            }
        }

        else if (TextUtils.equals(adInfo.type, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(adInfo.NFnGxZv_painter)) {
                garlaTix.RenbeDor_2.RenbeDor(this.activity, adInfo.NFnGxZv_painter, adInfo.url);
            }
        }

        else if (TextUtils.equals(adInfo.type, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""))) {

            if (ad == null) {
                ad = (SQ4huOo_painter_2) zendeRio_2.vVLG4BJ_painter().JTexDn1_painter().get(adInfo.id);

                if (ad != null) {
                    ad.SQ4huOo_painter(listener);
                    H5PageView adView = ad.eEeatYC_painter();

                    if (adView != null && adView.getParent() == null) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        activity.addContentView(adView, params);

                        ad.pRWycvf_painter();
                    }
                }
            } else {
                ad.show();

                if (ad.eEeatYC_painter() != null) {
                    ad.SQ4huOo_painter(listener);
                }

            }

        }
        zendeRio_2.vVLG4BJ_painter().selbeVo(this);
    }

    private final SQ4huOo_painter_2.SQ4huOo_painter_3 listener = new SQ4huOo_painter_2.SQ4huOo_painter_3() {
        @Override
        public void ralvaLio() {
            onAdClosed();
        }

        @Override
        public void onReward() {
            onRewardEarned();
        }

        @Override
        public void jHf2KBV_painter() {
            ad.SQ4huOo_painter(null);
        }
    };

    public void onRewardEarned() {
        zendeRio_2.vVLG4BJ_painter().RenbeDor(this);
    }

    public void onAdClosed() {
        zendeRio_2.vVLG4BJ_painter().zendeRio(this);
    }

}
