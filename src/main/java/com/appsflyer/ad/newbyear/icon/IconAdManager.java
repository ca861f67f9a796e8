/*
 * A single IconAdManager keeps one AdEntry per placement. loadIconAd builds or updates the entries
 * and their show limiters from a JSON config. showIconAd asks the limiter, shows the entry's icon
 * and, for the H5 type, makes sure a page controller exists in the views map, where a click will
 * look for it. Hide, open, close and reload calls are passed on to the entry. The entry reports
 * load, show, click and close back here: they are logged through Tracker where noted and passed on
 * to the listener as JSON.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import alleDex.Tracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconAdManager {

    /**
     * Built when the class loads, so getInstance always returns the same object and never null.
     */
    private static final IconAdManager INSTANCE = new IconAdManager();
    public static IconAdManager getInstance() {
        return INSTANCE;
    }

    private IconAdManager() {}

    private Map<String, AdEntry> entries = new HashMap<>();
    /**
     * One H5 controller per placement id. Filled by ensureView and emptied by removeView. AdEntry
     * reads it directly through getViews.
     */
    private Map<String, H5PageController> views = new HashMap<>();

    public Map<String, H5PageController> getViews() {
        // Returns the live map, not a copy, so callers see and make changes directly.
        return views;
    }

    private AdEntry findEntry(String placement) {
        // Gives null for an unknown placement. Every public method checks for it and does nothing
        // on an unknown one.
        if (entries.containsKey(placement)) return entries.get(placement);
        return null;
    }

    // Creates or updates the entry of every placement listed in the configuration.
    public void loadIconAd(String config) {
        // The raw config is logged only in debuggable builds.
        if (RenbeDor.AppUtils.isDebuggable(RenbeDor.AppUtils.getContext())) {
            Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), config);
        }
        JSONObject jsonObject = null;
        try {
            // The config is an object holding a nested object holding an array of placement
            // objects. If either level is missing, nothing changes.
            jsonObject = new JSONObject(config).optJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            if (jsonObject != null) {
                JSONArray jsonArray = jsonObject.optJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = jsonArray.optJSONObject(i);
                        if (o != null) {
                            String placement = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                            // Placements without a name are skipped. A name that appears twice
                            // updates the same entry, and the later one wins.
                            if (!TextUtils.isEmpty(placement)) {
                                AdEntry oldEntry = findEntry(placement);
                                // An existing entry is kept, so its limiter, icon and held
                                // controller carry over when the config is reloaded.
                                if (oldEntry == null) {
                                    oldEntry = new AdEntry();
                                    entries.put(placement, oldEntry);
                                }
                                String title = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
                                String des = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
                                String type = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                                String target = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                                String url = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
                                // For the matching target, and only when a URL is given, the
                                // placeholder text in the URL is replaced with
                                // Tracker.loadString().
                                if (TextUtils.equals(target, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) && !TextUtils.isEmpty(url)) {
                                    url = url.replace(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Tracker.loadString());
                                }
                                String extra = o.optString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
                                // Missing numeric fields default to -1, and that value goes to the
                                // limiter as it is.
                                long delay = o.optLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), -1L);
                                long inteval = o.optLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), -1L);
                                int dailyMax = o.optInt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), -1);
                                if (oldEntry.config == null) oldEntry.config = new AdInfo();
                                oldEntry.config.id = placement;
                                oldEntry.config.title = title;
                                // The des field is stored as the image URL.
                                oldEntry.config.imageUrl = des;
                                oldEntry.config.type = type;
                                oldEntry.config.adType = target;
                                oldEntry.config.url = url;
                                oldEntry.config.extra = extra;
                                oldEntry.config.countdownSeconds = delay;
                                oldEntry.config.interval = inteval;
                                oldEntry.config.dailyMax = dailyMax;
                                // One limiter is made per placement, keyed by the placement name,
                                // and kept through later reloads.
                                if (oldEntry.limiter == null) oldEntry.limiter = new AdShowLimiter(RenbeDor.AppUtils.getContext(), placement);
                                // On the first load of a new day the limiter is reset. The flag
                                // stays true for the whole run, so each load in that run resets it
                                // again.
                                if (RenbeDor.AppUtils.getIsNewDay()) oldEntry.limiter.onNewDay();
                                oldEntry.limiter.setConfigDailyMax(oldEntry.config.dailyMax);
                                // The interval is cut from long to int before it reaches the
                                // limiter.
                                oldEntry.limiter.setConfigTimeInterval((int) oldEntry.config.interval);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showIconAd(Activity activity, String placement, int appId, int serverId, int userId, int productId) {
        AdEntry entry = findEntry(placement);
        // A placement with no entry or no limiter, meaning loadIconAd never listed it, shows
        // nothing.
        if (entry != null && entry.limiter != null) {
            boolean canShowAd = entry.limiter.canShowAd();
            if (canShowAd) {
                // The four ints are taken by AdEntry.show, in this order, as width, height, x and
                // y.
                entry.show(activity, appId, serverId, userId, productId);
                // Runs after show so the H5 controller exists before the icon can be clicked.
                ensureView(activity, placement);
            }
        }
    }

    private void ensureView(Activity activity, String placement) {
        AdEntry entry = findEntry(placement);
        // Only the H5 type gets a controller. An existing one for the id is kept, not rebuilt.
        if (entry != null && TextUtils.equals(entry.config.type, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            if (!views.containsKey(entry.config.id)) {
                H5PageController view = new H5PageController(activity, entry.config);
                views.put(entry.config.id, view);
            }
        }
    }

    private void removeView(String placement) {
        AdEntry entry = findEntry(placement);
        if (entry != null && TextUtils.equals(entry.config.type, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            // Only removes the map entry. A controller the entry was holding is recycled by
            // releaseIcon, which hideIconAd calls first.
            views.remove(entry.config.id);
        }
    }

    public void hideIconAd(String placement) {
        AdEntry entry = findEntry(placement);
        if (entry != null) {
            // Releases the icon, the container and the held controller before the map entry goes,
            // in that order.
            entry.releaseIcon();
            removeView(placement);
        }
    }

    public void openInteractive(String placement) {
        AdEntry entry = findEntry(placement);
        if (entry != null) {
            // Does nothing until a click has given the entry a controller.
            entry.showAd();
        }
    }

    public void hideInteractive(String placement) {
        AdEntry entry = findEntry(placement);
        if (entry != null) {
            entry.hideAd();
        }
    }

    public void reloadAd(String placement) {
        AdEntry entry = findEntry(placement);
        if (entry != null) {
            // Releasing the held controller makes the next click look it up in the views map
            // again.
            entry.releaseAd();
        }
    }

    /**
     * A single listener; a new one replaces the old. While it is null, events are still logged but
     * not passed on.
     */
    private veldaRia.IconAdListener listener;

    public void setListener(veldaRia.IconAdListener listener) {
        this.listener = listener;
    }

    public void notifyLoad(AdEntry entry) {
        if (entry != null && entry.config != null) {
            // Load events are both logged through Tracker and passed on to the listener, with the
            // placement id as both ad unit and placement.
            logAd(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), entry.config.id, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0d, "", "", SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), entry.config.id);
            if (listener != null) {
                listener.onIconLoaded(buildJson(entry.config, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
            }
        }
    }

    public void notifyShow(AdEntry entry) {
        if (entry != null && entry.config != null) {
            // Show events are logged the same way, with their own decrypted names.
            logAd(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), entry.config.id, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0d, "", "", SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), entry.config.id);
            if (listener != null) {
                listener.onIconShown(buildJson(entry.config, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
            }
        }
    }

    public void notifyClick(AdEntry entry) {
        // Click and close events go only to the listener and are not logged.
        if (listener != null && entry != null && entry.config != null) {
            listener.onIconClicked(buildJson(entry.config, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
        }
    }

    public void notifyClose(AdEntry entry) {
        if (listener != null && entry != null && entry.config != null) {
            listener.onIconClosed(buildJson(entry.config, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
        }
    }

    /**
     * Builds an object with the id, a fixed value, the type and the isVideo flag. putOpt leaves
     * out any key whose value is null.
     */
    private String buildJson(AdInfo config, String isVideo) {
        if (config != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), config.id);
                jsonObject.putOpt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                jsonObject.putOpt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), config.type);
                jsonObject.putOpt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), isVideo);
                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null config, or a failure while building, returns the decrypted fallback string
        // instead of JSON.
        return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Passes every argument to Tracker.logAd unchanged and in the same order.
     */
    private void logAd(String adOpt, String reportOpt, String adUnitId, String preEcpm, String str5, double cpm, String format, String str6, String network, String placement) {
        Tracker.logAd(adOpt, reportOpt, adUnitId, preEcpm, str5, cpm, format, str6, network, placement);
    }
}
