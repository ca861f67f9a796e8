/*
 * Keeps one process-wide tracker that receives activity lifecycle callbacks from its caller and
 * relays them to platform, advertising and network helpers. init records the activity, makes the
 * callback the deferred painter's delegate and starts ad setup with the given view group. Created,
 * resumed, paused and destroyed calls reach LanreNor.PlatformBridge, while started, resumed,
 * destroyed and result calls reach NetOptCtrl only while ConfigChecks.isStateMatch() holds. Resume
 * and pause toggle a shared foreground flag, and setResult stores a code and message read back
 * through the getters.
 */
package evleMex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.ConfigChecks;
import com.appsflyer.netopt.netopt.NetOptCtrl;

public class ActivityTracker {

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static ActivityTracker instance = new ActivityTracker();

    private ActivityTracker() {}

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Stays null until init runs.
     */
    public Activity activity = null;
    public boolean initialized = false;
    /**
     * Guards the one-time attach in onActivityResumed, so only the first resume after construction
     * performs it.
     */
    private boolean initDone = false;
    public boolean gameReady = false;
    /**
     * Default result is code 0 with an empty message until setResult is called.
     */
    public int code = 0;
    public String message = "";

    public Activity getActivity() {
        return activity;
    }

    /**
     * Overwrites the stored result, so getCode and getMessage always return the values from the
     * latest call.
     */
    public void setResult(int code, String key, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Steps run in order: the activity goes to M1FDmH1_painter_2, the callback becomes the
     * delegate, the fields are set, and ad setup comes last.
     */
    public void init(Activity activity, evleMex.EventPainter callback, ViewGroup controller) {
        M1FDmH1_painter_2.setCurrentActivity(activity);
        DeferredPainter.getInstance().setDelegate(callback);
        this.activity = activity;
        initialized = true;
        EllaDex.AdSdkFacade.getInstance().initAds(activity, controller);
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        LanreNor.PlatformBridge.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (ConfigChecks.isStateMatch()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        // Set true on every resume and false on every pause, so it reflects whether an activity
        // sits between those two calls.
        M1FDmH1_painter_2.isForeground = true;
        Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + activity.getClass().getSimpleName());
        // One-time setup on the content view of the first resumed activity
        if (!initDone) {
            // A failed attach is only printed, and initDone is still set afterwards, so the attach
            // is never retried on later resumes.
            try {
                garlaTix.LaunchMask.getInstance().attach(activity, activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                e.printStackTrace();
            }
            initDone = true;
        }
        LanreNor.PlatformBridge.getInstance().onActivityResumed(activity);
        // The network helper sees the resume only while this check holds; otherwise the event is
        // dropped for it.
        if (ConfigChecks.isStateMatch()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        M1FDmH1_painter_2.isForeground = false;
        LanreNor.PlatformBridge.getInstance().onActivityPaused(activity);
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        LanreNor.PlatformBridge.getInstance().onActivityDestroyed(activity);
        if (ConfigChecks.isStateMatch()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    /**
     * Results are relayed only while the check holds and are otherwise discarded.
     */
    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (ConfigChecks.isStateMatch()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Two-string result listener declared for callers of this tracker.
     */
    public interface Callback {
        void onResult(String first, String second);
    }
}
