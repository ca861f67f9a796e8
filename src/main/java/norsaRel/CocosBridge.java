/*
 * Delivers events to the newer Cocos engine the same way as the Cocos2dx bridge. sendEvent checks
 * the tracker's ready flag, escapes the payload, and wraps the event name and payload between
 * decrypted literals. When the current activity is a CocosActivity, it queues evalString on the
 * game thread. Only sendEvent is overridden here, so the individual callbacks come from
 * EngineBridge.
 */
package norsaRel;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import SQ4huOo_painter.StringCipher;
import evleMex.EngineBridge;
import evleMex.ActivityTracker;

/**
 * Forwards events to the Cocos JavaScript engine on the game thread.
 */
public class CocosBridge extends EngineBridge {

    private final String defaultTarget = StringCipher.decrypt(new byte[]{}, "");

    @Override

    protected boolean sendEvent(String target, String data) {
        if( !ActivityTracker.getInstance().gameReady ) {
            Log.e(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }

        data = escapeForScript(data);
        // No receiver is prefixed here; the leading decrypted literal alone starts the script.
        final String script = StringCipher.decrypt(new byte[]{}, "") + target + StringCipher.decrypt(new byte[]{}, "") + data + StringCipher.decrypt(new byte[]{}, "");

        // Any other activity type drops the event and reports false.
        if( ActivityTracker.getInstance().getActivity() instanceof CocosActivity) {

            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });

            return true;
        } else {
            return false;
        }
    }
}
