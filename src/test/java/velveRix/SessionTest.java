/*
 * Logs in through the primary session against the Backend test server and checks several things in
 * turn. These are the connection count, the first JSON frame, and server-time sync with a one-hour
 * offset. After that come a repeat time request after 6 s of looper time and a delayed reconnect
 * after the server drops every connection.
 */
package velveRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.time.Duration;

import backend.Backend;
import backend.Waits;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

// The primary (JSON) stack, chosen by default, against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void logsInKeepsTheServerTimeAndReconnectsAfterADrop() throws Exception {
        backend.clockOffsetMillis = 3_600_000L;
        Waits.startGame();
        Session session = Session.getInstance();
        Waits.until("login", session::isLoggedIn);
        assertEquals(1, backend.connections());
        assertEquals(1, backend.jsonFrames().size());
        // Server time minus device time must equal the 3 600 000 ms offset set above, within 2 s.
        assertTrue(Math.abs(BrivaNex.TimeSyncManager.getInstance().getServerTime() - System.currentTimeMillis() - 3_600_000L) < 2000);

        // every 6 s the time is asked again
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Waits.until("time request", () -> backend.jsonFrames().size() == 2);

        backend.drop();
        Waits.until("the drop", () -> !session.isLoggedIn());
        Waits.settle(300);
        assertEquals("no reconnect before the back-off", 1, backend.connections());
        // One second of looper time reaches the reconnect, which is counted as connection 2.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Waits.until("login again", session::isLoggedIn);
        assertEquals(2, backend.connections());
    }
}
