/*
 * Checks that a login reply's config spreads through the app on the secondary stack. It starts the
 * activity, clears preferences, and sets the session state by reflection. It then calls the
 * private onLoginResponse with a JSON reply. The config values, country, uid, event tokens, SDK
 * priorities and icon preloads are each checked where they end up: AdsBridge, ConfigHolder,
 * AttributionContext, the misc log and IconAdManager.
 */
package PeltaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.plugin.cocos.v310.AppActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import backend.Waits;
import evleMex.AdsBridge;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The secondary (Pomelo) stack's config. Its login reply never arrives through the socket (the
// handshake's hidden keys collide, see NorviTo.SessionTest), so the reply is handed to the
// session's own login-reply handler, as the socket would.
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    // hidden JSON key ("" at run time), quoted
    private static final String K = JSONObject.quote(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

    @BeforeClass
    public static void secondaryStack() {
        // Set before any test so PlatformBridge picks the secondary stack when the app starts.
        com.appsflyer.ConfigChecks.platform = "secondary";
    }

    @Test
    public void loginReplyConfigReachesTheGameAdsAndAdjust() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // the start stored a long under the hidden key "" that the uid (a String) is read from
        Waits.clearPreferences();
        NorviTo.Session session = NorviTo.Session.getInstance();
        Field state = NorviTo.Session.class.getDeclaredField("state");
        state.setAccessible(true);
        // The state is set directly because the socket handshake never reaches the logged-in path.
        state.set(session, NorviTo.Session.State.s4Tu02J_painter);
        Method reply = NorviTo.Session.class.getDeclaredMethod("onLoginResponse", String.class);
        reply.setAccessible(true);
        // Every inner key built from K becomes "", so for example eventTokens
        // {"gem":{"":"tok-gem"}} is read as gem mapped to tok-gem; uid is sent as the number 42
        // and read back as an int.
        reply.invoke(session, "{\"code\":0,\"data\":{\"uid\":42,\"token\":\"tok\","
                + "\"country\":{\"value\":\"NZ\"},\"config\":{\"version\":\"3\","
                + "\"values\":{\"music\":false,\"title\":\"Pomelo\"},"
                + "\"eventTokens\":{\"gem\":{" + K + ":\"tok-gem\"}},"
                + "\"sdkPriorities\":{" + K + ":[{\"name\":\"adfly\"}]},"
                + "\"iconPreloads\":{" + K + ":{" + K + ":[{" + K + ":\"p1\"}]}}}}}");

        assertFalse(AdsBridge.getBooleanValue("music", true));
        assertEquals("Pomelo", AdsBridge.getStringValue("title", ""));
        assertEquals("NZ", AdsBridge.ipCountryCode());
        assertEquals(42, ConfigHolder.getInstance().getUid());
        assertEquals(Collections.singletonMap("gem", "tok-gem"), DyCpXJx_painter.AttributionContext.getEventTokens());
        // The reply gives only a name, so the logged priority carries limit and weight as 0 for
        // the fields it left out.
        assertEquals(Collections.singletonList("setSdkPriority [{\"name\":\"adfly\",\"limit\":0,\"weight\":0}]"), synoDor.ConfigTest.miscLog());
        // the newbyear icon config reaches the icon-ad manager
        Field entries = com.appsflyer.ad.newbyear.icon.IconAdManager.class.getDeclaredField("entries");
        entries.setAccessible(true);
        // IconAdManager keeps its preloads in a private map keyed by the value under the "" key,
        // here "p1".
        assertTrue(((Map<?, ?>) entries.get(com.appsflyer.ad.newbyear.icon.IconAdManager.getInstance())).containsKey("p1"));
    }
}
