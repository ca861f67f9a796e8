/*
 * Checks the interstitial flow with a config that has no rewarded units. It covers availability
 * answered directly and by callback, and showing the net-opt interstitial. The shown, clicked and
 * closed events must reach the game tagged with the placement, and the ad must reload after close.
 * An interstitial must also be used when the game asks for a rewarded video.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import layaair.game.browser.ExportJavaFunction;

// The config has no rewarded unit: only interstitials load
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void interstitialFromTheGameIsShownAndItsEventsReachTheGame() throws Exception {
        AdsGame.start(AdsGame.units("a-", false));
        assertTrue(AdsBridge.hasInterstitialAd("menu"));
        AdsBridge.hasInterstitialAdCallback("cb", "menu");
        // The callback answer is the first recorded ExportJavaFunction call, since the start
        // cleared nothing into that list.
        assertEquals(true, ExportJavaFunction.getCalls().get(0).value);

        // no net-opt threshold and no interval configured: both gates let it through
        AdsBridge.showInterstitialAd("menu");
        AdsGame.idle(1);
        assertTrue(RewardedAdTest.adScreen().getText().toString().contains("a-netopt-inter"));
        // While the ad is on screen it counts as used, and it is available again after close.
        assertFalse(AdsBridge.hasInterstitialAd("menu"));
        RewardedAdTest.adScreen().performClick();
        ShadowDialog.getLatestDialog().dismiss();
        AdsGame.idle(1);
        // shown, clicked, closed
        assertEquals(Collections.nCopies(3, "menu"), AdsGame.scripts());
        assertTrue(AdsBridge.hasInterstitialAd("menu"));
    }

    @Test
    public void withoutARewardedAdTheInterstitialStandsInAndRewardsTheGame() throws Exception {
        AdsGame.start(AdsGame.units("b-", false));
        // With no rewarded unit, a rewarded video still counts as available because the
        // interstitial takes its place.
        assertTrue(AdsBridge.hasRewardedVideoAd("revive"));
        AdsBridge.showRewardedVideoAd("revive");
        AdsGame.idle(1);
        assertTrue(RewardedAdTest.adScreen().getText().toString().contains("b-netopt-inter"));
        ShadowDialog.getLatestDialog().dismiss();
        AdsGame.idle(1);
        // interstitial shown; on close: reward, rewarded closed, interstitial closed
        assertEquals(Collections.nCopies(4, "revive"), AdsGame.scripts());
    }
}
