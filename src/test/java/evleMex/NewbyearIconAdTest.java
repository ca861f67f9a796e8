/*
 * Checks the Newbyear icon ad from the game's side. config feeds AdManager.preloadIconAd a
 * one-entry icon config, then blanks that entry's title through IconAdManager's private entries
 * map. newbyearShowIconAd then places a sized Icon on the current activity, and hide removes it. A
 * show after a new activity opens moves the icon there, and repeated shows respect the entry's
 * interval and daily limit.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.appsflyer.ad.newbyear.icon.AdInfo;
import com.appsflyer.ad.newbyear.icon.Icon;
import com.appsflyer.ad.newbyear.icon.IconAdManager;
import com.appsflyer.plugin.cocos.v310.AppActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewbyearIconAdTest {

    private static final String KEY = "";

    /**
     * The newbyear config the server's ad config hands AdManager. Every key is hidden (""), so each
     * field of an entry reads the placement; the title is then emptied, as in a config without one:
     * a titled icon needs Icon's hidden ellipsize name and throws.
     */
    private static void config(String placement) throws Exception {
        // The single entry sits in an array inside two nested objects, which is the shape
        // preloadIconAd is given.
        JSONObject entry = new JSONObject().put(KEY, placement);
        JSONObject root = new JSONObject().put(KEY, new JSONObject().put(KEY, new JSONArray().put(entry)));
        RenbeDor.AdManager.getInstance().preloadIconAd(root.toString());
        Field entries = IconAdManager.class.getDeclaredField("entries");
        entries.setAccessible(true);
        // entries is keyed by placement, so the entry just loaded is found under the same name.
        Object adEntry = ((Map<?, ?>) entries.get(IconAdManager.getInstance())).get(placement);
        // The entry's private config field holds the parsed AdInfo; only its title is changed.
        Field info = adEntry.getClass().getDeclaredField("config");
        info.setAccessible(true);
        ((AdInfo) info.get(adEntry)).title = "";
    }

    private static List<Icon> icons(AppActivity activity) {
        return AdsGame.find(activity.getWindow().getDecorView(), Icon.class);
    }

    @Test
    public void iconFromTheGameIsShownSizedAndPlacedAndItsEventsReachTheGame() throws Exception {
        AppActivity activity = AdsGame.start(AdsGame.units("a-", true));
        config("gift");

        // Arguments are x 3, width 64, height 72 and y 10, which is how the layout and position
        // assertions read them back.
        AdsBridge.newbyearShowIconAd("gift", 3, 64, 72, 10);
        AdsGame.idle(1);
        Icon icon = icons(activity).get(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(64, params.width);
        assertEquals(72, params.height);
        assertEquals(3f, icon.getX(), 0f);
        assertEquals(10f, icon.getY(), 0f);

        // The click produces the second event sent to the game.
        icon.performClick();
        // the H5 page is for the one hidden type: a type read from the config is never it
        AdsBridge.newbyearOpenInteractive("gift");
        AdsBridge.newbyearHideInteractive("gift");
        AdsBridge.newbyearHideIconAd("gift");
        AdsGame.idle(1);
        assertTrue(icons(activity).isEmpty());
        // shown, clicked: the event JSON has one (hidden) key
        assertEquals(Collections.nCopies(2, "{\\\"\\\":\\\"\\\"}"), AdsGame.scripts());

        // a new game screen opens while the icon is up: the next show puts it on the new screen
        AdsBridge.newbyearShowIconAd("gift", 3, 64, 72, 10);
        AdsGame.idle(1);
        AdsGame.clearPrefs(); // typed reads at "" in the new screen's start (see AdsGame)
        // A second AppActivity becomes the current screen, and the following show must attach the
        // icon to it rather than to the first.
        AppActivity turned = Robolectric.buildActivity(AppActivity.class).setup().get();
        AdsBridge.newbyearShowIconAd("gift", 3, 64, 72, 10);
        AdsGame.idle(1);
        assertEquals(1, icons(turned).size());
    }

    // a numeric placement is read as every number too: daily max 2, 2 s apart
    @Test
    public void anIconShowsAgainOnlyAfterItsIntervalAndUpToItsDailyMax() throws Exception {
        AppActivity activity = AdsGame.start(AdsGame.units("b-", true));
        config("2");
        // the limiter keeps wall-clock times: wait them out for real
        long[] waits = {0, 0, 2100, 2100};
        int[] shown = {1, 0, 1, 0};
        for (int i = 0; i < shown.length; i++) {
            Thread.sleep(waits[i]);
            AdsBridge.newbyearShowIconAd("2", 0, 50, 50, 0);
            AdsGame.idle(1);
            assertEquals(shown[i], icons(activity).size());
            // Hiding after every try keeps the view count at zero going into the next one, so a
            // count of 1 means that try showed.
            AdsBridge.newbyearHideIconAd("2");
        }
    }
}
