/*
 * Routes an app's analytics calls into one lazily created EventBackend through static methods.
 * init(Application) resolves a storage key, registers a zenbeVo.SessionTracker whose callbacks
 * start periodic sending, forward pauses and report session and interval timings, then picks
 * EventUploader or AlternateEventUploader from ReportConfig and sends a few startup events. The
 * sending methods check backend for null and most drop empty names. Each wraps its payload in a
 * wvs6EvF_painter event and hands it to dispatch, which calls backend.enqueue with a group string
 * and a registration flag. Login and token callbacks store normalized values through AppHelper on
 * the AppContextHolder handler, then ask the backend to send soon.
 */
package alleDex;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Tracker {

    /**
     * The single backend instance shared by every method here; it stays null until
     * init(Application, String) assigns it and is never set back to null in this class, so calls
     * made before init are logged as errors and dropped.
     */
    private static EventBackend backend;

    /**
     * Log tag shared by every Log and DebugLog call in this class.
     */
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static void init() {

    }

    public static void setLogDebug(boolean status) {
    }

    /**
     * Mirrors an event name to AdjustWrapper.trackMappedEvent; any exception is printed and
     * swallowed so a failure here never stops the main dispatch that ran just before it.
     */
    private static void trackEvent(String event) {
        try {
            com.appsflyer.AdjustWrapper.trackMappedEvent(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Prefers the key ReportConfig already holds; TextUtils.isEmpty treats both null and "" as
     * missing, and in that case a fixed decrypted default is used before delegating.
     */
    public static void init(Application context) {
        String realAds = ReportConfig.getCurrentValue();
        if (TextUtils.isEmpty(realAds)) {
            realAds = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        }
        init(context, realAds);
    }

    public static void init(final Application context, String keyStoragrName) {

        // Runs before the null check, so every init call refreshes the held context, even when the
        // backend already exists and the rest is skipped.
        AppContextHolder.init(context);


        // The null check makes the setup below run once. Because backend is only assigned inside a
        // try block further down, a failed construction leaves it null and a later init call
        // repeats the whole block, including registering another SessionTracker.
        if (backend == null) {
            // Persisting the key here is what lets init(Application) pick it up on a later launch.
            ReportConfig.setCurrentValue(keyStoragrName);
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + keyStoragrName);
            // Records the current time in milliseconds under a fixed key, committed immediately.
            AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), System.currentTimeMillis());

            try {
                // The tracker is registered before backend is created, so each callback either
                // checks backend itself or goes through a method that does, and early callbacks do
                // nothing harmful.
                zenbeVo.SessionTracker lifecycleTracker = new zenbeVo.SessionTracker();
                lifecycleTracker.init(context, new zenbeVo.SessionCallback() {
                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onSessionStart() {
                        // Periodic sending can only start once a backend exists; earlier session
                        // starts are ignored.
                        if (backend != null) {
                            backend.startPeriodic();
                        }
                    }

                    @Override
                    public void onPauseComplete() {
                        // Routes into onPause, which logs an error and returns while no backend
                        // exists.
                        onPause();
                    }

                    @Override
                    public void onSessionEnd(String type, long startTime, long endTime) {
                        try {
                            // Only the end time reaches CrashReporter, cast to int, together with
                            // an empty map; type and startTime are not passed on.
                            com.appsflyer.CrashReporter.trackEventWithCode(AppContextHolder.getContext(),
                                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                    new HashMap<String, String>(),
                                    (int)endTime);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onInterval(String activityName, long requestStartTime, long requestEndTime, long duration) {
                        try {
                            // The interval duration is reported first as a code, cast to int,
                            // before the message and the detailed map below.
                            com.appsflyer.CrashReporter.trackEventWithCode(AppContextHolder.getContext(),
                                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                    new HashMap<String, String>(),
                                    (int)duration);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // Failures of this message are ignored without logging so the map
                            // event below still gets sent.
                            com.appsflyer.CrashReporter.trackMessage(AppContextHolder.getContext(),
                                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

                        } catch (Exception ex) {
                        }

                        try {
                            // Builds a JSON object with the activity name, start, end and duration
                            // in seconds, nests it under one key of params, and sends it with
                            // isForPropertyStream true and validate false so EventFilter never
                            // sees it.
                            Map<String, Object> params = new HashMap<>();
                            final JSONObject data = new JSONObject();

                            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), activityName);
                            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), requestStartTime);
                            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), requestEndTime);

                            // Milliseconds become fractional seconds, e.g. 2500 ms gives 2.5 and
                            // 750 ms gives 0.75.
                            double timeSeconds = duration / (double)1000;
                            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), timeSeconds);

                            params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), data);
                            Tracker.sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), params, true, false);

                            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + timeSeconds);

                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onActivityDuration(String activityName, long requestStartTime, String responseData, long requestEndTime, long duration) {

                    }
                });
            } catch (Exception ex) {}

            try {

                // When ReportConfig.isExpectedValue() is true the backend is EventUploader,
                // otherwise AlternateEventUploader. A throwing constructor is swallowed and leaves
                // backend null, so every later send is dropped with an error log.
                if (useAlternateBackend()) {
                    backend = new EventUploader();
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + keyStoragrName);
                } else {
                    backend = new AlternateEventUploader();
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + keyStoragrName);
                }
            } catch (Exception ex) {
            }

            try {
                // The double-brace initializer creates an anonymous HashMap subclass holding two
                // fixed entries.
                Map<String, Object> values = new HashMap<String, Object>() {{
                    put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                }};

                // Sent with isForPropertyStream false and validate false, so the startup map
                // bypasses EventFilter.
                sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), values, false, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Passes a null map; validate is false so EventFilter is not called with it, and the
            // MapEvent simply carries null.
            sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null, true, false);

            try {
                // Final startup message to CrashReporter; its failure is printed but does not undo
                // the backend created above.
                com.appsflyer.CrashReporter.trackMessage(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fills placement, country, precision and currency with null and delegates to the ten-argument
     * overload.
     */
    public static void logAd(String event,
                             String adid,
                             String adunitid,
                             String mediation,
                             String mediationnetwork,
                             double value) {
        logAd(event,
                adid,
                adunitid,
                mediation,
                mediationnetwork,
                value,
                null,
                null,
                null,
                null);
    }

    /**
     * The float is widened to double when passed on, e.g. 0.1f arrives as 0.10000000149011612, so
     * revenue values from this overload carry float rounding.
     */
    public static void logAd(String event,
                             String adid,
                             String adunitid,
                             String mediation,
                             String mediationnetwork,
                             float value) {
        logAd(event,
                adid,
                adunitid,
                mediation,
                mediationnetwork,
                value,
                null,
                null,
                null,
                null);
    }

    /**
     * Each call produces two queued events: a JSON revenue record built by the private logAd below
     * and an AdRevenueEvent dispatched with registration required.
     */
    public static void logAd(String event,
                             String adid,
                             String adunitid,
                             String mediation,
                             String mediationnetwork,
                             double value,
                             String placement,
                             String country,
                             String precision,
                             String currency) {

        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + event + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adid + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + mediationnetwork + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + value);
        // The private overload takes its arguments in a different order (id, network, value, ...),
        // and here passes null for networkPlacement and creativeId.
        logAd(adid, mediationnetwork, value, placement, country, precision, currency, null, null);

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.AdRevenueEvent(event, adid, adunitid,
                mediation, mediationnetwork, value,
                placement, country, precision, currency));
    }

    /**
     * Same flow as the ten-argument overload, but networkPlacement and creativeId are carried into
     * both the JSON record and the AdRevenueEvent.
     */
    public static void logAd(String event,
                             String adid,
                             String adunitid,
                             String mediation,
                             String mediationnetwork,
                             double value,
                             String placement,
                             String country,
                             String precision,
                             String currency,
                             String networkPlacement, String creativeId) {

        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + event + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adid + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + mediationnetwork + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + value + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + placement + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + networkPlacement);
        logAd(adid, mediationnetwork, value, placement, country, precision, currency, networkPlacement, creativeId);

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.AdRevenueEvent(event, adid, adunitid,
                mediation, mediationnetwork, value,
                placement, country, precision, currency,
                networkPlacement, creativeId));
    }

    /**
     * Puts the nine fields into a revenue object, wraps it with a fixed type entry, and sends it
     * through sendJsonDirect with isForPropertyStream false. JSONObject.put with a null value
     * removes the mapping, so null arguments such as a missing placement are simply absent from
     * the JSON.
     */
    private static void logAd(String id, String network, double value, String placement, String country, String precision, String currency, String networkPlacement, String creativeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject revenue = new JSONObject();
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), network);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), id);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), placement);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), country);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), precision);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), currency);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), value);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), networkPlacement);
            revenue.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), creativeId);

            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), revenue);

            sendJsonDirect(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Defaults updateFb to false.
     */
    public static void sendEvent(String name, int value) {
        sendEvent(name, value, false);
    }

    /**
     * The name is logged before the empty check, so empty names still show in the log but are
     * never dispatched. Every dispatched number event is also mirrored to trackEvent.
     */
    public static void sendEvent(String name, int value, boolean updateFb) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + name);

        if (TextUtils.isEmpty(name)) {
            return;
        }

        // updateFb is passed straight through as dispatch's registrationRequired flag.
        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.NumberEvent(name, value), updateFb);
        trackEvent(name);
    }

    public static void sendString(String eventName, String value) {
        sendString(eventName, value, false);
    }

    /**
     * The third argument becomes dispatch's registrationRequired flag, as in sendEvent.
     */
    public static void sendString(String eventName, String value, boolean isForPropertyStream) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + eventName);

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.NamedEvent(eventName, value), isForPropertyStream);

        // Only names ending in one fixed suffix are mirrored to trackEvent; other string events go
        // to the backend alone.
        if (eventName.endsWith(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            trackEvent(eventName);
        }
    }

    /**
     * Defaults isForPropertyStream to false and, through the next overload, validate to true.
     */
    public static void sendMap(String eventName, Map<String, Object> values) {
        sendMap(eventName, values, false);
    }

    public static void sendMap(String eventName, Map<String, Object> values, boolean isForPropertyStream) {
        sendMap(eventName, values, isForPropertyStream, true);
    }

    /**
     * With validate true, EventFilter.handle decides whether the event goes out; a false result
     * drops it with only a verbose log. Internal callers pass validate false to skip this check.
     */
    public static void sendMap(String eventName, Map<String, Object> values, boolean isForPropertyStream, boolean validate) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        if (validate) {
            if (!zalriNex.EventFilter.getInstance().handle(eventName, values)) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + eventName);
                return;
            }
        }

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.MapEvent(eventName, values), isForPropertyStream);
    }

    /**
     * Has no backend check of its own and relies on the one in sendJsonDirect. A null values
     * object is left out of the wrapper rather than stored, and any JSONException is printed and
     * swallowed.
     */
    public static void sendWrapped(String eventName, JSONObject values) {
        try {
            final JSONObject data = new JSONObject();
            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), eventName);
            if (values != null) {
                data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), values);
            }

            sendJsonDirect(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void sendJsonDirect(String eventName, JSONObject values) {
        sendJsonDirect(eventName, values, false);
    }

    /**
     * Unlike the other senders this one has no empty-name check, so an empty or null eventName is
     * still dispatched.
     */
    public static void sendJsonDirect(String eventName, JSONObject values, boolean isForPropertyStream) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.JsonEvent(eventName, values), isForPropertyStream);
    }

    public static void sendChecked(String eventName, String values) {
        sendChecked(eventName, values, false);
    }

    /**
     * Always runs EventFilter.validate (not handle, which sendMap uses) and has no flag to bypass
     * it.
     */
    public static void sendChecked(String eventName, String values, boolean isForPropertyStream) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        if (TextUtils.isEmpty(eventName)){
            return;
        }

        if (!zalriNex.EventFilter.getInstance().validate(eventName, values)) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + eventName);
            return;
        }

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.CheckedEvent(eventName, values), isForPropertyStream);
    }

    public static void sendJsonString(String eventName, String values) {
        sendJsonString(eventName, values, false);
    }

    /**
     * The string is parsed into a JSONObject first; a malformed string makes the constructor
     * throw, which is caught so nothing is sent.
     */
    public static void sendJsonString(String eventName, String values, boolean isForPropertyStream) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        try {
            JSONObject jsonObject = new JSONObject(values);
            sendJsonDirect(eventName, jsonObject, isForPropertyStream);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Property values are always dispatched with registrationRequired true.
     */
    public static void sendSimple(String key, String value) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);

        if (TextUtils.isEmpty(key))
            return;

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.PropertyEvent(key, value), true);
    }

    /**
     * Same rules as sendSimple but wrapped in a PairEvent.
     */
    public static void sendPair(String key, String value) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);

        if (TextUtils.isEmpty(key))
            return;

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.PairEvent(key, value), true);
    }

    /**
     * Queues a FlushEvent like any other event, with registrationRequired true, rather than
     * calling the backend directly.
     */
    public static void flush() {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        dispatch(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new wvs6EvF_painter.FlushEvent(), true);
    }

    /**
     * Defaults registrationRequired to true; the ad revenue paths use this form.
     */
    private static void dispatch(String group, wvs6EvF_painter.TrackedEvent task) {
        dispatch(group, task, true);
    }

    /**
     * The single point where events reach the backend; every send path above ends here.
     */
    private static void dispatch(String group, wvs6EvF_painter.TrackedEvent task, boolean registrationRequired) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        backend.enqueue(group, task, registrationRequired);
    }

    /**
     * Unlike most methods here, a missing backend makes this return silently without an error log.
     */
    public static void refresh() {
        if (backend == null)
            return;

        backend.refresh();
    }

    /**
     * Arguments are checked on the caller's thread; storing them is posted to the AppContextHolder
     * handler. backend is read again when the runnable runs and is never reset to null in this
     * class.
     */
    public static void onLoginSuccess(final String uid, final String url) {

        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(url)) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }


        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {

                DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + uid + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + url);

                String newUrl;

                if (url.charAt(url.length() - 1) == '/') {
                    newUrl = url.substring(0, url.length() - 1);
                }
                else {
                    newUrl = url;
                }

                // The url is committed before the uid, and both are committed before sendSoon, so
                // the backend sees the new values when it sends.
                AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), newUrl);
                DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + url);

                AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), uid);

                backend.sendSoon();

                try {
                    // The original url, with any trailing slash kept, is what gets logged to
                    // CrashReporter.
                    com.appsflyer.CrashReporter.logEvent(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Requires a positive id and non-empty token and url; anything else is logged and dropped
     * before any work is posted.
     */
    public static void onTokenReceived(final long id, final String token, final String url) {
        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        if (id <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {

                DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + id + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + url);

                String newUrl;

                if (url.charAt(url.length() - 1) == '/') {
                    newUrl = url.substring(0, url.length() - 1);
                }
                else {
                    newUrl = url;
                }

                // String.replace substitutes every occurrence, so the first call removes each
                // match of one fixed substring and the second swaps another for a fixed
                // replacement.
                newUrl = newUrl.replace(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
                newUrl = newUrl.replace(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

                DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + newUrl);

                AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), newUrl);

                // The id is stored twice, once as a long and once as its decimal string under a
                // different key, e.g. 42 and "42".
                AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), id);
                AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "" + id);
                AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), token);

                // Asks the backend to send soon after the url, id and token are all committed.
                backend.sendSoon();
            }
        });
    }

    /**
     * The requested state is logged before the null check, so it shows up even when it is then
     * dropped.
     */
    public static void setActive(boolean isActive) {

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + isActive);

        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        backend.setActive(isActive);
    }

    /**
     * Only flips AppState.isReady; it needs no backend and works before init.
     */
    public static void setEnabled(boolean status) {
        AppState.isReady = status;
    }

    private static void onResume() {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        if (backend != null)
            backend.onResume();
    }

    /**
     * Reached from the tracker's onPauseComplete callback; logs an error instead of forwarding
     * while no backend exists.
     */
    private static void onPause() {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        if (backend == null) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        backend.onPause();
    }

    /**
     * A true result makes init choose EventUploader; a false result selects
     * AlternateEventUploader.
     */
    public static boolean useAlternateBackend() {
        return ReportConfig.isExpectedValue();
    }

    /**
     * Commits the given string under one fixed key; loadString reads the same key back.
     */
    public static void saveString(String key) {
        AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), key);
    }

    /**
     * Returns "" when nothing has been saved under the key.
     */
    public static String loadString() {
        return AppHelper.getByKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    /**
     * Delegates to UidStore rather than reading the uid committed by onLoginSuccess.
     */
    public static String getUid() {
        return UidStore.getUid();
    }

}
