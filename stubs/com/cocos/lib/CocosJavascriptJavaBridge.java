// Stand-in for the Cocos Creator 3.x engine's CocosJavascriptJavaBridge: evalString.
// There is no JavaScript VM: each script is logged and kept, in order, for a test to read.
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<>();

    public static void evalString(String script) {
        synchronized (evaluated) {
            evaluated.add(script);
        }
        Log.i(CocosActivity.TAG, "evalString: " + script);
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
