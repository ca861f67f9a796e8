/*
 * Singleton that drives a single banner ad. init stores the activity and container, starts a load
 * and computes the banner size. showBannerAd attaches the loaded view near the bottom of the
 * screen and starts auto refresh. reloadAd and updateAdUnitId recycle the view and load again. The
 * view lives in a static field and loadAd never replaces an existing one, so at most one exists at
 * a time. setAdUnitId must be called before init, since loadAd returns early on an empty unit id.
 */
package RenbeDor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerManager {
    /**
     * Assigned in the static block before INSTANCE is built.
     */
    private static String TAG = "";
    private Activity activity = null;
    private ViewGroup container = null;
    private AdListener listener = null;
    private String adUnitId = "";
    /**
     * Non-null once a load has started; only reloadAd clears it so that a new wrapper can be
     * created.
     */
    private static selbeVo.BannerAdWrapper adView;
    /**
     * Set by the load-failure callback and consumed by showBannerAd, which reloads instead of
     * attaching.
     */
    private boolean adLoadFailed = false;
    private int width;
    private int height;

    private BannerManager() {

    }

    private static final BannerManager INSTANCE;

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        INSTANCE = new BannerManager();
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化横幅广告
     *
     */
    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;

        // loadAd does not read width or height, so computing them afterwards is fine; they are
        // only needed when showBannerAd builds layout params.
        loadAd();

        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        // Fixed aspect ratio from the screen width, e.g. 1080 px wide gives 1080 / 6.4 = 168.75,
        // truncated to 168 px tall.
        height = (int) (width / 6.4f);
    }

    // 自加载广告
    private void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        // Also refuses a unit id equal to one fixed value.
        if (TextUtils.equals(this.adUnitId, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        // A missing or finishing activity cannot host the view, so nothing is created.
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        // 重置加载失败标志
        adLoadFailed = false;

        // An existing view is kept as is, so an existing wrapper is never replaced here.
        if (adView != null) {
            return;
        }

        adView = new selbeVo.BannerAdWrapper(adUnitId, this.activity);
        // The callbacks read listener when they fire, so a listener set after init still receives
        // events; each is forwarded with an empty string.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Remembered so the next showBannerAd call triggers reloadAd.
                adLoadFailed = true;

                Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + error.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdLoadFailed("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed("");
                }
            }

            // A hidden banner is reported to the listener as closed.
            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClosed("");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            // Collapse, expand and display-failure events are not forwarded.
            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }
        });
        adView.loadAd();
    }

    /**
     * Only the activity is checked; the container may be null.
     */
    private boolean isAvailable() {
        if (activity == null) {
            return false;
        }


        return true;
    }

    public void showBannerAd(int gravity) {
        // After a failed load nothing is shown; the caller has to call showBannerAd again once the
        // reload succeeds.
        if (adLoadFailed) {
            reloadAd();

            return;
        }

        if (adView == null) {
            return;
        }

        if (!isAvailable()) {
            return;
        }

        // A view that already has a parent is left alone, since Android's addView throws
        // IllegalStateException for a child that already has a parent.
        if (adView.getView().getParent() != null) {
            return;
        }

        if (container != null) {
            // FrameLayout and RelativeLayout containers get bottom placement; any other container
            // type, or no container, sends the view to the activity content view, centred
            // horizontally at the bottom.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.gravity = Gravity.BOTTOM;
                container.addView(adView.getView(), params);
            } else if (container instanceof  RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(adView.getView(), params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;

                activity.addContentView(adView.getView(), params);
            }
        }else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.bottomMargin = 0;
            params.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;

            activity.addContentView(adView.getView(), params);
        }

        // Auto refresh starts only after the view has been attached.
        adView.startAutoRefresh();
    }

    /**
     * Recycles and drops the static view first, so loadAd creates a fresh wrapper; with no
     * activity adView stays null and showBannerAd returns early.
     */
    public void reloadAd() {
        if (adView != null) {
            adView.recycle();
            adView = null;
        }

        if (!isAvailable()) {
            return;
        }

        loadAd();
    }

    public BannerManager setListener(final AdListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Only stores the id, unlike updateAdUnitId, which also triggers a reload.
     */
    public BannerManager setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;

        return this;
    }

    public BannerManager updateAdUnitId(final String adUnitId) {
        // An empty or unchanged id is logged and ignored, so no reload happens.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

            return this;
        }

        this.adUnitId = adUnitId;

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        // The reload runs later as a posted Runnable rather than inside this call, after the new
        // id has been stored.
        AppUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                reloadAd();
            }
        });

        return this;
    }
}
