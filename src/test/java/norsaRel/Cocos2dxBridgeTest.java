/*
 * Checks the order in which DeferredPainter delivers events to the Cocos2d-x JS bridge. Events
 * that arrive before AdsBridge.init are held back. Init flushes the ready event, the first-launch
 * flag and the held products. Later events only run when the main looper is idled, and their data
 * is escaped for a JS string.
 */
package norsaRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appsflyer.ProductInfo;
import com.appsflyer.plugin.cocos.v242.AppActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import evleMex.AdsBridge;
import evleMex.DeferredPainter;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxBridgeTest {

    @Test
    public void eventsReachTheCocos2dxEngineOnceTheGameIsReady() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the queued start-up work first, so that the clear below comes after anything that
        // work stores.
        ShadowLooper.idleMainLooper();
        // Hidden keys are all "": values of other types share the key "" and a typed read would throw
        clearPreferences(activity);

        // A product list from billing arrives before the game is ready: held back
        ProductInfo product = new ProductInfo();
        product.id = "gem_pack";
        List<ProductInfo> products = Collections.singletonList(product);
        // false means the list was not delivered; it is kept until the game reports ready.
        assertFalse(DeferredPainter.getInstance().onSubscriptionProducts(products));

        // The game reports ready, naming its JS target as the 4th argument
        AdsBridge.init("channel", 0, "app", "gameTarget");
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        List<String> scripts = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        // Ready event, first-launch flag, then the held product list (hidden texts make each script target + data)
        assertEquals("gameTarget", scripts.get(0));
        assertEquals("gameTargetfalse", scripts.get(1));
        // contains is used rather than an index, so this test does not fix the product list's
        // position after the flag.
        assertTrue(scripts.contains("gameTarget[{\\\"id\\\":\\\"gem_pack\\\"}]"));

        // Later events run on the GL thread: nothing is evaluated until it runs
        int before = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
        assertTrue(DeferredPainter.getInstance().onAdConfig("{\"title\":\"Tom's\"}"));
        // onAdConfig returns true, yet it has only queued the script; the count stays the same
        // until the looper is idled.
        assertEquals(before, Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size());
        ShadowLooper.idleMainLooper();
        // the data is escaped for the script string it goes into
        assertEquals("gameTarget{\\\"title\\\":\\\"Tom\\'s\\\"}", last(Cocos2dxJavascriptJavaBridge.getEvaluatedScripts()));
    }

    /**
     * Clears every preferences file found in shared_prefs, named by its file name minus .xml.
     * commit writes the clear before the test goes on. The folder must exist, because File.list()
     * gives null otherwise.
     */
    static void clearPreferences(Context context) {
        for (String file : new File(context.getDataDir(), "shared_prefs").list()) {
            context.getSharedPreferences(file.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    /**
     * Throws on an empty list.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
