/*
 * Runs the secondary session stack against the Backend test server. Waits.startGame connects and
 * sends one handshake packet. The test checks that no second packet follows and that the session
 * state and local-time fallback are as expected. It then drops the connection and shows that the
 * reconnect waits for a back-off that only passes when the main looper's clock is advanced.
 */
package NorviTo;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.time.Duration;

import backend.Backend;
import backend.Waits;
import evleMex.AdsBridge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

// The secondary (Pomelo) stack against the backend stand-in. The handshake reply's keys (status,
// sys, heartbeat) are hidden: all "", so the client cannot read it (applyHandshake throws) and
// sends no ACK; the session stays "connecting". What runs is the connect, the handshake request
// and the reconnect after the server drops.
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One Backend serves the whole class, so its packet and connection counts start from this
        // test's own traffic.
        backend = Backend.start();
        // PlatformBridge picks the secondary stack when the platform differs from the expected one
        com.appsflyer.ConfigChecks.platform = "secondary";
    }

    @Test
    public void handshakesAndReconnectsAfterADrop() throws Exception {
        Waits.startGame();
        Waits.until("handshake", () -> backend.pomeloPackets().size() == 1);
        // The handshake packet must start with the character '1'; the 300 ms settle that follows
        // shows that no second packet is sent.
        assertEquals('1', backend.pomeloPackets().get(0).charAt(0));
        Waits.settle(300);
        assertEquals("no ACK to an unreadable handshake", 1, backend.pomeloPackets().size());
        Session session = Session.getInstance();
        assertEquals(Session.State.uFuWjJw_painter, session.getState());
        // not logged in: the time request (SolteRa.TimeSyncManager) is held back, the local time is given
        long now = System.currentTimeMillis();
        // Without a server time the result is the device clock, so a one-second tolerance absorbs
        // the time between the two reads.
        assertEquals(now, AdsBridge.serverTimeMillisLong(), 1000);
        Waits.settle(100);
        assertEquals(1, backend.pomeloPackets().size());

        backend.drop();
        Waits.until("the drop", () -> session.getState() == Session.State.C0PTQw8_painter);
        // settle runs real time but never moves the looper clock, so a reconnect scheduled with a
        // delay stays pending and the connection count stays at 1.
        Waits.settle(300);
        assertEquals("no reconnect before the back-off", 1, backend.connections());
        // Advancing the looper clock by one second releases the delayed reconnect, which opens the
        // second connection and sends the second handshake.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Waits.until("second handshake", () -> backend.pomeloPackets().size() == 2);
        assertEquals(2, backend.connections());
    }
}
