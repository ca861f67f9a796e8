// Stand-in for the LayaAir runtime's ExportJavaFunction: CallBackToJS, which hands a value back to
// the game's JavaScript callback. There is no JavaScript VM: each call is logged and kept for a
// test to read.
package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {
    private static final String TAG = "LayaAir";

    /** One CallBackToJS call: the JS callback object, the method name and the value. */
    public static final class Call {
        public final Object callback;
        public final String method;
        public final Object value;

        Call(Object callback, String method, Object value) {
            this.callback = callback;
            this.method = method;
            this.value = value;
        }

        @Override
        public String toString() {
            return callback + "." + method + "(" + value + ")";
        }
    }

    private static final List<Call> calls = new ArrayList<>();

    public static void CallBackToJS(Object callback, String method, Object value) {
        Call call = new Call(callback, method, value);
        synchronized (calls) {
            calls.add(call);
        }
        Log.i(TAG, "CallBackToJS " + call);
    }

    /** For tests: every CallBackToJS call, oldest first. */
    public static List<Call> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }
}
