/*
 * Helpers that start the app and run the paused main looper while background work talks to the
 * Backend. until polls a condition and settle waits for a fixed span of real time. Both run only
 * tasks that are already due, sleeping 10 ms between passes so other threads can make progress.
 * startGame is the usual first step, followed by until or settle.
 */
package backend;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.appsflyer.plugin.cocos.v310.AppActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import evleMex.AdsBridge;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Test helper: runs the paused main looper while the app talks to the backend stand-in. */
public final class Waits {
    private Waits() {
    }

    /** Empties the app's preference file (first test method of a class: the app caches it). */
    public static void clearPreferences() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The app's preference file is named after its package, so it is the one opened here.
        app.getSharedPreferences(app.getPackageName(), android.content.Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Starts the app as a player does: the launcher activity, then the game's AdsBridge.init. */
    public static void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // the start stored a long under the hidden key "" that the uid (a String) is read from
        clearPreferences();
        AdsBridge.init("app");
        // Moving the looper clock by 10 ms also runs tasks posted with short delays during init.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs what is due on the main looper until the condition holds (at most 10 s of real time). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses nanoTime, so changes to the wall clock do not shorten or stretch the
        // 10 s limit.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each pass, so a condition that already holds returns
            // at once, and the assertion fails only once the deadline has passed.
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs what is due on the main looper for a while of real time, without moving its clock. */
    public static void settle(long millis) throws InterruptedException {
        // millis is turned into nanoseconds; for example settle(300) loops for 300,000,000 ns,
        // about 30 passes of 10 ms.
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
