/*
 * Wraps one MaxAdView banner so callers can attach or swap their own ad and revenue listeners at
 * any time after construction. The constructor installs fixed SDK listeners. They forward each
 * callback to whichever listener is currently set, skip it when none is, and log clicks, displays
 * and paid revenue through AdLogger. Load results also drive auto-refresh: a banner that loads
 * while detached from any parent has refreshing stopped, and one that loads while attached has it
 * restarted. For refresh to stay on, the view has to be placed with addTo before it loads.
 */
package selbeVo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdWrapper {
    /**
     * Caller-side targets for forwarding. Both may be null, and events without logging are then
     * simply dropped.
     */
    private MaxAdViewAdListener listener;
    private MaxAdView adView = null;
    private MaxAdRevenueListener revenueListener = null;
    /**
     * Mirrors the last startAutoRefresh or stopAutoRefresh call. It starts true and only changes
     * after the SDK call succeeds.
     */
    private boolean autoRefreshEnabled = true;

    public BannerAdWrapper(String adUnitId, Activity activity) {
        this.adView = new MaxAdView(adUnitId, activity);
        // The SDK listener is set once here. setListener later changes only the field these
        // forwarders read, never the SDK registration.
        this.adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdCollapsed(MaxAd maxAd) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdCollapsed(maxAd);
                }
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdExpanded(maxAd);
                }
            }

            @Override
            public void onAdLoadFailed(String failedAdUnitId, MaxError maxError) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdLoadFailed(failedAdUnitId, maxError);
                }
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Only keep refreshing while the banner is attached to a parent view
                if (!BannerAdWrapper.this.isVisible()) {
                    BannerAdWrapper.this.stopAutoRefresh();
                } else if (!BannerAdWrapper.this.autoRefreshEnabled) {
                    // Reached only when attached and an earlier detached load or a caller had
                    // stopped refreshing, so refresh resumes once the banner is back in a parent.
                    // If the flag is already true, nothing is called.
                    BannerAdWrapper.this.startAutoRefresh();
                }
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdLoaded(maxAd);
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdClicked(maxAd);
                }
                // Logging runs after forwarding, so it happens even with no listener set. If the
                // caller's handler throws, the log entry is skipped.
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdDisplayed(maxAd);
                }
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdHidden(maxAd);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                if (BannerAdWrapper.this.listener != null) {
                    BannerAdWrapper.this.listener.onAdDisplayFailed(maxAd, maxError);
                }
            }
        });
        this.adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                if (BannerAdWrapper.this.revenueListener != null) {
                    BannerAdWrapper.this.revenueListener.onAdRevenuePaid(maxAd);
                }
                // Revenue is logged whether or not a revenue listener is set.
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }
        });
    }

    public void setListener(MaxAdViewAdListener maxAdViewAdListener) {
        this.listener = maxAdViewAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener maxAdRevenueListener) {
        this.revenueListener = maxAdRevenueListener;
    }

    /**
     * Width and height take pixel sizes or FrameLayout constants such as MATCH_PARENT. Adding a
     * view that already has a parent throws IllegalStateException, so call recycle before moving
     * the banner.
     */
    public void addTo(FrameLayout frameLayout, int width, int height) {
        frameLayout.addView(this.adView, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Means attached to some parent view, not drawn on screen. Any exception from getParent is
     * treated as not attached.
     */
    private boolean isVisible() {
        MaxAdView maxAdView = this.adView;
        if (maxAdView != null) {
            try {
                if (maxAdView.getParent() != null) {
                    return true;
                }
                return false;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }

    public void loadAd() {
        MaxAdView maxAdView = this.adView;
        if (maxAdView == null) {
            return;
        }
        maxAdView.loadAd();
    }

    /**
     * The flag is updated only after the SDK call returns, so a throwing call leaves the previous
     * state recorded.
     */
    public void stopAutoRefresh() {
        MaxAdView maxAdView = this.adView;
        if (maxAdView == null) {
            return;
        }
        maxAdView.stopAutoRefresh();
        this.autoRefreshEnabled = false;
    }

    public void startAutoRefresh() {
        MaxAdView maxAdView = this.adView;
        if (maxAdView == null) {
            return;
        }
        maxAdView.startAutoRefresh();
        this.autoRefreshEnabled = true;
    }

    /**
     * Unlike isVisible, this has no null or exception guard.
     */
    public ViewParent getParent() {
        return this.adView.getParent();
    }

    public View getView() {
        return this.adView;
    }

    /**
     * Refresh is stopped first so the detached view stops reloading. Then the view is removed from
     * whichever ViewGroup holds it, with any exception, including a non-ViewGroup parent,
     * swallowed. The MaxAdView itself is kept, so addTo can attach it again.
     */
    public void recycle() {
        stopAutoRefresh();
        MaxAdView maxAdView = this.adView;
        if (maxAdView == null) {
            return;
        }
        try {
            if (maxAdView.getParent() != null) {
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
            }
        } catch (Exception ignored) {
        }
    }

    public void clean() {
    }
}
