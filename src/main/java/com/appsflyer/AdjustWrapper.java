/*
 * Starts the Adjust SDK, listens for its attribution results, saves the network and elapsed time
 * through DyCpXJx_painter.AttributionUtils, and reports attribution data to alleDex.Tracker. init
 * must run first, because it sets up DyCpXJx_painter.AttributionContext, and every later
 * getContext() call in the class reads from it. The attribution callback fills the shared
 * preferences that init reads on later launches to re-send the stored network and attribution
 * payload. The event methods map app event names to Adjust tokens through the table given to
 * setEventParams. getRdType turns the creative or network into a persisted category.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustWrapper {

    /**
     * Log tag shared by init, trackEvent and the mapping misses, produced by the string cipher
     * when the class loads.
     */
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    /**
     * Optional caller callback, replaced by setOnAttributionChangedListener. The SDK callback
     * passes each attribution to it after the network has been stored, so the caller sees the
     * result only once the persisted state is updated.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Must be called before any getter or tracking method, since they all read
     * DyCpXJx_painter.AttributionContext.getContext(). With a null adjustToken the SDK is not
     * configured, but the stored-network, attribution and map reports below still run on whatever
     * the context and Adjust already hold.
     */
    public static void init(final Application application, String adjustToken) {

        // Captured before the SDK starts so the callback can measure, in milliseconds, how long
        // the first attribution took to arrive after init.
        final long startTime = System.currentTimeMillis();
        // Context and tracker are initialised ahead of everything else because the callback and
        // the code below reach them through static accessors.
        DyCpXJx_painter.AttributionContext.init(application);
        alleDex.Tracker.init(application);

        if (adjustToken != null) {
            // A debuggable build selects one decoded environment string and turns on verbose SDK
            // logging. Any other build selects the other string with the default log level.
            boolean isDebug = DyCpXJx_painter.AttributionUtils.isDebuggable(application);
            String environment;
            if (isDebug) {
                environment = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            } else {
                environment = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            }
            AdjustConfig adjustConfig = new AdjustConfig(application, adjustToken, environment);
            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }
            // Runs on every attribution the SDK delivers. The two try blocks are independent, so a
            // failure while storing or forwarding the network does not stop the payload report.
            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + attribution.network);
                    try {
                        // The raw network is stored under one key on every callback, so the value
                        // read back always reflects the latest attribution.
                        if (!TextUtils.isEmpty(attribution.network)) {
                            Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + attribution.network);
                            DyCpXJx_painter.AttributionUtils.putAndCommitKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.network);
                            String netWork = attribution.network.toLowerCase();

                            // The lowercased network is compared with one decoded value, and a
                            // match is not reported.
                            if (!TextUtils.isEmpty(netWork) && !TextUtils.equals(netWork, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                                // The second key acts as a write-once marker: only the first
                                // qualifying network is stored there and sent to the tracker.
                                // Later callbacks find it non-empty and skip the send.
                                if (TextUtils.isEmpty(DyCpXJx_painter.AttributionUtils.getByKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ""))) {
                                    DyCpXJx_painter.AttributionUtils.putAndCommitKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.network);
                                    alleDex.Tracker.sendString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.network, true);
                                }
                            }
                        }
                        // The caller's listener is invoked inside the try block, so an exception
                        // it throws is printed and swallowed rather than reaching the SDK.
                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Twelve attribution fields go in through putSafely, which is the same
                        // field set that init re-sends from stored state below.
                        JSONObject jsonObject = new JSONObject();
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.trackerToken);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.trackerName);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.network);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.campaign);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.adgroup);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.creative);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.clickLabel);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.adid);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.costType);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.costAmount);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.costCurrency);
                        DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.fbInstallReferrer);

                        // Example: init at 1000 ms and a callback at 4500 ms gives 3500. Only a
                        // positive value is persisted, so a clock moved backwards leaves the
                        // stored time untouched. The current value is still placed in the payload
                        // sent below.
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 0) {
                            DyCpXJx_painter.AttributionUtils.putAndCommitKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), time);
                        }
                        // The payload wraps the elapsed time and the attribution object under two
                        // decoded keys and goes out through sendJsonDirect with the flag set to
                        // true.
                        JSONObject params = new JSONObject();
                        DyCpXJx_painter.AttributionUtils.putSafely(params, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), time);
                        DyCpXJx_painter.AttributionUtils.putSafely(params, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), jsonObject);
                        alleDex.Tracker.sendJsonDirect(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), params, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Started only after the listener is attached, so the first attribution result cannot
            // arrive before the callback exists.
            Adjust.onCreate(adjustConfig);
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        // A network saved on an earlier launch takes priority and is re-sent without asking the
        // SDK.
        String adjustStoredNetwork = getStoredNetwork();
        if (!TextUtils.isEmpty(adjustStoredNetwork)) {
            alleDex.Tracker.sendString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adjustStoredNetwork, true);
        } else {
            try {
                // With nothing stored, the SDK's current attribution is used. A null attribution
                // leaves network as "", which fails the check below, so nothing is sent. Any
                // exception is printed and ignored.
                AdjustAttribution attribution = Adjust.getAttribution();
                String network = "";
                if (attribution != null) {
                    network = attribution.network;
                }
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + network);
                // The same lowercase exclusion as in the callback applies here.
                if (!TextUtils.isEmpty(network) && !TextUtils.equals(network.toLowerCase(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    alleDex.Tracker.sendString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), network, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //获取归因信息
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            // The elapsed time comes from storage with a default of 0, not from this launch. The
            // payload is therefore re-sent only after some earlier callback recorded a positive
            // time and the SDK still reports a non-empty network.
            long time = DyCpXJx_painter.AttributionUtils.getByKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0L);
            if (attribution != null && !TextUtils.isEmpty(attribution.network) && time > 0) {
                JSONObject jsonObject = new JSONObject();
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.trackerToken);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.trackerName);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.network);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.campaign);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.adgroup);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.creative);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.clickLabel);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.adid);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.costType);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.costAmount);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.costCurrency);
                DyCpXJx_painter.AttributionUtils.putSafely(jsonObject, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), attribution.fbInstallReferrer);

                JSONObject params = new JSONObject();
                DyCpXJx_painter.AttributionUtils.putSafely(params, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), time);
                DyCpXJx_painter.AttributionUtils.putSafely(params, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), jsonObject);

                alleDex.Tracker.sendJsonDirect(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), params, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both maps are built with double-brace initialisation, which creates anonymous HashMap
        // subclasses. They are sent on every init, whether or not a token was supplied; the second
        // one carries Adjust.getSdkVersion().
        final HashMap<String, Object> objectHashMap = new HashMap<String, Object>() {{
            put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }};
        alleDex.Tracker.sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), objectHashMap);
        final HashMap<String, Object> adjustParams = new HashMap<String, Object>() {{
            put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Adjust.getSdkVersion());
        }};
        alleDex.Tracker.sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adjustParams);
    }

    /**
     * Returns the persisted string for one decoded key, or "" when nothing has been stored. It
     * relies on init having set up the context.
     */
    public static String getStoredNetwork() {
        return DyCpXJx_painter.AttributionUtils.getByKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    /**
     * Same lookup pattern as getStoredNetwork with its own decoded key. It also returns "" when
     * the key is absent.
     */
    public static String getNetwork() {
        return DyCpXJx_painter.AttributionUtils.getByKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    /**
     * These forward the host's lifecycle calls straight to the Adjust SDK and add no logic of
     * their own.
     */
    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, because the callback checks
     * for null first.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    /**
     * Builds and sends one Adjust event with the given token. The boolean result is always true,
     * so callers learn only whether the name mapping succeeded, not whether sending worked.
     */
    private static boolean trackEvent(String eventName,
                                      String adjustToken,
                                      double revenue,
                                      String currency,
                                      String transactionId) {
        AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
        // Revenue is attached only when it is non-negative and has a currency. The -1 passed by
        // the short overloads, or 0.99 with an empty currency, both send the event without
        // revenue, while 0 with a currency is sent as zero revenue.
        if (revenue >= 0 && !TextUtils.isEmpty(currency)) {
            adjustEvent.setRevenue(revenue, currency);
        }
        // An order id is set only for a non-empty transaction id. The overloads pass null here.
        if (!TextUtils.isEmpty(transactionId)) {
            adjustEvent.setOrderId(transactionId);
        }
        Adjust.trackEvent(adjustEvent);
        // The full event detail is logged only in debuggable builds.
        if (DyCpXJx_painter.AttributionUtils.isDebuggable(DyCpXJx_painter.AttributionContext.getContext())) {
            Log.v(TAG,
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + eventName +
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adjustToken
                            + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + revenue
                            + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + currency +
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + transactionId);
        }
        return true;
    }

    /**
     * Looks up the event name in the token table given to setEventParams. A name that is not
     * present is logged at debug level and returns false without contacting the SDK.
     */
    public static boolean trackMappedEvent(String inAppEventName, double revenue, String currency, String transactionId) {
        if (DyCpXJx_painter.AttributionContext.getEventTokens().containsKey(inAppEventName)) {
            return trackEvent(inAppEventName, DyCpXJx_painter.AttributionContext.getEventTokens().get(inAppEventName), revenue, currency, transactionId);
        } else {
            Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + inAppEventName);
            return false;
        }
    }

    /**
     * Revenue without a transaction id.
     */
    public static boolean trackMappedEvent(String inAppEventName, double revenue, String currency) {
        return trackMappedEvent(inAppEventName, revenue, currency, null);
    }

    /**
     * No revenue or order id: -1 and null make trackEvent skip both setters.
     */
    public static boolean trackMappedEvent(String inAppEventName) {
        return trackMappedEvent(inAppEventName, -1, null, null);
    }

    /**
     * A null map is replaced with an empty one before being handed to
     * AttributionContext.setEventTokens, so later lookups in trackMappedEvent get a map object to
     * call containsKey on.
     */
    public static void setEventParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        DyCpXJx_painter.AttributionContext.setEventTokens(params);
    }

    /**
     * Same lookup and dispatch as trackMappedEvent. The only difference is that an unmapped name
     * is logged at info level instead of debug.
     */
    public static boolean trackMappedEventInfo(String inAppEventName, double revenue, String currency, String transactionId) {
        if (DyCpXJx_painter.AttributionContext.getEventTokens().containsKey(inAppEventName)) {
            return trackEvent(inAppEventName, DyCpXJx_painter.AttributionContext.getEventTokens().get(inAppEventName), revenue, currency, transactionId);
        } else {
            Log.i(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + inAppEventName);
            return false;
        }
    }

    public static boolean trackMappedEventInfo(String inAppEventName, double revenue, String currency) {
        return trackMappedEventInfo(inAppEventName, revenue, currency, null);
    }

    public static boolean trackMappedEventInfo(String inAppEventName) {
        return trackMappedEventInfo(inAppEventName, -1, null, null);
    }

    /**
     * A cached non-empty category is returned first, so each device keeps the category it was
     * given once it has been persisted.
     */
    public static String getRdType() {
        String rdType = DyCpXJx_painter.AttributionUtils.getByKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(rdType)) {
            return rdType;
        }

        // Candidate substrings checked in array order against the creative. The first match wins,
        // so when a creative contains both ref[2] and ref[5], ref[2] is chosen; reordering entries
        // changes results.
        String[] ref = new String[]{
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
            };
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            if (attribution != null) {
                // The creative is lowercased before matching, so only the letter case of the ref
                // entries matters, not that of the creative.
                String creative = attribution.creative;
                if (!TextUtils.isEmpty(creative)) {
                    creative = creative.toLowerCase();
                    for (int i = 0; i < ref.length; i++) {
                        if (creative.contains(ref[i])) {
                            rdType = ref[i];
                            // A creative match is persisted and returned immediately, which skips
                            // the network check.
                            DyCpXJx_painter.AttributionUtils.putAndCommitKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), rdType);
                            return rdType;
                        }
                    }
                }
                // With no creative match, the lowercased network decides between two decoded
                // categories. The first one is used when the network contains neither of two
                // decoded substrings, and the second one otherwise. The result is persisted.
                String netWork = attribution.network;
                if (!TextUtils.isEmpty(netWork)) {
                    netWork = netWork.toLowerCase();
                    if (!netWork.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) && !netWork.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        rdType = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    } else {
                        rdType = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    }
                    DyCpXJx_painter.AttributionUtils.putAndCommitKey(DyCpXJx_painter.AttributionContext.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), rdType);
                } else {
                    // An empty network, or a null attribution below, yields a fallback category
                    // that is not persisted. A later call will retry once attribution data
                    // arrives.
                    rdType = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                }
            } else {
                rdType = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            }
        } catch (Exception e) {

        }
        // If the SDK call or a persist step throws, the exception is swallowed and rdType keeps
        // whatever value it held at that point, which is "" when the failure came before any
        // assignment.
        return rdType;
    }
}
