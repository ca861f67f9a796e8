/*
 * Starts the test backend once, logs the game in, then fires seven AdsBridge commands and checks
 * that each produced exactly one JSON frame whose "data" body matches, in the order the commands
 * were called.
 */
package BrivaNex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Waits;
import evleMex.AdsBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Primary stack: the game's order and mediation commands go to the JSON service through
// BrivaNex.EventHandler. Every message type is hidden (""): only the bodies differ.
@RunWith(RobolectricTestRunner.class)
public class OrderCommandsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void commandsReachTheServer() throws Exception {
        Waits.startGame();
        Waits.until("login", () -> velveRix.Session.getInstance().isLoggedIn());
        // The count is taken after login, so frames sent during startup and login stay out of the
        // slice read below.
        int frames = backend.jsonFrames().size();

        // the game's list of ad types sits under a hidden key
        AdsBridge.pMaxGetConfig(new JSONObject().put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new JSONArray("[1,3]")).toString());
        AdsBridge.pMaxCommonCreate(2, "{\"max\":\"unit-1\"}");
        AdsBridge.pMaxCreate(5, "banner", "unit-2");
        AdsBridge.stuffCreate(4, "unit-3");
        AdsBridge.restorePurchases();
        AdsBridge.orderHistory("order-1");
        AdsBridge.updateOrderState("order-2");
        // The condition only holds at exactly seven new frames, so a command that sends nothing or
        // sends twice keeps it from passing.
        Waits.until("7 requests", () -> backend.jsonFrames().size() == frames + 7);

        List<String> bodies = new ArrayList<>();
        for (String frame : backend.jsonFrames().subList(frames, frames + 7)) {
            // A frame without a "data" field gives null from opt, and String.valueOf turns that
            // into "null"; this is how restorePurchases appears as the fifth entry.
            bodies.add(String.valueOf(new JSONObject(frame).opt("data")));
        }
        // List.toString joins the bodies with ", ", so the expected text depends on the command
        // order above.
        assertEquals("[{\"code\":0,\"value\":[1,3]}, {\"code\":2,\"value\":{\"max\":\"unit-1\"}}, "
                // kind and setting share the hidden key "": the setting is what is left
                + "{\"code\":5,\"value\":{\"\":\"unit-2\"}}, {\"code\":4,\"value\":\"unit-3\"}, null, "
                + "{\"code\":0,\"tag\":\"order-1\"}, {\"code\":0,\"tag\":\"order-2\"}]", bodies.toString());
    }
}
