/*
 * Checks what AdsBridge.init does as the game's ready signal. It sets ActivityTracker.gameReady
 * and removes the launch mask from the content view after a short hand-off and a fade. It also
 * passes products that arrived before readiness to the engine exactly once. The second test checks
 * that the init overloads store the debug code and the JS target, and reset both when called
 * without them.
 */
package evleMex;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.appsflyer.ProductInfo;
import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Collections;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The game's AdsBridge.init is the ready signal. */
@RunWith(RobolectricTestRunner.class)
public class GameReadyTest {

    // All hidden keys are "": a long the start left at "" makes the hand-off's typed reads throw,
    // so the hand-off starts from cleared preferences (garlaTix.AppUtils caches them in a static)
    static void clearAppPreferences() throws Exception {
        // Unlike AdsGame.clearPrefs this has no fallback, so it is only called after activity
        // setup has made AppUtils cache its preferences.
        Field prefs = garlaTix.AppUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
    }

    @Test
    public void initRemovesTheMaskAndHandsQueuedEventsToTheEngine() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child count while the mask is present; after init it must be one less.
        int withMask = content.getChildCount();
        // the store lists its products before the game is ready: CocosBridge refuses, they wait
        ProductInfo product = new ProductInfo();
        product.id = "gems.100";
        // false means CocosBridge did not take the products yet, so they wait in DeferredPainter
        // until the game is ready.
        assertFalse(DeferredPainter.getInstance().onInAppProducts(Collections.singletonList(product)));
        // Scripts from before init are dropped, so the product check sees only what init sends.
        CocosJavascriptJavaBridge.clearEvaluatedScripts();
        clearAppPreferences();

        AdsBridge.init("app-1");
        assertTrue(ActivityTracker.getInstance().gameReady);
        ShadowLooper.idleMainLooper(600, MILLISECONDS); // the 10 ms hand-off, then the 500 ms fade

        assertEquals(withMask - 1, content.getChildCount());
        // The product id sits escaped inside the evaluated script, hence the match on
        // backslash-quoted text.
        assertTrue(CocosJavascriptJavaBridge.getEvaluatedScripts().toString().contains("\\\"gems.100\\\""));

        // the game reloads and reports ready again: the products went through and are not sent twice
        clearAppPreferences();
        AdsBridge.init("app-1");
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        // Counts scripts mentioning gems.100 across both inits; a count of one means the queue was
        // emptied on its first delivery.
        assertEquals(1, CocosJavascriptJavaBridge.getEvaluatedScripts().stream().filter(s -> s.contains("gems.100")).count());
    }

    @Test
    public void initOverloadsKeepTheDebugCodeAndTheJsTarget() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdsBridge.init("channel", 1, "app-1", "gameReceiver");
        assertEquals(1, ActivityTracker.getInstance().getCode());
        assertEquals("gameReceiver", ActivityTracker.getInstance().getMessage());

        ActivityTracker.getInstance().gameReady = false; // the game reloads
        AdsBridge.init("channel", 0, "app-1");
        assertTrue(ActivityTracker.getInstance().gameReady);
        assertEquals(0, ActivityTracker.getInstance().getCode());
        // Called without the target argument, init resets the message to empty and the code to 0.
        assertEquals("", ActivityTracker.getInstance().getMessage());
    }
}
