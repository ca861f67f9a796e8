// Stand-in for the misc-mediation SDK com.appsflyer.ad.mediation.misc.MediationMiscSdk (a vendor
// library built against the app's own ad types; AdFly, OkSpin/GSpace, FlatAds and "misc"
// full-screen ads). Everything answers on the main looper.
// - Full-screen ads: once init(Application, ...) has run and a priority list names a network, an
//   ad of that kind is loaded from the first network listed (online only) and reported ready;
//   show puts it up full screen over the activity given to init(Activity): showed, a tap ->
//   click, closing it (back) -> closed, then the next one loads. A rewarded ad also completes
//   once its video has played VIDEO_MS with the ad still open.
// - Icons: shown at the rectangle given, over the activity, until hidden; OkSpin icons must be
//   loaded first. The OkSpin interactive page opens full screen.
// - GSpace: orders only arrive from a test (testDeliverGSpaceOrder); consumed orders are kept.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediationMiscSdk {
    private static final String TAG = "MediationMiscSdk";
    /** How long the stand-in's rewarded video plays. */
    public static final long VIDEO_MS = 10_000;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Activity activity;
    private static JSONArray videoPriority;
    private static JSONArray interstitialPriority;
    private static JSONArray iconConfig;
    private static garvoLix.InterstitialAdListener interstitialListener;
    private static garvoLix.RewardedAdListener videoListener;
    private static kp8Ymju_painter.GSpaceListener gSpaceListener;
    private static MiscInterstitial interstitial;
    private static MiscVideo video;
    private static boolean showing;
    private static final Set<String> loadedIcons = new HashSet<>();
    private static final Map<String, View> shownIcons = new HashMap<>();
    private static final List<String> consumedOrders = new ArrayList<>();

    /** The misc interstitial the SDK serves. */
    static final class MiscInterstitial extends garvoLix.InterstitialAd {
        MiscInterstitial(Context context, String network) {
            super(context, network);
            setNetwork(network);
        }

        @Override
        public void showAd(String placement) {
            showInterstitialAd(placement);
        }

        @Override
        public boolean isAdReady() {
            return interstitial == this && !showing;
        }
    }

    /** The misc rewarded video the SDK serves. */
    static final class MiscVideo extends garvoLix.RewardedVideoAd {
        MiscVideo(Context context, String network) {
            super(context, network);
            setNetwork(network);
        }

        @Override
        public boolean isVideoReady() {
            return video == this && !showing;
        }

        @Override
        public void showVideoAd(String placement) {
            showRewardedVideoAd(placement);
        }
    }

    // ---- init and config ----

    public static void init(Application app, Map<String, String> appConfig, boolean isNewDay) {
        application = app;
        Log.i(TAG, "init config=" + appConfig + " newDay=" + isNewDay);
        loadFullscreenAds();
    }

    public static void init(Activity current) {
        activity = current;
        Log.i(TAG, "init activity " + current);
    }

    public static void setSdkPriority(JSONArray priority) {
        videoPriority = priority;
        Log.d(TAG, "setSdkPriority " + priority);
        loadFullscreenAds();
    }

    public static void setAdsInterstitialPriority(JSONArray priority) {
        interstitialPriority = priority;
        Log.d(TAG, "setAdsInterstitialPriority " + priority);
        loadFullscreenAds();
    }

    public static void setIconAdConfig(JSONArray iconAdConfig) {
        iconConfig = iconAdConfig;
        Log.d(TAG, "setIconAdConfig " + iconAdConfig);
    }

    private static boolean online() {
        if (application == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static boolean canShowOver() {
        return activity != null && !activity.isFinishing();
    }

    private static void loadFullscreenAds() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!online()) {
                    return;
                }
                if (interstitial == null && interstitialPriority != null && interstitialPriority.length() > 0) {
                    interstitial = new MiscInterstitial(application, interstitialPriority.optString(0));
                    Log.d(TAG, "interstitial loaded from " + interstitial.getNetwork());
                }
                if (video == null && videoPriority != null && videoPriority.length() > 0) {
                    video = new MiscVideo(application, videoPriority.optString(0));
                    Log.d(TAG, "rewarded video loaded from " + video.getNetwork());
                }
            }
        });
    }

    // ---- full-screen ads ----

    public static void setMiscInterstitialAdListener(garvoLix.InterstitialAdListener listener) {
        interstitialListener = listener;
    }

    public static void setMiscVideoAdListener(garvoLix.RewardedAdListener listener) {
        videoListener = listener;
    }

    public static boolean hasInterstitialAd(String placement) {
        return interstitial != null && !showing;
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return video != null && !showing;
    }

    public static void showInterstitialAd(final String placement) {
        main.post(new Runnable() {
            @Override
            public void run() {
                final MiscInterstitial ad = interstitial;
                if (ad == null || showing || !canShowOver()) {
                    Log.w(TAG, "showInterstitialAd " + placement + ": nothing to show");
                    return;
                }
                ad.setPlacement(placement);
                showFullscreen(ad.getNetwork() + " interstitial", new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialListener != null) interstitialListener.onInterstitialAdClick(ad);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        interstitial = null;
                        if (interstitialListener != null) interstitialListener.onInterstitialAdClosed(ad);
                        loadFullscreenAds();
                    }
                });
                if (interstitialListener != null) interstitialListener.onInterstitialAdShowed(ad);
            }
        });
    }

    public static void showRewardedVideoAd(final String placement) {
        main.post(new Runnable() {
            @Override
            public void run() {
                final MiscVideo ad = video;
                if (ad == null || showing || !canShowOver()) {
                    Log.w(TAG, "showRewardedVideoAd " + placement + ": nothing to show");
                    return;
                }
                ad.setPlacement(placement);
                showFullscreen(ad.getNetwork() + " rewarded video", new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) videoListener.onRewardedAdClick(ad);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        main.removeCallbacksAndMessages(ad);
                        video = null;
                        if (videoListener != null) videoListener.onRewardedAdClosed(ad);
                        loadFullscreenAds();
                    }
                });
                if (videoListener != null) videoListener.onRewardedAdShowed(ad);
                main.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "rewarded video completed " + ad.getNetwork());
                        if (videoListener != null) videoListener.onRewardedAdCompleted(ad);
                    }
                }, ad, SystemClock.uptimeMillis() + VIDEO_MS);
            }
        });
    }

    private static void showFullscreen(String text, final Runnable onClick, final Runnable onClosed) {
        showing = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = new TextView(activity);
        content.setText(text);
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER);
        if (onClick != null) {
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.run();
                }
            });
        }
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                showing = false;
                Log.d(TAG, "closed: " + content.getText());
                if (onClosed != null) onClosed.run();
            }
        });
        dialog.show();
        Log.d(TAG, "showing: " + text);
    }

    // ---- icons ----

    private static void showIcon(final String key, final int left, final int top, final int width, final int height) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!canShowOver()) {
                    Log.w(TAG, "icon " + key + ": no activity");
                    return;
                }
                removeIcon(key);
                TextView icon = new TextView(activity);
                icon.setText(key);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "icon clicked " + key);
                    }
                });
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.leftMargin = left;
                lp.topMargin = top;
                activity.addContentView(icon, lp);
                shownIcons.put(key, icon);
                Log.d(TAG, "icon shown " + key + " at " + left + "," + top + " " + width + "x" + height);
            }
        });
    }

    private static void hideIcon(final String key) {
        main.post(new Runnable() {
            @Override
            public void run() {
                removeIcon(key);
            }
        });
    }

    private static void removeIcon(String key) {
        View old = shownIcons.remove(key);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
            Log.d(TAG, "icon hidden " + key);
        }
    }

    public static void adFlyShowIconAd(String scene, int left, int top, int width, int height, boolean show) {
        if (show) {
            showIcon("AdFly:" + scene, left, top, width, height);
        } else {
            hideIcon("AdFly:" + scene);
        }
    }

    public static void adFlyHideIconAd(String scene) {
        hideIcon("AdFly:" + scene);
    }

    public static void okSpinLoadIconAd(final String scene) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (online()) {
                    loadedIcons.add(scene);
                    Log.d(TAG, "OkSpin icon loaded " + scene + " (icon config " + iconConfig + ")");
                } else {
                    Log.d(TAG, "OkSpin icon load failed " + scene);
                }
            }
        });
    }

    public static boolean okSpinIsIconReady(String scene) {
        return loadedIcons.contains(scene);
    }

    public static void okSpinShowIconAd(String scene, int left, int top, int width, int height) {
        if (!loadedIcons.contains(scene)) {
            Log.w(TAG, "OkSpin icon not loaded " + scene);
            return;
        }
        showIcon("OkSpin:" + scene, left, top, width, height);
    }

    public static void okSpinHideIconAd(String scene) {
        hideIcon("OkSpin:" + scene);
    }

    public static boolean okSpinIsInteractiveReady(String scene) {
        return online() && canShowOver();
    }

    public static void okSpinOpenInteractive(final String scene) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!okSpinIsInteractiveReady(scene) || showing) {
                    Log.w(TAG, "OkSpin interactive " + scene + " cannot open");
                    return;
                }
                showFullscreen("OkSpin interactive " + scene, null, null);
            }
        });
    }

    public static void setGSpaceListener(kp8Ymju_painter.GSpaceListener listener) {
        gSpaceListener = listener;
    }

    public static void okSpinConsumeGSpaceOrder(String outTradeNo) {
        synchronized (consumedOrders) {
            consumedOrders.add(outTradeNo);
        }
        Log.i(TAG, "GSpace order consumed " + outTradeNo);
    }

    public static void flatAdsShowIconAd(String scene, int location, int left, int top, int width) {
        Log.d(TAG, "FlatAds icon " + scene + " location " + location);
        showIcon("FlatAds:" + scene, left, top, width, width);
    }

    public static void flatAdsHideIconAd(String scene) {
        hideIcon("FlatAds:" + scene);
    }

    // ---- test hooks ----

    /** For tests: a GSpace order the interactive page would report; goes to the GSpace listener. */
    public static void testDeliverGSpaceOrder(final String data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (gSpaceListener != null) gSpaceListener.onGSpaceData(data);
            }
        });
    }

    /** For tests: the GSpace orders consumed, oldest first. */
    public static List<String> getConsumedGSpaceOrders() {
        synchronized (consumedOrders) {
            return new ArrayList<>(consumedOrders);
        }
    }

    /** For tests: the icons on screen, as "Vendor:scene". */
    public static Set<String> getShownIcons() {
        return new HashSet<>(shownIcons.keySet());
    }
}
