/*
 * Turns EngineBridge callbacks into JavaScript calls evaluated by the Cocos2dx engine. The
 * callbacks cover SDK init, network options, rewarded, interstitial and banner ads, and product,
 * purchase and subscription lists. Each callback pairs a decrypted event name with a payload and
 * hands both to sendEvent. sendEvent refuses while ActivityTracker reports the game not ready,
 * escapes the payload, builds a script whose receiver comes from resolveTarget, and queues it on
 * the GL thread of the current Cocos2dxActivity. A true result means only that the script was
 * queued, not that it has run.
 */
package norsaRel;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.GsonProvider;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import SQ4huOo_painter.StringCipher;
import evleMex.EngineBridge;
import evleMex.ActivityTracker;

/**
 * Forwards events to the Cocos2dx JavaScript engine on the GL thread.
 */
public class Cocos2dxBridge extends EngineBridge {

    /**
     * Receiver used when the tracker's code is not 1 and its message is empty.
     */
    private final String defaultTarget = StringCipher.decrypt(new byte[]{}, "");
    /**
     * Receiver used whenever the tracker's code is 1, taking precedence over any tracker message.
     */
    private final String alternateTarget = StringCipher.decrypt(new byte[]{}, "");

    @Override
    public void onInitSuccess() {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean onNetOptChanged(boolean open) {
        // The flag is sent as the text "true" or "false"; the result reports whether the script
        // was queued.
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), "" + open);
    }

    @Override
    public boolean onNetOptCustomerId(String content) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), content);
    }

    @Override
    public void onRewardedVideoAdShowed(String message) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), message);
    }

    @Override
    public void onRewardedVideoAdClicked(String message) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), message);
    }

    @Override
    public void onRewardedVideoAdRewarded(String target) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), target);
    }

    @Override
    public void onRewardedVideoAdClosed(String id) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), id);
    }

    @Override
    public void onInterstitialAdShowed(String id) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), id);
    }

    @Override
    public void onInterstitialAdClicked(String target) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), target);
    }

    @Override
    public void onInterstitialAdClosed(String id) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), id);
    }

    @Override
    public void onBannerAdShowed(String id) {
        // Banner events drop the id and send an empty payload, so the script can tell only which
        // banner event fired.
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String id) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClosed(String id) {
        sendEvent(StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public boolean onInAppProducts(List<ProductInfo> products) {
        // Gson renders the list as JSON text, which sendEvent then escapes like any other payload.
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), GsonProvider.getGson().toJson(products));
    }

    @Override
    public boolean onPurchases(List<PurchaseInfo> purchases) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), GsonProvider.getGson().toJson(purchases));
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> products) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), GsonProvider.getGson().toJson(products));
    }

    @Override
    public boolean onSubscriptions(List<SubscriptionInfo> subscriptions) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), GsonProvider.getGson().toJson(subscriptions));
    }

    @Override
    public boolean PViJksw_painter(String content) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), content);
    }

    @Override
    public boolean hSlfgCa_painter(String message) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), message);
    }

    @Override
    public boolean rmXGpIb_painter(String message) {
        return sendEvent(StringCipher.decrypt(new byte[]{}, ""), message);
    }

    /**
     * Chooses the receiver in priority order: alternateTarget when the tracker code is 1, else the
     * tracker message when non-empty, else defaultTarget. For example, code 0 with message "x"
     * yields "x". It is called on every send, so a tracker change affects the next event at once.
     */
    private String resolveTarget() {
        if( ActivityTracker.getInstance().getCode() == 1 ) {
            return alternateTarget;
        }

        if( !TextUtils.isEmpty( ActivityTracker.getInstance().getMessage() ) ) {
            return ActivityTracker.getInstance().getMessage();
        }

        return defaultTarget;
    }

    /**
     * Returns false without queuing anything when the game is not ready, logging an error, or when
     * the current activity is not a Cocos2dxActivity.
     */
    @Override
    protected boolean sendEvent(String target, String data) {
        if( !ActivityTracker.getInstance().gameReady ) {
            Log.e(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }

        // Escaping happens before concatenation, so only the escaped form of the payload enters
        // the script.
        data = escapeForScript(data);
        // Joins the receiver, a decrypted separator, the event name, another separator, the
        // payload and a closing piece, in that order.
        final String script = resolveTarget() + StringCipher.decrypt(new byte[]{}, "") + target + StringCipher.decrypt(new byte[]{}, "") + data + StringCipher.decrypt(new byte[]{}, "");

        // The tracker's current activity is checked on each call; if it is not a Cocos2dxActivity
        // the event is dropped.
        if( ActivityTracker.getInstance().getActivity() instanceof Cocos2dxActivity ) {

            ( (Cocos2dxActivity) ActivityTracker.getInstance().getActivity() ).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the GL thread, after sendEvent has already returned true.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });

            return true;
        } else {
            return false;
        }
    }
}
