// Stand-in for the Cocos Creator 3.x engine's CocosActivity: the Activity that hosts the game.
// There is no native engine here: it puts up an empty game view, and the engine's game thread
// is played by the main looper (see CocosHelper).
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public class CocosActivity extends Activity {
    static final String TAG = "CocosEngine";

    private FrameLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);
        CocosHelper.setEngineRunning(true);
        Log.i(TAG, "game view created for " + getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CocosHelper.setEngineRunning(false);
        if (rootLayout != null) {
            rootLayout.removeAllViews();
        }
        Log.i(TAG, "game view destroyed");
    }
}
