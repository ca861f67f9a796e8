/*
 * Checks how AdsBridge's game calls reach Tracker and Adjust, and how login and pausing update
 * stored state. trackerWithUploader clears the AppHelper preferences and puts a new EventUploader
 * into Tracker's static backend field. queued then reads the uploader's pending events back as
 * JSON text. The pause test reads the stored pause time straight from the preferences.
 */
package alleDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.appsflyer.plugin.cocos.v310.AppActivity;
import org.robolectric.shadows.ShadowLooper;

import evleMex.AdsBridge;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    // Tracker.init stores a long at the hidden prefs key "" and the uploader it builds then reads a String
    // there (ClassCastException), so the app starts without a backend: start from cleared prefs and give
    // Tracker the uploader its init builds.
    private static EventUploader trackerWithUploader() throws Exception {
        Field prefs = AppHelper.class.getDeclaredField("preferences");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
        EventUploader uploader = new EventUploader();
        // Tracker keeps its uploader in a static field, so the test sets it with set(null, ...)
        // and later calls use it.
        Field backend = Tracker.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, uploader);
        return uploader;
    }

    @SuppressWarnings("unchecked")
    private static List<String> queued(EventUploader uploader) throws Exception {
        Field field = EventUploader.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        List<String> payloads = new ArrayList<>();
        // Each pending TrackedKey is turned into its holder's JSON, so the assertion compares the
        // exact payloads in queue order.
        for (TrackedKey event : (List<TrackedKey>) field.get(uploader)) {
            payloads.add(event.getHolder().toJSONObject().toString());
        }
        return payloads;
    }

    @Test
    public void gameEventsAreBatchedForUploadAndMappedOnesReachAdjust() throws Exception {
        EventUploader uploader = trackerWithUploader();
        // Only level_up has an Adjust token, so only that event reaches Adjust.
        com.appsflyer.AdjustWrapper.setEventParams(Collections.singletonMap("level_up", "tok-level"));

        // logEvent takes no value, and its payload shows the value 1 it records, the first entry
        // {"":1}.
        AdsBridge.logEvent("level_up");
        AdsBridge.logEventStatus("stage", "won");
        AdsBridge.logEventNormal("shop", "gems");
        AdsBridge.logEventNormal("spend", Collections.<String, Object>singletonMap("coins", 5));
        AdsBridge.logEventWithJson("quest", new JSONObject().put("id", 7), false);

        // every JSON key is hidden (""), so each payload keeps only its value
        assertEquals("[{\"\":1}, {\"\":\"won\"}, {\"\":\"gems\"}, {\"\":{\"coins\":5}}, {\"\":{\"id\":7}}]",
                queued(uploader).toString());
        // Five events are queued but one is tracked, because the other four names have no token.
        assertEquals(1, Adjust.getTrackedEvents().size());
        assertEquals("tok-level", Adjust.getTrackedEvents().get(0).getEventToken());
    }

    @Test
    public void loginSuccessSetsTheUidTheSocketsRead() throws Exception {
        trackerWithUploader();
        AdsBridge.onLoginSuccess("acc-42", "https://upload.example/");
        // Idling runs what onLoginSuccess posted to the main looper, after which UidStore holds
        // the account id.
        ShadowLooper.idleMainLooper();
        assertEquals("acc-42", UidStore.getUid());
    }

    @Test
    public void pausingTheGameStoresThePauseTimeTheNextResumeChecks() throws Exception {
        Field field = AppHelper.class.getDeclaredField("preferences");
        field.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) field.get(null);
        // setup runs create, start and resume, and the idle settles any posted startup work before
        // the pause is timed.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLooper.idleMainLooper();

        long before = System.currentTimeMillis();
        game.pause();
        long stored = prefs.getLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0L);
        // The stored time must fall between the reading taken before pause and the one taken after
        // it.
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
    }
}
