/*
 * Calls every billing and order entry point of AdsBridge on the secondary stack while the session
 * has only sent its handshake. It also pushes a verify result from the server. The test then
 * checks that no packet beyond the handshake went out, that BillingClient logged no purchase flow,
 * and that no price reached the game's scripts.
 */
package SolteRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.BillingClient;
import com.cocos.lib.CocosJavascriptJavaBridge;

import backend.Backend;
import backend.Waits;
import evleMex.AdsBridge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Purchases and orders on the secondary (Pomelo) stack. Its handshake reply cannot be read (hidden keys,
// see NorviTo.SessionTest), so it never logs in: the server's products never come, and every
// request that needs the login is held back. Pushes are refused too: their routes are hidden ("").
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        // PlatformBridge picks the secondary stack when the platform differs from the expected one
        com.appsflyer.ConfigChecks.platform = "secondary";
    }

    @Test
    public void withoutTheLoginNoOrderIsCreatedNoFlowLaunchedAndNoRequestSent() throws Exception {
        // The product is priced at $0.99, which is 990_000 micros in USD, and purchases are
        // approved. A missing flow or price therefore comes from the app holding the request back,
        // not from the billing library refusing it.
        BillingClient.testAddProduct("gems.100", "", "$0.99", 990_000L, "USD");
        BillingClient.testApprovePurchases(true);
        Waits.startGame();
        // Waiting for the handshake makes sure the connection is up, so the calls below are held
        // back by the missing login and not by a missing socket.
        Waits.until("handshake", () -> backend.pomeloPackets().size() == 1);

        AdsBridge.launchBillingFlow("gems.100");
        AdsBridge.consumeBillingIapPurchase("42");
        AdsBridge.restorePurchases();
        AdsBridge.orderHistory("42");
        AdsBridge.updateOrderState("42");
        AdsBridge.stuffCreate(4, "unit-3");
        SolneNix.VerifyResult verified = new SolneNix.VerifyResult();
        verified.status = 1;
        // The route name comes from the same decrypt call the app uses, so the push goes out on
        // the route the app would look for, and the app refuses it.
        backend.push(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), com.appsflyer.GsonProvider.getGson().toJson(verified));
        Waits.settle(300);

        // A count of exactly 1 means none of the six calls above produced a packet.
        assertEquals("only the handshake went out", 1, backend.pomeloPackets().size());
        assertFalse("no purchase flow", ShadowLog.getLogsForTag("BillingClient").toString().contains("launchBillingFlow"));
        assertFalse("no prices", CocosJavascriptJavaBridge.getEvaluatedScripts().toString().contains("$0.99"));
    }
}
