/*
 * Builds a four-field JSON object from its arguments and hands it to alleDex.Tracker.sendWrapped
 * under one event name. It is an eager singleton with a private constructor. Any exception while
 * building or sending is printed and dropped, so track never throws to its caller.
 */
package LanreNor;

import org.json.JSONObject;

import alleDex.Tracker;

/**
 * Reports an ad source to the analytics backend: the app key, whether it is served by
 * AppLovin MAX or by another source, the ad class and its value.
 */
public class AdSourceTracker {

    private static final AdSourceTracker INSTANCE = new AdSourceTracker();

    public static AdSourceTracker getInstance() {
        return INSTANCE;
    }

    private AdSourceTracker() {
    }

    public void track(String appkey, boolean isMax, String adClass, String adValue) {
        try {
            JSONObject params = new JSONObject();
            // The keys are decrypted by StringCipher on each call. A null appkey, adClass or
            // adValue makes put remove that key, so it is missing from the event.
            params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), appkey);
            params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), isMax);
            params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adClass);
            params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adValue);
            Tracker.sendWrapped(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
