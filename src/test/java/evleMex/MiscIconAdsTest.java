/*
 * Checks the icon-ad calls routed from the game to MediationMiscSdk. The AdFly, FlatAds and OkSpin
 * icons show and hide, and OkSpin needs a load before its icon is ready. Its interactive page
 * opens a dialog. GSpace orders go out to be consumed, and delivered orders come back to the game
 * as escaped JSON scripts.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MiscIconAdsTest {

    @Test
    public void iconAdsFromTheGameReachTheMiscSdkAndGSpaceDataTheGame() throws Exception {
        AdsGame.start(AdsGame.units("a-", true));

        AdsBridge.adFlyShowIconAd("fly", 5, 60, 60, 8, true);
        AdsBridge.flatAdsShowIconAd("flat", 5, 60, 60, 8);
        assertFalse(AdsBridge.okSpinIsIconReady("spin"));
        AdsBridge.okSpinLoadIconAd("spin");
        AdsGame.idle(1);
        assertTrue(AdsBridge.okSpinIsIconReady("spin"));
        AdsBridge.okSpinShowIconAd("spin", 5, 60, 60, 8);
        AdsGame.idle(1);
        // Three icons, one per network, are counted by the SDK rather than found in the view tree.
        assertEquals(3, MediationMiscSdk.getShownIcons().size());

        AdsBridge.adFlyHideIconAd("fly");
        AdsBridge.flatAdsHideIconAd("flat");
        AdsBridge.okSpinHideIconAd("spin");
        AdsGame.idle(1);
        assertTrue(MediationMiscSdk.getShownIcons().isEmpty());

        assertTrue(AdsBridge.okSpinIsInteractiveReady("spin"));
        AdsBridge.okSpinOpenInteractive("spin");
        AdsGame.idle(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AdsBridge.consumeGSpaceOrder("order-1");
        AdsGame.idle(1);
        assertEquals(Collections.singletonList("order-1"), MediationMiscSdk.getConsumedGSpaceOrders());
        MediationMiscSdk.testDeliverGSpaceOrder("{\"sku\":\"gems\"}");
        AdsGame.idle(1);
        // The delivered order JSON reaches the game with its quotes escaped for the script string.
        assertEquals(Collections.singletonList("{\\\"sku\\\":\\\"gems\\\"}"), AdsGame.scripts());
    }
}
