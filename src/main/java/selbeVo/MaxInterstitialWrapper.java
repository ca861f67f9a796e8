/*
 * Wraps an interstitial ad so that display, hide, click and paid-revenue callbacks are forwarded
 * to caller-supplied listeners and also reported through AdLogger.logAdEvent. The constructor
 * installs fixed internal listeners on the MaxInterstitialAd once. setListener and
 * setRevenueListener only swap the fields those internal listeners read at callback time, so they
 * can be called before or after loading and take effect on the next callback. Load and show calls
 * pass straight through to the wrapped ad.
 */
package selbeVo;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxInterstitialWrapper {
   /**
    * Created once in the constructor and never replaced, so the internal listeners stay attached
    * for the wrapper's whole lifetime.
    */
   private MaxInterstitialAd interstitialAd;
    /**
     * The caller's callback target; when it is null, callbacks are not forwarded but logging still
     * happens.
     */
    private MaxAdListener adListener;
    private MaxAdRevenueListener revenueListener;
    
    public MaxInterstitialWrapper(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        
        // Each forwarding callback reads the field on every call, so a listener set or cleared
        // later is honored without registering again.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null) {
                    adListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdDisplayed(ad);
                }
                // Logging runs after the caller's callback, so if that callback throws, this event
                // is not logged.
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdHidden(ad);
                }
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdClicked(ad);
                }
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (adListener != null) {
                    adListener.onAdDisplayFailed(ad, error);
                }
            }
        });

        // Uses the same pattern for revenue: forward to the optional caller listener first, then
        // log through AdLogger.
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 
                                       ad);
            }
        });
    }

    // 公共方法
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * Passes the placement to the wrapped ad; the no-argument overload shows the ad without one.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    public void setListener(MaxAdListener listener) {
        this.adListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }
}
