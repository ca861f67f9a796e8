/*
 * Checks the device-facing calls of AdsBridge under Robolectric shadows. Vibration must reach the
 * system vibrator, and network and locale queries are answered both directly and through
 * ExportJavaFunction callbacks. Market, web and install checks go through the current activity,
 * and the tests also cover the debug log switch and the stored rd type. Helpers patch static
 * caches by reflection and read back what the shadows record. Vibration and opening calls post to
 * the main looper, so each one is followed by idling it before asserting.
 */
package evleMex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;
import android.util.Log;

import com.appsflyer.plugin.cocos.v310.AppActivity;

import java.lang.reflect.Field;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVibrator;

import SQ4huOo_painter.StringCipher;

/** The device calls the game makes through AdsBridge. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {

    private static String hidden() {
        return StringCipher.decrypt(new byte[]{}, "");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The callback overloads answer through ExportJavaFunction, which records each call; the
     * newest record is the answer to the call just made.
     */
    private static ExportJavaFunction.Call lastCallback() {
        List<ExportJavaFunction.Call> calls = ExportJavaFunction.getCalls();
        return calls.get(calls.size() - 1);
    }

    // VibrationHelper looks the vibrator up by a hidden service name (""), which finds none;
    // hand its cache the device vibrator that the real name finds.
    private static Vibrator deviceVibrator() throws Exception {
        // Once the static sharedVibrator cache holds the system vibrator, its shadow records
        // whatever VibrationHelper sends.
        Vibrator vibrator = app().getSystemService(Vibrator.class);
        Field cache = garlaTix.VibrationHelper.class.getDeclaredField("sharedVibrator");
        cache.setAccessible(true);
        cache.set(null, vibrator);
        return vibrator;
    }

    private static float[] lastAmplitudes() throws Exception {
        // ShadowVibrator keeps the last effect's segments in a private static list. Each segment
        // is a StepSegment whose amplitude is a fraction of full strength.
        Field f = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
        f.setAccessible(true);
        List<?> segments = (List<?>) f.get(null);
        float[] out = new float[segments.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((StepSegment) segments.get(i)).getAmplitude();
        }
        return out;
    }

    @Test
    public void vibrationReachesTheDeviceWithTheGamesPatternAndAmplitude() throws Exception {
        Vibrator vibrator = deviceVibrator();

        // Duration 120 ms passes through unchanged. Amplitude 200 on the 0 to 255 scale arrives as
        // 200/255, about 0.784, in the single step segment.
        AdsBridge.vibrateOneShot(120, 200);
        ShadowLooper.idleMainLooper();
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
        assertArrayEquals(new float[]{200 / 255f}, lastAmplitudes(), 0f);

        // the pattern's key is hidden (""), so the game's JSON carries the pattern under ""
        String timeLine = new JSONObject().put(hidden(), new JSONArray("[0,100,50,200]")).toString();
        AdsBridge.vibrateWaveform(timeLine, 200);
        ShadowLooper.idleMainLooper();
        // The pattern [0,100,50,200] alternates off and on durations, so off steps get amplitude 0
        // and on steps get 200/255. A repeat of -1 means it plays once.
        assertArrayEquals(new long[]{0, 100, 50, 200}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
        assertArrayEquals(new float[]{0f, 200 / 255f, 0f, 200 / 255f}, lastAmplitudes(), 0f);

        AdsBridge.vibrateCancel();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(vibrator).isCancelled());
    }

    @Test
    public void networkStateAnswersTheCallerAndTheLayaCallback() {
        Object cb = new Object();
        // With Robolectric's default active network, the bridge reports a connection.
        assertTrue(AdsBridge.isNetworkAvailable());

        // a connection through a VPN only counts as no network
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo vpn = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(7), vpn);
        shadowOf(cm).setActiveNetworkInfo(vpn);
        assertFalse(AdsBridge.isNetworkAvailable());

        // With no active network at all, the callback overload answers false to the same callback
        // object.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdsBridge.isNetworkAvailable(cb);
        assertSame(cb, lastCallback().callback);
        assertEquals(false, lastCallback().value);
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void localeAnswersTheCallerAndTheLayaCallback() {
        Object cb = new Object();
        // the separators are hidden (""): "fr_CA" splits into letters and the first two, the language, arrive
        assertEquals("fr", AdsBridge.countryLanguageCode());
        assertEquals("CA", AdsBridge.countryCode());

        // The callback overloads send the same "fr" and "CA" values through ExportJavaFunction,
        // with the caller's object as the callback.
        AdsBridge.countryLanguageCode(cb);
        assertEquals("fr", lastCallback().value);
        AdsBridge.countryCode(cb);
        assertEquals("CA", lastCallback().value);
        assertSame(cb, lastCallback().callback);
    }

    @Test
    public void openingStartsTheIntentsOnTheCurrentActivity() {
        // An AppActivity is set up first because the bridge starts its intents on the current
        // activity, whose shadow then records them.
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // sk is the net-opt customer id; the assertion below expects it appended right after the
        // package in the market data.
        String sk = LanreNor.PlatformBridge.getInstance().getNetOptCustomerId();

        // the market prefix, the separator and the intent action are hidden (""): the data is the package and sk
        AdsBridge.openAppInPlay("com.example.other");
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.other" + sk, market.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, market.getFlags());

        // An empty package name falls back to the game's own package.
        AdsBridge.openAppInPlay("");
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        AdsBridge.openWebPage("https://example.com/news");
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/news", shadowOf(activity).getNextStartedActivity().getDataString());

        // A launcher activity is registered for com.example.other only, so that package resolves
        // and com.example.absent resolves nothing.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, info);
        assertTrue(AdsBridge.checkAppInstalled("com.example.other"));
        assertFalse(AdsBridge.checkAppInstalled("com.example.absent"));
    }

    @Test
    public void loggingSwitchesAndTheRdType() {
        // While debug logging is on the message is kept, and after it is turned off the message is
        // dropped, which leaves exactly one entry under Net.
        AdsBridge.setLogDebug(true);
        garlaTix.DebugLog.d("Net", "shown");
        AdsBridge.setLogDebug(false);
        garlaTix.DebugLog.d("Net", "dropped");
        List<ShadowLog.LogItem> debug = ShadowLog.getLogsForTag("Net");
        assertEquals(1, debug.size());
        assertEquals("shown", debug.get(0).msg);

        // gameLog writes at VERBOSE; the check reads the last entry of the whole log.
        AdsBridge.gameLog("from the game");
        ShadowLog.LogItem last = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.VERBOSE, last.type);
        assertEquals("from the game", last.msg);

        // a type stored under its hidden key answers before the attribution is looked at
        DyCpXJx_painter.AttributionUtils.putAndCommitKey(app(), hidden(), "organic");
        assertEquals("organic", AdsBridge.getRdType());
    }
}
