/*
 * Owns one H5PageView for an Activity and passes its reward, reward-click and close events to a
 * single Callback. The constructor builds the view, which starts loading the ad URL at once.
 * show() attaches the view to the Activity's content the first time, makes it visible, reloads the
 * page and restarts the countdown; hide() only makes it invisible and stops the timer. A close
 * from the view detaches it and reports onClose. recycle() does the same, then drops the listener
 * and the view, so later show, hide and startCountdown calls do nothing.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class H5PageController {
    private H5PageView h5PageView;

    public H5PageView getH5PageView() {
        return h5PageView;
    }

    /**
     * Held weakly so the controller does not keep a destroyed Activity alive; show() skips
     * attaching once the Activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private Callback callback;

    public H5PageController(Activity activity, AdInfo adInfo) {
        // The field is always null at this point because fields start unset, so every construction
        // creates a new view.
        if (h5PageView == null) {
            this.activityRef = new WeakReference<>(activity);
            h5PageView = new H5PageView(activity, adInfo);
            h5PageView.setH5Listener(new H5PageView.H5Listener() {
                @Override
                public void onReward() {
                    H5PageController.this.onReward();
                }

                @Override
                public void onRewardClick() {
                    H5PageController.this.onRewardClick();
                }

                @Override
                public void onClose() {
                    remove();
                }
            });
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * remove() runs while the view is still set, so the view is detached and the callback still
     * receives onClose before both are cleared.
     */
    public void recycle() {
        remove();
        h5PageView.setH5Listener(null);
        h5PageView = null;
        callback = null;
    }

    public void startCountdown() {
        if (h5PageView != null) {
            h5PageView.startCountdown();
        }
    }

    public void show() {
        if (h5PageView != null) {
            // 没有父布局时，添加到activity
            if (h5PageView.getParent() == null && activityRef != null && activityRef.get() != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activityRef.get().addContentView(h5PageView, layoutParams);
            }
            h5PageView.setVisibility(View.VISIBLE);
            // Reload comes before reset, so each show refreshes the page and then restarts the
            // countdown from zero.
            h5PageView.reload();
            h5PageView.reset();
        }
    }

    public void hide() {
        if (h5PageView != null) {
            h5PageView.setVisibility(View.INVISIBLE);
            h5PageView.cancelCountdown();
        }
    }

    private void remove() {
        if (h5PageView != null) {
            try {
                if (h5PageView.getParent() != null) {
                    ((ViewGroup) h5PageView.getParent()).removeView(h5PageView);
                }
                h5PageView.cancelCountdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onClose();
        }
    }

    private void onReward() {
        if (callback != null) {
            callback.onReward();
        }
    }

    private void onRewardClick() {
        if (callback != null) {
            callback.onRewardClick();
        }
    }

    public interface Callback {
        void onReward();

        void onClose();

        void onRewardClick();
    }
}
