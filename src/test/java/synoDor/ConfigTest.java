/*
 * Puts one remote-config object on the Backend test server, logs in, and checks where each part
 * ends up. Plain values are read through the AdsBridge getters. Event tokens go to
 * AttributionContext, and the ad priority and icon lists appear as set calls logged by the
 * MediationMiscSdk tag. The extras are stored in preferences read through AppUtils.
 */
package synoDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.Waits;
import evleMex.AdsBridge;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The remote config of the primary (JSON) stack arrives with the login reply of the backend stand-in.
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private static Backend backend;
    // hidden JSON key ("" at run time), quoted
    private static final String K = JSONObject.quote(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    /**
     * Keeps only the MediationMiscSdk lines that start with set, in log order, so the assertion
     * below also fixes the order of the calls.
     */
    public static List<String> miscLog() {
        List<String> config = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MediationMiscSdk")) {
            if (item.msg.startsWith("set")) {
                config.add(item.msg);
            }
        }
        return config;
    }

    /**
     * Starts the game, waits until the session reports a login, then settles so that work
     * triggered by the login reply finishes before any assertion.
     */
    static void login() throws Exception {
        Waits.startGame();
        Waits.until("login", () -> velveRix.Session.getInstance().isLoggedIn());
        Waits.settle(100);
    }

    @Test
    public void loginConfigReachesTheGameAdsAndAdjust() throws Exception {
        // The server adds playerConfig entries to its session data, so this entry must be added
        // before login() runs.
        backend.playerConfig.add(JsonParser.parseString("{\"config\":{"
                + "\"values\":{\"music\":true,\"sfx\":1,\"level_cap\":30,\"title\":\"Spring\"},"
                + "\"eventTokens\":{\"level_up\":{" + K + ":\"tok-lvl\"}},"
                + "\"defaultSdkPriorities\":{" + K + ":[{\"name\":\"adfly\",\"limit\":3,\"weight\":1}]},"
                + "\"interstitialPriorities\":{" + K + ":[{\"name\":\"okspin\",\"limit\":2,\"weight\":1}]},"
                + "\"iconAds\":{" + K + ":[{\"name\":\"flat\",\"offset\":1,\"limit\":4}]},"
                + "\"extras\":{\"max_sdk_key\":\"abc\"},"
                + "\"version\":\"7\"},\"configHash\":\"7\"}"));
        login();

        assertTrue(AdsBridge.getEnableFunc("music"));
        // A key the config lacks reads as disabled rather than failing.
        assertFalse(AdsBridge.getEnableFunc("missing"));
        assertTrue(AdsBridge.getBooleanValue("music", false));
        // sfx holds the number 1, yet getBooleanValue reads it as true, so a number is taken as a
        // boolean.
        assertTrue(AdsBridge.getBooleanValue("sfx", false));
        // level_cap arrives as the integer 30 and is read back as the float 30.
        assertEquals(30f, AdsBridge.getNumberValue("level_cap", 0f), 0f);
        assertEquals("Spring", AdsBridge.getStringValue("title", ""));
        assertEquals("dflt", AdsBridge.getStringValue("missing", "dflt"));

        // the event-token map reaches AdjustWrapper.setEventParams, the ad parts the misc-mediation SDK
        assertEquals(Collections.singletonMap("level_up", "tok-lvl"), DyCpXJx_painter.AttributionContext.getEventTokens());
        // The expected order is sdk priority, then icon ads, then interstitial priority. This
        // differs from the order of the keys in the config JSON.
        assertEquals(Arrays.asList(
                "setSdkPriority [{\"name\":\"adfly\",\"limit\":3,\"weight\":1}]",
                "setIconAdConfig [{\"name\":\"flat\",\"offset\":1,\"limit\":4}]",
                "setAdsInterstitialPriority [{\"name\":\"okspin\",\"limit\":2,\"weight\":1}]"), miscLog());
        // SettingsStore keeps the extras under its hidden prefs key
        assertEquals("{\"max_sdk_key\":\"abc\"}", garlaTix.AppUtils.getByKey(RuntimeEnvironment.getApplication(),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ""));
        // A key that was never stored gives back the supplied default.
        assertEquals("dflt", garlaTix.AppUtils.getByKey(RuntimeEnvironment.getApplication(), "never-stored", "dflt"));
    }
}
