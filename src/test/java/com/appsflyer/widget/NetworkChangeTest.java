/*
 * Checks that a connectivity broadcast reaches the event bus only in the main process. A listener
 * on Event.YFhw4tm_painter collects what is published. The same broadcast is sent twice: first
 * with no process name known, so nothing is published, and then after the cached process name in
 * AppUtils is set to the package name, so one true value is published.
 */
package com.appsflyer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import BelnoLix.Listener;
import BelnoLix.Event;

/** A connectivity change reaches the receiver the Application registered. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @Test
    public void connectivityChangeInTheMainProcessReachesTheServerStack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The listener adds each event's data to this list, so an empty list means the receiver
        // published nothing.
        final List<Object> seen = new ArrayList<>();
        BelnoLix.EventBus.getInstance().subscribe(new Listener() {
            @Override
            public void onEvent(Event event, Object data) {
                seen.add(data);
            }
        }, Event.YFhw4tm_painter);
        // the action the receiver registered for (a hidden text)
        Intent change = new Intent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        // no process name can be read (its /proc path and service name are hidden): not the main process
        app.sendBroadcast(change);
        // The broadcast is delivered through the main looper, so idling is needed before checking
        // seen.
        ShadowLooper.idleMainLooper();
        assertTrue(seen.isEmpty());

        // give the process name cache what Android would report for the main process
        Field processName = garlaTix.AppUtils.class.getDeclaredField("processName");
        processName.setAccessible(true);
        // The main process is named after the package, so putting that name in the cache makes the
        // receiver treat this as the main process.
        processName.set(null, app.getPackageName());
        app.sendBroadcast(change);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.<Object>singletonList(true), seen);
    }
}
