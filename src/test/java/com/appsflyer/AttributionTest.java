/*
 * Checks how the app's wrappers reach Adjust and Crashlytics. It covers the attribution listener,
 * mapped events with and without revenue, error reports recorded once each, and game events
 * written to the Crashlytics log. Each test reads back what the test doubles recorded: tracked
 * Adjust events, recorded exceptions and log lines.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import evleMex.AdsBridge;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Test
    public void attributionFromAdjustReachesTheAppsListener() {
        final List<AdjustAttribution> received = new ArrayList<>();
        AdjustWrapper.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                received.add(attribution);
            }
        });
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Facebook Installs";
        // The test double delivers the attribution on the main looper, so idling is needed before
        // the listener has been called.
        Adjust.testSetAttribution(attribution);
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(attribution), received);
    }

    @Test
    public void mappedEventsReachAdjustWithRevenueAndOrderUnmappedOnesDoNot() {
        // Only iap_gems has a token, so trackMappedEvent returns false and tracks nothing for any
        // other name.
        AdjustWrapper.setEventParams(Collections.singletonMap("iap_gems", "tok-iap"));

        assertTrue(AdjustWrapper.trackMappedEvent("iap_gems", 1.99, "USD", "GPA.1"));
        assertTrue(AdjustWrapper.trackMappedEvent("iap_gems"));
        // An unmapped name returns false and adds no event, which is why exactly two events are
        // tracked.
        assertFalse(AdjustWrapper.trackMappedEvent("unmapped", 1.99, "USD", "GPA.2"));

        List<AdjustEvent> events = Adjust.getTrackedEvents();
        assertEquals(2, events.size());
        assertEquals("tok-iap", events.get(0).getEventToken());
        assertEquals(1.99, events.get(0).getRevenue(), 0);
        assertEquals("USD", events.get(0).getCurrency());
        assertEquals("GPA.1", events.get(0).getOrderId());
        // The overload without revenue leaves revenue unset, so getRevenue returns null rather
        // than 0.
        assertNull(events.get(1).getRevenue());
    }

    @Test
    public void reportErrorRecordsEachMessageOncePerVersion() {
        AdsBridge.reportError("boom");
        // The repeated "boom" is not recorded a second time, so the list holds each message once,
        // in first-report order.
        AdsBridge.reportError("boom");
        AdsBridge.reportError("late");

        List<String> messages = new ArrayList<>();
        for (Throwable t : FirebaseCrashlytics.getInstance().getRecordedExceptions()) {
            messages.add(t.getMessage());
        }
        assertEquals(java.util.Arrays.asList("boom", "late"), messages);
    }

    @Test
    public void gameEventsReachCrashlyticsLogWithLabelMapAndValue() {
        AdsBridge.onEvent("open_shop");
        AdsBridge.onEvent("open_shop", "from_menu");
        AdsBridge.onEventMap("buy", "{\"item\":\"sword\"}");
        AdsBridge.onEventValue("spend", "{\"item\":\"sword\"}", 30);
        ShadowLooper.idleMainLooper();

        // The app's start logs its own events (hidden names) before these.
        List<String> lines = FirebaseCrashlytics.getInstance().getLogLines();
        // Only the last four lines are compared, because the start's own log lines come first.
        // Label, map and value follow the name separated by spaces, and the map JSON is printed as
        // {item=sword}.
        assertEquals(java.util.Arrays.asList("open_shop", "open_shop from_menu", "buy {item=sword}",
                "spend {item=sword} 30"), lines.subList(lines.size() - 4, lines.size()));
    }
}
