// Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge: evalString.
// There is no JavaScript VM: each script is logged and kept, in order, for a test to read.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<>();

    /**
     * Any thread may call this here, while the engine's evalString must be called on the GL
     * thread.
     */
    public static void evalString(String script) {
        synchronized (evaluated) {
            evaluated.add(script);
        }
        Log.i(Cocos2dxActivity.TAG, "evalString: " + script);
    }

    /** For tests: every script handed to evalString, oldest first. */
    public static List<String> getEvaluatedScripts() {
        synchronized (evaluated) {
            return new ArrayList<>(evaluated);
        }
    }

    /** For tests. */
    public static void clearEvaluatedScripts() {
        synchronized (evaluated) {
            evaluated.clear();
        }
    }
}
