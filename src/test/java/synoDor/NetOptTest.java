/*
 * Checks that the net-opt settings in the Backend test server's login reply reach NetOptCtrl,
 * NetOptManager and the Cocos JS bridge. loginWithNetOpt is shared with NetOptSwitchTest. With
 * sdkUsed false, NetOptCtrl must get no activity and no enabled config, while the threshold and
 * the game's scripts are expected to be the same.
 */
package synoDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.Waits;
import evleMex.AdsBridge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

// Net-opt takes its state from the primary stack's login reply (backend stand-in).
@RunWith(RobolectricTestRunner.class)
public class NetOptTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void loginStrategyDrivesNetOptAndReachesTheGame() throws Exception {
        loginWithNetOpt(true);
    }

    static void loginWithNetOpt(boolean sdkUsed) throws Exception {
        // Backend.start() returns the instance already running, so this adds to the same
        // playerConfig the @BeforeClass started. The entry must be there before the activity
        // starts the login.
        Backend.start().playerConfig.add(JsonParser.parseString("{\"strategy\":{\"enabled\":true,\"threshold\":40},"
                + "\"netOptState\":{\"enabled\":true},\"customerId\":\"cust-9\"}"));
        ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class).setup();
        // the start stored a long under the hidden key "" that the uid (a String) is read from
        Waits.clearPreferences();
        // ActivityTracker hands the activity lifecycle to NetOptCtrl
        assertSame(sdkUsed ? activity.get() : null, NetOptCtrl.getInstance().getCurrentActivity());
        AdsBridge.init("app");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Waits.until("login", () -> velveRix.Session.getInstance().isLoggedIn());
        Waits.settle(100);

        // the settings go to NetOptCtrl as its config
        assertEquals(sdkUsed, NetOptCtrl.getInstance().isEnabled());
        assertEquals(sdkUsed, NetOptCtrl.getInstance().getConfig().startsWith("{\"netOptState\":{\"enabled\":true,"));
        // The threshold of 40 is asserted in both modes, with or without the SDK.
        assertEquals(40f, NetOptManager.getInstance().getThreshold(), 0f);
        // game ready said "off"; the login then gave the customer id and "on" (the script's hidden parts are "")
        List<String> scripts = CocosJavascriptJavaBridge.getEvaluatedScripts();
        // Only the last three scripts are compared, so scripts from earlier start-up work do not
        // affect the result.
        assertEquals(List.of("false", "cust-9", "true"), scripts.subList(scripts.size() - 3, scripts.size()));

        // Taking the activity through pause, stop and destroy must leave NetOptCtrl with no
        // current activity. In the switched-off case it was null from the start.
        activity.pause().stop().destroy();
        assertNull(NetOptCtrl.getInstance().getCurrentActivity());
    }
}
