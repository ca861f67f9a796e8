/*
 * Shared Robolectric setup for the ad tests. units builds an ad-unit config, and launch writes it
 * into the settings store by reflection, reruns AdManager.init, builds AppActivity and calls
 * AdsBridge.init. It then empties the recorded scripts, so each test sees only its own events.
 * clearPrefs empties the preferences that AppUtils caches and must run before any step whose typed
 * reads would meet leftover values. idle advances the main looper, and scripts and find read back
 * what the game received and displayed.
 */
package evleMex;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import RenbeDor.AdUnitKeys;

/** Starts the game the way Android and the game's script do, with MAX ad-unit ids in the app's ad config. */
final class AdsGame {
    private AdsGame() {
    }

    /** The ad config with MAX ids for banner, interstitial and (if asked) rewarded, plain and net-opt. */
    static Map<String, String> units(String prefix, boolean rewarded) {
        // Example: the prefix "a-" gives "a-banner", "a-netopt-inter" and so on. When rewarded is
        // false the two reward keys are absent, which InterstitialAdTest relies on.
        Map<String, String> config = new HashMap<>();
        config.put(AdUnitKeys.BANNER_UNIT_ID, prefix + "banner");
        config.put(AdUnitKeys.NET_OPT_BANNER_UNIT_ID, prefix + "netopt-banner");
        config.put(AdUnitKeys.INTERSTITIAL_UNIT_ID, prefix + "inter");
        config.put(AdUnitKeys.NET_OPT_INTERSTITIAL_UNIT_ID, prefix + "netopt-inter");
        config.put(AdUnitKeys.APP_OPEN_UNIT_ID, prefix + "open");
        config.put(AdUnitKeys.NET_OPT_APP_OPEN_UNIT_ID, prefix + "netopt-open");
        if (rewarded) {
            config.put(AdUnitKeys.REWARD_UNIT_ID, prefix + "reward");
            config.put(AdUnitKeys.NET_OPT_REWARD_UNIT_ID, prefix + "netopt-reward");
        }
        return config;
    }

    /**
     * The app has started (Application.onCreate ran AdManager.init with no ad config: the app's
     * config JSON is a hidden string). Hands the settings store the config that JSON would hold,
     * runs AdManager.init again as the Application does, opens the launcher and calls AdsBridge.init.
     */
    static AppActivity start(Map<String, String> config) throws Exception {
        return launch(config).get();
    }

    /**
     * Returns the controller rather than the activity so that callers can drive lifecycle changes;
     * start is this method followed by get.
     */
    static ActivityController<AppActivity> launch(Map<String, String> config) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every hidden prefs key is "": values of other types stored there make the ads' int reads throw
        clearPrefs();
        Object store = DorviNo.SettingsStore.getInstance();
        // The settings store's private session field and its private setValueMap are reached by
        // reflection, so the config becomes the session's value map.
        Field session = store.getClass().getDeclaredField("session");
        session.setAccessible(true);
        Method setValueMap = session.get(store).getClass().getDeclaredMethod("setValueMap", Map.class);
        setValueMap.setAccessible(true);
        setValueMap.invoke(session.get(store), config);
        // This must follow setValueMap, because init run before it would again see no ad-unit ids.
        RenbeDor.AdManager.getInstance().init(app);
        ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class).setup();
        // One second of simulated looper time lets work posted during activity setup run before
        // preferences are cleared again.
        idle(1);
        // The start stored a long under "", which AdsBridge.init's server start reads as a String
        clearPrefs();
        AdsBridge.init("app");
        idle(1);
        // Scripts evaluated during the start are dropped, so a test's script assertions count only
        // the events it caused.
        CocosJavascriptJavaBridge.clearEvaluatedScripts();
        return activity;
    }

    static void clearPrefs() throws Exception {
        // Reads AppUtils' cached SharedPreferences through its private static field. If nothing
        // has been cached yet, the file com.android.game opened in private mode (0) is cleared
        // instead.
        Field cached = garlaTix.AppUtils.class.getDeclaredField("prefs");
        cached.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) cached.get(null);
        if (prefs == null) {
            prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.android.game", 0);
        }
        // commit, not apply, so the clear is written before the next read.
        prefs.edit().clear().commit();
    }

    static void idle(long seconds) {
        // Runs the main-looper tasks that fall due within that many seconds of simulated time,
        // such as delayed ad callbacks and lifecycle work.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    static List<String> scripts() {
        return CocosJavascriptJavaBridge.getEvaluatedScripts();
    }

    /** The views of a type under the activity's window. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first: the root counts first, then each child subtree in order, so get(0) is the
        // first match in view order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
