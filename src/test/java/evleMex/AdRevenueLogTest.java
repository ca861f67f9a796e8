/*
 * Shows a rewarded video through AdsBridge and checks that every Adjust event tracked during the
 * show carries the token the config maps. The server is set to serve an ad with the value 0.7, and
 * the game starts with rewarded units. The token map is installed, and the impression ends when
 * the shown dialog is dismissed.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.ads.StandInAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An ad's impressions (displayed, hidden) are logged to Adjust under the token the config maps. */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueLogTest {

    @Test
    public void anImpressionIsLoggedToAdjust() throws Exception {
        StandInAdServer.setServedAd("StandIn", 0.7);
        AdsGame.start(AdsGame.units("r-", true));
        // the event-token map the config hands AdjustWrapper; every event name is hidden, so ""
        com.appsflyer.AdjustWrapper.setEventParams(Collections.singletonMap("", "ad-token"));
        // Preferences are cleared again after the start, because values it left behind would break
        // the show's typed reads (see AdsGame).
        AdsGame.clearPrefs();

        AdsBridge.showRewardedVideoAd("level_end");
        AdsGame.idle(1);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.dismiss();
        AdsGame.idle(1);

        List<String> tokens = new ArrayList<>();
        for (AdjustEvent event : Adjust.getTrackedEvents()) {
            tokens.add(event.getEventToken());
        }
        // Comparing the list to n copies of the token requires every tracked event to carry it. An
        // empty list would pass this check, so the next assertion rules that case out.
        assertEquals(Collections.nCopies(tokens.size(), "ad-token"), tokens);
        assertFalse(tokens.isEmpty());
    }
}
