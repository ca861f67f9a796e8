/*
 * Singleton that lays one view carrying the launcher mask drawable over an activity's content.
 * attach builds a fresh view and adds it to the given parent with layout params suited to the
 * parent type; detach fades it to transparent over 500 ms and removes it from its parent when the
 * animation ends. Only the view from the most recent attach is held, so detach acts on that one.
 */
package garlaTix;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

/**
 * Overlay view with the launcher mask background, faded out and removed on detach.
 */
public class LaunchMask {

    /**
     * The held view references the Activity it was built with until detach's animation ends and
     * clears the field.
     */
    @SuppressLint("StaticFieldLeak")
    private static LaunchMask INSTANCE = new LaunchMask();

    private View maskView;

    public static LaunchMask getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, ViewGroup parent) {
        maskView = createMaskView(activity);

        // A FrameLayout parent gets the mask filling it and centered; a RelativeLayout parent gets
        // it full width, wrap_content height, pinned to the bottom.
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            parent.addView(maskView, params);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parent.addView(maskView, params);
        } else {
            // ViewGroup.addView(View) reuses the view's existing layout params, so the
            // MATCH_PARENT params set in createMaskView apply here.
            parent.addView(maskView);
        }
    }

    private View createMaskView(Activity activity) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout mask = new RelativeLayout(activity);
        mask.setLayoutParams(params);
        mask.setBackgroundResource(R.mipmap.app_launcher_mask);
        return mask;
    }

    public void detach() {
        // Returns early if attach was never called, the fade already finished, or the view was
        // removed from its parent elsewhere.
        if (maskView == null || maskView.getParent() == null) {
            return;
        }
        maskView.animate().alpha(0.f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the view may have left its parent during the 500 ms fade.
                if (maskView != null && maskView.getParent() != null) {
                    ((ViewGroup) maskView.getParent()).removeView(maskView);
                }
                // Cleared in every case, so a later detach returns early until attach runs again.
                maskView = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }
}
