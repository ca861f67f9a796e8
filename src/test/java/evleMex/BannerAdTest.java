/*
 * Exercises the banner path from the game. showBannerAd adds a full-width MaxAdView to the
 * activity's content view, and dismissBannerAd removes it. Each show and close sends one script to
 * the engine. Turning net-opt off through MaxMediation drops the current banner and logs a load
 * with the plain unit id.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.appsflyer.plugin.cocos.v310.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    private static List<MaxAdView> banners(AppActivity activity) {
        return AdsGame.find(activity.getWindow().getDecorView(), MaxAdView.class);
    }

    @Test
    public void showBannerPlacesTheMaxBannerAtTheBottomAndDismissRemovesIt() throws Exception {
        AppActivity activity = AdsGame.start(AdsGame.units("a-", true));
        // Before any show call the window holds no MAX banner, so every later count comes from the
        // bridge.
        assertTrue(banners(activity).isEmpty());

        AdsBridge.showBannerAd(0);
        AdsGame.idle(1);
        // the engine's container is found by hidden class/field names, so the banner goes into the content view
        MaxAdView banner = banners(activity).get(0);
        assertEquals(android.R.id.content, ((View) banner.getParent()).getId());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);

        AdsBridge.dismissBannerAd();
        AdsGame.idle(1);
        assertTrue(banners(activity).isEmpty());
        AdsBridge.showBannerAd(0);
        AdsGame.idle(1);
        // After dismiss, a second show yields exactly one banner, so the dismissed banner is not
        // left in the tree.
        assertEquals(1, banners(activity).size());
        // banner events carry no id: shown, closed, shown
        assertEquals(Arrays.asList("", "", ""), AdsGame.scripts());

        // net-opt switches off: the banner is recycled and a new one loads with the plain unit id
        com.appsflyer.MaxMediation.setNetOpt(false);
        AdsGame.idle(1);
        assertTrue(banners(activity).isEmpty());
        // The reload is checked through the AppLovinMax log, because the view tree is empty right
        // after the switch.
        assertTrue(ShadowLog.getLogsForTag("AppLovinMax").stream().anyMatch(log -> log.msg.equals("banner loadAd a-banner")));
    }
}
