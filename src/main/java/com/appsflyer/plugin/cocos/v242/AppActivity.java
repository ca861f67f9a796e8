package com.appsflyer.plugin.cocos.v242;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import evleMex.zendeRio_2;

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
        zendeRio_2.Kr6qAKI_painter().SQ4huOo_painter(this, new norsaRel.Cocos2dxBridge(), mFrameLayout);
        zendeRio_2.Kr6qAKI_painter().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        zendeRio_2.Kr6qAKI_painter().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        zendeRio_2.Kr6qAKI_painter().onActivityPaused(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        zendeRio_2.Kr6qAKI_painter().onActivityDestroyed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        zendeRio_2.Kr6qAKI_painter().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zendeRio_2.Kr6qAKI_painter().onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        zendeRio_2.Kr6qAKI_painter().onActivityStopped(this);
    }
}
