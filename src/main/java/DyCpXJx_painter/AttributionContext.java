/*
 * Keeps process-wide static state for attribution: an Android Context and a replaceable map of
 * event tokens that starts empty.
 */
package DyCpXJx_painter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the context of the attribution helper and the map of in-app event name to Adjust event token.
 */
public class AttributionContext {
    /**
     * Stays null until init runs; getContext returns whatever was last passed in.
     */
    private static Context context;
    private static Map<String, String> eventTokens = new HashMap<>();

    public static void init(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Map<String, String> getEventTokens() {
        return eventTokens;
    }

    /**
     * Replaces the whole map by reference; passing null makes getEventTokens return null.
     */
    public static void setEventTokens(Map<String, String> tokens) {
        eventTokens = tokens;
    }
}
