/*
 * Checks that the clock offset and IP country set on the Backend test server come back through
 * AdsBridge after login. They come back both as direct return values and as JS callbacks recorded
 * by ExportJavaFunction.
 */
package evleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import backend.Backend;
import backend.Waits;
import layaair.game.browser.ExportJavaFunction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Server time and IP country from the primary stack's login reach the game (the secondary
// stack cannot log in: see NorviTo.SessionTest).
@RunWith(RobolectricTestRunner.class)
public class ServerInfoTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void serverTimeAndIpCountryReachTheGame() throws Exception {
        backend.clockOffsetMillis = 86_400_000L;
        backend.country = "NZ";
        Waits.startGame();
        Waits.until("login", () -> velveRix.Session.getInstance().isLoggedIn());

        long serverNow = System.currentTimeMillis() + 86_400_000L;
        assertTrue(Math.abs(AdsBridge.serverTimeMillisLong() - serverNow) < 2000);
        // The delta of 1 << 18 (262144 ms) is far wider than the 2 s allowed for
        // serverTimeMillisLong. This leaves room for a less precise return value from
        // serverTimeMillis.
        assertEquals(serverNow, AdsBridge.serverTimeMillis(), 1 << 18);
        assertEquals("NZ", AdsBridge.ipCountryCode());
        AdsBridge.serverTimeMillisLong("timeCb");
        AdsBridge.ipCountryCode("countryCb");
        List<ExportJavaFunction.Call> calls = ExportJavaFunction.getCalls();
        // The two callback forms append to the call list in call order, so the time is second to
        // last and the country is last.
        assertTrue(Math.abs((Long) calls.get(calls.size() - 2).value - serverNow) < 2000);
        assertEquals("NZ", calls.get(calls.size() - 1).value);
    }
}
