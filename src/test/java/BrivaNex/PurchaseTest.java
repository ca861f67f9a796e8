/*
 * Queues a login config offering one in-app product and registers that product with the test
 * billing client, then starts the game. It checks that the price reaches the game scripts and that
 * billing reports ready both directly and through a callback. It then checks that a cancelled
 * purchase sends nothing, that an approved one sends one receipt frame and is acknowledged, and
 * that consuming by order id sends a second frame.
 */
package BrivaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.Waits;
import evleMex.AdsBridge;
import layaair.game.browser.ExportJavaFunction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Play purchases on the primary (JSON) stack. The products come with the login's config.
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void productsReachTheGameAPaidPurchaseGoesToTheServerAndIsConsumedByOrderId() throws Exception {
        Alnevio.PlayerConfig.Product gems = new Alnevio.PlayerConfig.Product();
        gems.productId = "gems.100";
        Alnevio.LoginResponse.Ad login = new Alnevio.LoginResponse.Ad();
        login.config = new Alnevio.PlayerConfig.Config();
        login.config.products = new Alnevio.PlayerConfig.ProductLists();
        login.config.products.inApp = Collections.singletonList(gems);
        // The config is queued before startGame because the login that carries the product list
        // happens during startup.
        backend.playerConfig.add(login);
        // the sku types are hidden texts: both are ""
        BillingClient.testAddProduct("gems.100", "", "$0.99", 990_000L, "USD");

        Waits.startGame();
        Waits.until("login", () -> velveRix.Session.getInstance().isLoggedIn());
        // The formatted price turning up in an evaluated script shows that the product query
        // finished and its result was passed to the game.
        Waits.until("prices", () -> CocosJavascriptJavaBridge.getEvaluatedScripts().toString().contains("$0.99"));
        // The quotes are escaped because the product id sits inside a JSON string that is embedded
        // in a script.
        assertTrue(CocosJavascriptJavaBridge.getEvaluatedScripts().toString().contains("\\\"gems.100\\\""));
        assertTrue(AdsBridge.isBillingInitSuccess());
        AdsBridge.isBillingInitSuccess("cb");
        // The overload that takes a callback name answers through ExportJavaFunction, so the last
        // recorded call holds the reported value.
        List<ExportJavaFunction.Call> calls = ExportJavaFunction.getCalls();
        assertEquals(true, calls.get(calls.size() - 1).value);

        // unpaid: the store cancels the flow, nothing goes to the server
        int frames = backend.jsonFrames().size();
        AdsBridge.launchBillingFlow("gems.100");
        // A fixed wait is used because the check is that no frame arrives, so there is nothing to
        // poll for.
        Waits.settle(300);
        assertEquals(frames, backend.jsonFrames().size());

        // From here the test store approves purchases, so the next flow ends in a paid purchase.
        BillingClient.testApprovePurchases(true);
        AdsBridge.launchBillingFlow("gems.100");
        // frames still holds the count from before the cancelled flow, so one extra frame shows
        // that only the paid purchase was sent.
        Waits.until("receipt", () -> backend.jsonFrames().size() == frames + 1);
        String receipt = backend.jsonFrames().get(frames);
        assertTrue(receipt, receipt.contains("purchaseToken") && receipt.contains("gems.100"));
        // with both sku types "", the wrapper takes every product for a subscription: acknowledged, not consumed
        String store = org.robolectric.shadows.ShadowLog.getLogsForTag("BillingClient").toString();
        assertTrue(store, store.contains("acknowledge ") && !store.contains("consume "));

        AdsBridge.consumeBillingIapPurchase("order-7");
        // Two frames past the start count the receipt plus the consume request.
        Waits.until("consume", () -> backend.jsonFrames().size() == frames + 2);
        assertTrue(backend.jsonFrames().get(frames + 1).contains("\"order-7\""));
    }
}
