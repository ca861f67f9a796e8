/*
 * Checks that showMediationDebugger opens a dialog. It also checks that invokeCallback runs the
 * named bridge method with one argument and reports the result to the given callback through
 * ExportJavaFunction, in call order.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import layaair.game.browser.ExportJavaFunction;

@RunWith(RobolectricTestRunner.class)
public class MediationBridgeTest {

    @Test
    public void mediationDebuggerOpensAndInvokeCallbackReturnsTheBridgeResult() throws Exception {
        AdsGame.start(AdsGame.units("a-", true));

        AdsBridge.showMediationDebugger();
        AdsGame.idle(1);
        AlertDialog debugger = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(debugger.isShowing());

        // hasRewardedVideoAd for the placement "shop" answers true because the start loaded
        // rewarded units; countryCode gets an empty argument.
        AdsBridge.invokeCallback("hasRewardedVideoAd", "shop", "cb");
        AdsBridge.invokeCallback("countryCode", "", "cb");
        ExportJavaFunction.Call call = ExportJavaFunction.getCalls().get(0);
        assertEquals("cb", call.callback);
        assertEquals("hasRewardedVideoAd", call.method);
        assertEquals(true, call.value);
        assertEquals("countryCode", ExportJavaFunction.getCalls().get(1).method);
    }
}
