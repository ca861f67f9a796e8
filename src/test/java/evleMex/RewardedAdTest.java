/*
 * Robolectric tests that drive the game-facing rewarded-ad calls of AdsBridge against
 * StandInAdServer and check what comes back to the game. Each test starts the ad stack through
 * AdsGame with a unit-id prefix and moves simulated time on with AdsGame.idle. The ad on screen is
 * read from the latest Robolectric dialog. The game's side is read from AdsGame.scripts and from
 * the callbacks recorded by ExportJavaFunction.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.applovin.mediation.ads.StandInAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import layaair.game.browser.ExportJavaFunction;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    /**
     * Finds the ad on screen. The latest dialog must be showing, and the first TextView in its
     * decor view carries the served unit id and takes the click.
     */
    static TextView adScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return AdsGame.find(dialog.getWindow().getDecorView(), TextView.class).get(0);
    }

    // shown, clicked, rewarded and closed reach the game, each with the placement
    @Test
    public void rewardedVideoFromTheGameReachesTheMaxAdAndItsEventsTheGame() throws Exception {
        AdsGame.start(AdsGame.units("a-", true));

        assertTrue(AdsBridge.hasRewardedVideoAd("level_end"));
        AdsBridge.preLoadRewardedAd("level_end");
        AdsBridge.checkRewardedVideoAd("cb", "level_end");
        // checkRewardedVideoAd answers through an exported JS callback, and the first recorded
        // call must carry true, meaning an ad is ready.
        assertEquals(true, ExportJavaFunction.getCalls().get(0).value);
        AdsBridge.rewardedAdBtnExposure("level_end");

        AdsBridge.showRewardedVideoAd("level_end");
        AdsGame.idle(1);
        // net-opt is on (its hidden state strings are equal), so the net-opt unit id serves
        assertTrue(adScreen().getText().toString().contains("a-netopt-reward"));
        adScreen().performClick();
        AdsGame.idle(10);
        ShadowDialog.getLatestDialog().dismiss();
        AdsGame.idle(1);
        assertEquals(Collections.nCopies(4, "level_end"), AdsGame.scripts());

        // the next ad loaded on close; the game's immediate show takes it
        assertTrue(AdsBridge.showRewardedAdImmediate("bonus"));
        AdsGame.idle(1);
        assertEquals("bonus", AdsGame.scripts().get(4));
        ShadowDialog.getLatestDialog().dismiss();
        AdsGame.idle(1);
        AdsBridge.showRewardedAdWithCallback("cb2", "chest");
        AdsGame.idle(1);
        assertEquals(true, ExportJavaFunction.getCalls().get(1).value);
        // This traces indices 4 to 6. The immediate show logged bonus twice (shown, then closed on
        // dismiss, with no click and so no reward). The callback show then logged chest once.
        assertEquals(Arrays.asList("bonus", "bonus", "chest"), AdsGame.scripts().subList(4, 7));
    }

    /**
     * Counts the load requests for one unit by an exact message match in the AppLovinMax log tag.
     */
    private static long loads(String unit) {
        return ShadowLog.getLogsForTag("AppLovinMax").stream().filter(log -> log.msg.equals("loadAd " + unit)).count();
    }

    @Test
    public void noFillIsRetriedUntilAnAdLoads() throws Exception {
        StandInAdServer.setNoFill(true);
        AdsGame.start(AdsGame.units("b-", true));
        assertFalse(AdsBridge.hasRewardedVideoAd("p"));
        assertFalse(AdsBridge.showRewardedAdImmediate("p"));

        // the retries (rewarded and interstitial) back off 1 s, 2 s, 4 s ...: four loads each in the
        // first 8 s, the next one within 8 s more
        AdsGame.idle(6);
        assertEquals(Arrays.asList(4L, 4L), Arrays.asList(loads("b-netopt-reward"), loads("b-netopt-inter")));
        StandInAdServer.setNoFill(false);
        // With fills allowed again, the next scheduled retry loads, and the placement then reports
        // an ad.
        AdsGame.idle(8);
        assertTrue(AdsBridge.hasRewardedVideoAd("p"));
        // No ad was ever shown, so no lifecycle script reached the game even though loads kept
        // running.
        assertTrue(AdsGame.scripts().isEmpty());
    }
}
