/*
 * Checks the start order Android follows: the Application first, then the launcher AppActivity
 * through its lifecycle. After the application it checks the context, the network receiver and the
 * ad key. After create it checks SDKWrapper init and the current-activity trackers. After start it
 * checks NetOptCtrl; after resume, the foreground flag and the mask view; after pause, that the
 * flag is cleared.
 */
package com.appsflyer.plugin.cocos.v310;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.view.View;
import android.view.ViewGroup;

import com.android.game.R;
import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.widget.AppsFlyerNetworkChangedReceiver;
import com.cocos.service.SDKWrapper;
import com.ironsource.gold.GoldSourceVersionF;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import evleMex.ActivityTracker;

/**
 * Android starts the Application named in the manifest, then the launcher activity.
 * Also the README's start command: run with -Drobolectric.logging=stdout it prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startTheBackendStandInWhenAsked() throws Exception {
        // Backend starts only when the game.backend property asks for it, so a plain test run does
        // not open a server.
        backend.Backend.startIfAsked(); // -Dgame.backend=stand-in: the README start runs against it
    }

    @Test
    public void startsTheApplicationThenTheLauncherActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The Application set itself as the context during its own start, before any activity
        // exists.
        assertSame(app, M1FDmH1_painter_2.getContext());
        boolean receiverRegistered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Any one registered receiver of this type is enough, so the flag is ORed over every
            // registration.
            receiverRegistered |= receiver instanceof AppsFlyerNetworkChangedReceiver;
        }
        assertTrue(receiverRegistered);
        assertNotNull(GoldSourceVersionF.getInstance().getInitializedAppKey()); // AdManager.init ran

        // Only create runs at first, so the checks below show what create alone set up, before
        // start and resume.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        assertTrue(SDKWrapper.shared().getCalls().contains("init " + AppActivity.class.getName()));
        assertSame(activity, ActivityTracker.getInstance().getActivity());
        assertSame(activity, M1FDmH1_painter_2.getCurrentActivity());

        controller.start();
        assertSame(activity, NetOptCtrl.getInstance().getCurrentActivity());

        controller.resume();
        assertTrue(M1FDmH1_painter_2.isForeground);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The mask is the last child added to the content view, and its background must come from
        // the app_launcher_mask resource.
        View mask = content.getChildAt(content.getChildCount() - 1);
        assertEquals(R.mipmap.app_launcher_mask, shadowOf(mask.getBackground()).getCreatedFromResId());

        controller.pause();
        // Pausing clears the foreground flag that resume set.
        assertFalse(M1FDmH1_painter_2.isForeground);
    }
}
