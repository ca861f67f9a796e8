package com.appsflyer.plugin.cocos.v242;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import evleMex.ActivityTracker;

/**
 * Launcher activity of the Cocos2d-x build: hosts the game and forwards the lifecycle to the
 * activity tracker, with the Cocos2d-x bridge as the game's event sink.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the root activity of the task initializes the SDKs
        if (!isTaskRoot()) {
            return;
        }

        // The engine's frame layout holds the ad views
        ActivityTracker.getInstance().init(this, new norsaRel.Cocos2dxBridge(), mFrameLayout);
        ActivityTracker.getInstance().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.getInstance().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        ActivityTracker.getInstance().onActivityDestroyed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityTracker.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTracker.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityTracker.getInstance().onActivityStopped(this);
    }
}
