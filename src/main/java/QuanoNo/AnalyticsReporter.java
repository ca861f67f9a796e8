/*
 * Accumulates positive purchase values into stored daily sums and reports them as Firebase
 * Analytics events. A single shared instance is set up by init, given thresholds by setConfig,
 * then fed by trackPurchase, which goes through accumulate into two stored sums: a running total
 * checked against five thresholds, and a pending sum reported once it reaches 0.01. Both sums live
 * in app storage through AppUtils and are zeroed whenever isNewDay reports a rollover. Every
 * public entry returns early when ConfigChecks.isEnabled is false, and events are sent only after
 * init has created the Firebase handle.
 */
package QuanoNo;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.ConfigChecks;
import com.google.firebase.analytics.FirebaseAnalytics;

import SQ4huOo_painter.StringCipher;
import garlaTix.AppUtils;

import org.json.JSONObject;

public class AnalyticsReporter {
    private final String TAG = StringCipher.decrypt(new byte[]{}, "");

    private static AnalyticsReporter instance;
    private FirebaseAnalytics firebaseAnalytics = null;
    private String configJson = "";
    private boolean debugMode = false;
    /**
     * Filled by parseThresholds; until a config parses, all five stay zero.
     */
    private double[] thresholds = new double[5];

    private static String firstSeenKey = "";
    private static String totalKey = "";
    private static String pendingKey = "";

    static {
        firstSeenKey = StringCipher.decrypt(new byte[]{}, "");
        totalKey = StringCipher.decrypt(new byte[]{}, "");
        pendingKey = StringCipher.decrypt(new byte[]{}, "");
    }

    private AnalyticsReporter() {}

