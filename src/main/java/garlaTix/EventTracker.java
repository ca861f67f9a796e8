/*
 * Forwards events, errors, screen names and custom maps to CrashReporter, and keeps named timers
 * in a shared static map. startTimer records the current wall-clock time for a name; a later
 * endTimer with the same name computes the elapsed milliseconds, reports them as the event code
 * when within the limit, removes the entry and returns the duration. Starting a name twice
 * overwrites the first start time.
 */
package garlaTix;

import android.content.Context;
import android.util.Log;

import com.appsflyer.CrashReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Event logging utility.
 */
public class EventTracker {
    /**
     * Start times in milliseconds, keyed by timer name; every access synchronizes on the map
     * itself so timers can be used from several threads.
     */
    private static final Map<String, Long> timers = new HashMap<String, Long>();

    public static void logEvent(Context context, String eventName){
        CrashReporter.recordError(context, eventName);
    }

    public static void logError(Context context, Throwable error){
        CrashReporter.recordThrowable(context, error);
    }

    public static void logEvent(Context context, String eventName, String value){
        CrashReporter.logEvent(context, eventName, value);
    }

    public static void logScreen(Context context, String screenName){
        CrashReporter.trackMessage(context, screenName);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> customEvent){
        CrashReporter.trackEvent(context, eventName, customEvent);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> customEvent, int uniqueIdentifier){
        CrashReporter.trackEventWithCode(context, eventName, customEvent, uniqueIdentifier);
    }

    public static void logEventWithLimit(Context context, String eventName, Map<String, String> customEvent, int uniqueIdentifier, int maxLimit){
        // Both bounds are exclusive: with maxLimit 100, codes 1 to 99 are forwarded, while 0 and
        // 100 only produce an error log line.
        if (uniqueIdentifier > 0 && uniqueIdentifier < maxLimit){
            CrashReporter.trackEventWithCode(context, eventName, customEvent, uniqueIdentifier);
        }else{
            Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + eventName + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + uniqueIdentifier);
        }
    }

    public static void startTimer(Context context, String timerName) {
        synchronized (timers) {
            timers.put(timerName, System.currentTimeMillis());
        }
    }

    public static long endTimer(Context context, String timerName) {
        // 2147483 is Integer.MAX_VALUE divided by 1000, so under this default nearly any positive
        // int duration passes the seconds check.
        return endTimer(context, timerName, 2147483);
    }

    public static long endTimer(Context context, String timerName, int uniqueIdentifier) {
        try {
            synchronized (timers) {
                Long nStartMs = timers.get(timerName);
                if (nStartMs != null) {
                    // The long difference is cast to int, so a gap above Integer.MAX_VALUE ms
                    // (about 24.8 days) wraps, and a clock set backward gives a negative value;
                    // the duration > 0 check then skips reporting, but the value is still
                    // returned.
                    int duration = (int) (System.currentTimeMillis() - nStartMs);
                    // Here uniqueIdentifier is an upper bound in whole seconds: with 60, a
                    // duration of 59999 ms gives 59 and is reported, 60000 ms gives 60 and is not.
                    if (duration > 0 && (duration / 1000) < uniqueIdentifier) {
                        logEvent(context, timerName, null, duration);
                    }
                    // The entry is removed whether or not it was reported, so a second endTimer
                    // for the same name returns 0.
                    timers.remove(timerName);
                    return duration;
                }
            }
        }catch (Exception e){

        }
        // Reached when no start was recorded for the name or an exception was swallowed.
        return 0L;
    }


}
