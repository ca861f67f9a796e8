/*
 * Runs NetOptTest's shared login flow with the net-opt state forced off before any test, and
 * expects the branch where the SDK is not used.
 */
package synoDor;

import backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// With the app's net-opt switch off (or below Android 8) the net-opt SDK is left out: ActivityTracker
// hands it no lifecycle and the login gives it no config; the game still hears "on".
@RunWith(RobolectricTestRunner.class)
public class NetOptSwitchTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
        // Set in @BeforeClass, so the value is already in place when loginWithNetOpt builds the
        // activity.
        com.appsflyer.ConfigChecks.state = "off";
    }

    @Test
    public void switchedOffNetOptCtrlIsLeftOut() throws Exception {
        NetOptTest.loginWithNetOpt(false);
    }
}