    /**
     * Created on the first call and reused afterwards, so config, thresholds and debug state are
     * shared by every caller.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    /**
     * Must run before events can be sent: until firebaseAnalytics is set, logThresholds and
     * logPending return early, yet the stored sums still grow. debugMode comes from the app's
     * FLAG_DEBUGGABLE bit.
     */
    public void init() {
        if (!isEnabled()) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(M1FDmH1_painter_2.getContext());
        int flags = M1FDmH1_painter_2.getContext().getApplicationInfo().flags;
        debugMode = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void setConfig(String config) {
        if (!isEnabled()) return;
        if (debugMode) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + config);
        }
        // Empty input and one fixed string are ignored, leaving the earlier config and thresholds
        // in place.
        if (!TextUtils.isEmpty(config)
                && !TextUtils.equals(config, StringCipher.decrypt(new byte[]{}, ""))) {
            this.configJson = config;
            parseThresholds(config);
        }
    }

    public void trackPurchase(String jsonData) {
        if (!isEnabled()) return;
        // Purchases arriving before a config is accepted are dropped, not stored for later.
        if (TextUtils.isEmpty(configJson)) return;
        try {
            JSONObject obj = new JSONObject(jsonData);
            double value = obj.getDouble(StringCipher.decrypt(new byte[]{}, ""));
            // Zero and negative values never reach the sums; a missing or non-numeric value throws
            // and is only printed.
            if (value > 0) {
                accumulate(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEnabled() {
        return ConfigChecks.isEnabled();
    }

    private void parseThresholds(String configJsonStr) {
        if (!isEnabled()) return;
        try {
            JSONObject obj = new JSONObject(configJsonStr);
            // All five values are read before any is stored, so a config missing one key throws
            // and keeps the previous thresholds, although configJson has already been replaced.
            double t5 = obj.getDouble(StringCipher.decrypt(new byte[]{}, ""));
            double t4 = obj.getDouble(StringCipher.decrypt(new byte[]{}, ""));
            double t3 = obj.getDouble(StringCipher.decrypt(new byte[]{}, ""));
            double t2 = obj.getDouble(StringCipher.decrypt(new byte[]{}, ""));
            double t1 = obj.getDouble(StringCipher.decrypt(new byte[]{}, ""));
            // Stored in reverse read order: the last key read lands at index 0 and the first at
            // index 4.
            thresholds[0] = t1;
            thresholds[1] = t2;
            thresholds[2] = t3;
            thresholds[3] = t4;
            thresholds[4] = t5;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns true once 24 hours have passed since the stored start, moving the start forward by whole days.
    private static boolean isNewDay() {
        long saved = AppUtils.getByKey(M1FDmH1_painter_2.getContext(), firstSeenKey, 0L);
        long now = System.currentTimeMillis();
        // Whole hours since the epoch; for example, a saved start at hour 100 and now at hour 150
        // differ by 50, so 50 / 24 = 2 whole days and the start moves ahead 48 hours rather than
        // to now.
        int savedHours = (int) (saved / 3600000L);
        int nowHours = (int) (now / 3600000L);
        if (nowHours - savedHours >= 24) {
            long next = saved + (nowHours - savedHours) / 24 * 24 * 60 * 60 * 1000L;
            // A zero start means none was saved yet, so the start becomes the current time and
            // this first call reports a new day.
            if (saved == 0) {
                next = now;
            }
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), firstSeenKey, next);
            return true;
        }
        return false;
    }

    private void accumulate(double amount) {
        if (!isEnabled()) return;
        if (debugMode) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + amount);
        }
        // The reset comes before adding, so the amount that crosses a day boundary opens the new
        // day's sums.
        if (isNewDay()) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), totalKey, 0f);
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), pendingKey, 0f);
        }
        accumulateTotal(amount);
        accumulatePending(amount);
    }

    private void accumulateTotal(double amount) {
        // The value is stored as a float. The old total is kept as a double, so logThresholds sees
        // the total both before and after this amount.
        double total = AppUtils.getByKey(M1FDmH1_painter_2.getContext(), totalKey, 0f);
        float total2 = (float) (amount + total);
        AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), totalKey, total2);
        logThresholds(total, total2);
    }

    // Reports the pending sum once it reaches 0.01 and resets it, otherwise keeps it stored.
    private void accumulatePending(double amount) {
        double pending = AppUtils.getByKey(M1FDmH1_painter_2.getContext(), pendingKey, 0f) + amount;
        float pending2 = (float) pending;
        if (debugMode) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + pending2);
        }
        // For example, a stored 0.004 plus 0.007 gives 0.011, which is reported and reset to zero,
        // while 0.004 plus 0.005 stays stored as 0.009.
        if (pending2 >= 0.01f) {
            logPending(pending2);
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), pendingKey, 0f);
        } else {
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), pendingKey, pending2);
        }
    }

    private void logThresholds(double prevTotal, double newTotal) {
        if (firebaseAnalytics == null) return;
        double[] t = thresholds;
        for (int i = 0; i < t.length; i++) {
            // An event fires only when this addition crosses a limit upward. Since amounts are
            // positive, each limit reports at most once per day, and one large amount can cross
            // several limits at once. With thresholds left at zero, a previous total of zero or
            // more never counts as below.
            if (prevTotal < t[i] && newTotal >= t[i]) {
                Bundle params = new Bundle();
                params.putDouble(StringCipher.decrypt(new byte[]{}, ""), t[i]);
                params.putString(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
                String eventName;
                // Indexes 0 to 3 each map to their own event name, and index 4 takes the default.
                switch (i) {
                    case 0:
                        eventName = StringCipher.decrypt(new byte[]{}, "");
                        break;
                    case 1:
                        eventName = StringCipher.decrypt(new byte[]{}, "");
                        break;
                    case 2:
                        eventName = StringCipher.decrypt(new byte[]{}, "");
                        break;
                    case 3:
                        eventName = StringCipher.decrypt(new byte[]{}, "");
                        break;
                    default:
                        eventName = StringCipher.decrypt(new byte[]{}, "");
                }
                firebaseAnalytics.logEvent(buildEventName(eventName), params);
                if (debugMode) {
                    Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + eventName);
                }
            }
        }
    }

    private void logPending(float value) {
        if (firebaseAnalytics == null) return;
        Bundle params = new Bundle();
        params.putDouble(StringCipher.decrypt(new byte[]{}, ""), value);
        params.putString(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
        firebaseAnalytics.logEvent(buildEventName(StringCipher.decrypt(new byte[]{}, "")), params);
        if (debugMode) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Event names join the tag value from ConfigChecks, a fixed separator and the given suffix.
     */
    private String buildEventName(String suffix) {
        return ConfigChecks.getTagValue() + StringCipher.decrypt(new byte[]{}, "") + suffix;
    }
}
