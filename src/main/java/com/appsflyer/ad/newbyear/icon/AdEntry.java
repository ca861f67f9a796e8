/*
 * Holds one icon-ad placement's on-screen state. show puts a transparent full-screen container on
 * the activity and places the icon view in it at the given position. A click acts on the
 * placement's configured type: it opens a URL, launches an app, or shows an H5 page controller
 * taken from IconAdManager's views map. Shows, clicks, rewards and closes are reported back to
 * IconAdManager. The manager fills config and limiter before any call here.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdEntry {
    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    /**
     * Filled by IconAdManager.loadIconAd. onIconClick returns early while it is null.
     */
    AdInfo config;
    /**
     * Fetched from IconAdManager's views map on the first click and kept until releaseAd.
     */
    H5PageController ad;
    AdShowLimiter limiter;

    /**
     * The activity the container and icon are attached to. show replaces it.
     */
    private Activity activity;
    FrameLayout container;
    /**
     * Built on the first show with that call's size. Later calls reuse it and only move it.
     */
    Icon icon;

    public void show(Activity activity, int w, int h, int x, int y) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + w
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + h
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + x
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + y);

        // Views attached to another or a finishing activity are dropped and rebuilt on the new one.
        if (this.activity != null && (this.activity != activity || this.activity.isFinishing())) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            releaseIcon();
        }

        this.activity = activity;

        // Built once per activity. After releaseIcon it is null, so the next show builds it again.
        if (container == null) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                // If building or adding fails, container stays null. The addView below then
                // throws, the catch logs it, and no show is counted.
                this.activity.addContentView(container, params);
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // Passes the activity argument, which is the same object just stored in this.activity.
        if (icon == null) {
            icon = new Icon(activity, config, w, h);
        }

        // Already attached: only the position changes. It does not count as a new show, so the
        // limiter is not raised again.
        if (icon.getParent() != null) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            icon.setX(x);
            icon.setY(y);
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                icon.setX(x);
                icon.setY(y);
                // The icon is added with the w and h of this call, while its own size was fixed
                // when it was built. After a release both come from the same call.
                container.addView(icon, params);
                // Counted only after a successful add, once for each time the icon is attached.
                onIconShown();
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // Set on every show, so the listener stays current even when the icon is reused.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick();
            }
        });

    }

    /**
     * The order is icon, then container, then ad. Each view is taken off its parent so none stays
     * attached to the old activity.
     */
    public void releaseIcon() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                // Only cleared when removal succeeds. If removal throws, the old icon is kept and
                // reused on the next show.
                icon = null;
            } catch (Exception e) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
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
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // Also drops the H5 controller, so the next click fetches it from the manager again.
        releaseAd();
    }

    public void releaseAd() {
        if (ad != null) {
            // recycle is called before the reference is dropped, so the entry holds no recycled
            // controller.
            ad.recycle();
            ad = null;
        }
    }

    public void showAd() {
        // Does nothing until a first click has fetched the controller.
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
            // The limiter counts shows only when one is set. The show is reported to the manager
            // either way.
            limiter.addShowCount();
        }
        IconAdManager.getInstance().notifyShow(this);
    }

    public void onIconClick() {
        if (config == null) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        // A finishing or missing activity gets no click handling and no click report.
        if (this.activity == null || this.activity.isFinishing()) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        // The action taken depends on the configured type of the icon.
        if (TextUtils.equals(config.type, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(config.url)) {
                // The first type opens the configured URL. An empty URL does nothing but the click
                // is still reported.
                garlaTix.AppUtils.openUrl(this.activity, config.url);
            }
        }

        else if (TextUtils.equals(config.type, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(config.extra)) {
                // The second type launches an app named by extra, passing url along. An empty
                // extra does nothing.
                garlaTix.AppUtils.launchApp(this.activity, config.extra, config.url);
            }
        }

        else if (TextUtils.equals(config.type, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {

            // The H5 type fetches the controller the manager made in ensureView for this
            // placement's id. If there is none, nothing is shown, but the click is still reported.
            if (ad == null) {
                ad = IconAdManager.getInstance().getViews().get(config.id);

                if (ad != null) {
                    ad.setCallback(listener);
                    H5PageView adView = ad.getH5PageView();

                    // The page is added full-screen only when not already attached, and the
                    // countdown starts only then. A view that already has a parent gets neither.
                    if (adView != null && adView.getParent() == null) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        activity.addContentView(adView, params);

                        ad.startCountdown();
                    }
                }
            } else {
                // Later clicks reuse the held controller and show it again. The callback is set
                // again because onRewardClick may have cleared it.
                ad.show();

                if (ad.getH5PageView() != null) {
                    ad.setCallback(listener);
                }

            }

        }
        // Reached by every type, including types that match none of the branches, so every click
        // that passes the guards is reported.
        IconAdManager.getInstance().notifyClick(this);
    }

    /**
     * Passes the H5 controller's events on to the manager.
     */
    private final H5PageController.Callback listener = new H5PageController.Callback() {
        @Override
        public void onClose() {
            onAdClosed();
        }

        @Override
        public void onReward() {
            onRewardEarned();
        }

        @Override
        public void onRewardClick() {
            // Clears the callback, so later close or reward events are not passed on until the
            // next click sets it again.
            ad.setCallback(null);
        }
    };

    public void onRewardEarned() {
        // A reward from the H5 page is reported through notifyLoad, which is the manager's load
        // event.
        IconAdManager.getInstance().notifyLoad(this);
    }

    public void onAdClosed() {
        IconAdManager.getInstance().notifyClose(this);
    }

}
