/*
 * Full-screen vertical layout with a header bar above a WebView that loads the ad's url. The
 * header holds a back image and a title. For one adType value the header is taller and adds a
 * reward box whose progress bar and text follow a CountDownTimer. When the timer finishes,
 * finished becomes true and onReward goes to the H5Listener; only after that does a tap on the
 * reward box send onRewardClick. The back image, and the Back key once the WebView has no history
 * left, send onClose; reset() restores the text and restarts the countdown.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

public class H5PageView extends LinearLayout {

    /**
     * Set only by the timer's onFinish and cleared by reset(); taps on the reward box are ignored
     * while it is false.
     */
    private boolean finished = false;
    private TextView rewardText;
    private ProgressBar progressBar;
    private WebView webView;
    private AdInfo adInfo;
    private CountDownTimer countDownTimer;
    /**
     * Builds no children and leaves adInfo unset; only the two-argument constructor produces a
     * working view.
     */
    public H5PageView(Context context) {
        super(context);
    }

    public H5PageView(Context context, AdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
        // init runs after adInfo is assigned because buildLayout and loadUrl both read it.
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The header is added before the WebView so it sits at the top of the vertical order, and
        // the MATCH_PARENT WebView fills the space below it.
        buildLayout(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, layoutParams);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    if (!TextUtils.isEmpty(url) && (url.startsWith(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) || url.startsWith(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) || url.startsWith(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")))) {
                        Intent intent = new Intent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled so pages that rely on scripts and localStorage
        // can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Loading starts here in the constructor, before the view is attached or shown;
        // H5PageController.show() reloads it later.
        webView.loadUrl(adInfo.url);
        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press acts once. Back first steps through the
                // WebView history. When no history is left it sends onClose but still returns
                // false, so the event continues to other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        H5PageView.this.onClose();
                    }
                }
                return false;
            }
        });
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    private void buildLayout(Context context) {
        // The reward variant needs 153dp to fit the reward box placed 60dp from the top; every
        // other type gets a 63dp bar.
        int barLayoutHeight = TextUtils.equals(adInfo.adType, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) ? dp(context, 153) : dp(context, 63);
        LayoutParams barframeLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barLayoutHeight);
        RelativeLayout brandFrame = new RelativeLayout(context);
        brandFrame.setBackgroundColor(Color.parseColor(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
        addView(brandFrame, barframeLayoutParams);
        RelativeLayout.LayoutParams backBtnRelParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backBtnRelParmas.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        backBtnRelParmas.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        backBtnRelParmas.leftMargin = dp(context, 10);
        backBtnRelParmas.topMargin = dp(context, 10);
        ImageView backBtn = new ImageView(context);
        backBtn.setImageResource(R.drawable.paintertop1);
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        brandFrame.addView(backBtn, backBtnRelParmas);
        RelativeLayout.LayoutParams topGuoLaybackRelParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topGuoLaybackRelParmas.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topGuoLaybackRelParmas.topMargin = dp(context, 15);
        TextView topText = new TextView(context);
        topText.setText(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        topText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topText.setTextColor(Color.WHITE);
        topText.setGravity(Gravity.CENTER);
        brandFrame.addView(topText, topGuoLaybackRelParmas);


        // This is the same adType test used for the bar height and in startCountdown. Only this
        // branch creates progressBar and rewardText, so they stay null for other types, and the
        // null checks elsewhere depend on that.
        if (TextUtils.equals(adInfo.adType, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams brandTitleParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            brandTitleParmas.topMargin = dp(context, 60);
            ConstraintLayout rewardBox = new ConstraintLayout(context);
            brandFrame.addView(rewardBox, brandTitleParmas);
            rewardBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 需要判断，没播放完的话 要禁用点击
                    if (finished) {
                        onRewardClick();
                    }
                }
            });
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.rightToRight = ConstraintSet.PARENT_ID;
            layoutParams.rightMargin = dp(context, 10);
            ImageView brandArr = new ImageView(context);
            brandArr.setId(View.generateViewId());
            brandArr.setImageResource(R.drawable.paintertop3);
            rewardBox.addView(brandArr, layoutParams);
            // A width of 0 with both left and right constraints stretches the bar from 40dp inside
            // the parent's left edge to 10dp before the arrow image.
            ConstraintLayout.LayoutParams brandprogressParams = new ConstraintLayout.LayoutParams(0, dp(context, 15));
            brandprogressParams.leftMargin = dp(context, 40);
            brandprogressParams.rightMargin = dp(context, 10);
            brandprogressParams.topToTop = brandArr.getId();
            brandprogressParams.bottomToBottom = brandArr.getId();
            brandprogressParams.rightToLeft = brandArr.getId();
            brandprogressParams.leftToLeft = ConstraintSet.PARENT_ID;
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // The max is in milliseconds to match the timer's progress values, so 15 seconds gives
            // 15000; when countdownSeconds is 0 or less, the ProgressBar keeps its default max.
            if (adInfo.countdownSeconds > 0) {
                progressBar.setMax((int) (adInfo.countdownSeconds * 1000));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.painterprogress1, null));
            rewardBox.addView(progressBar, brandprogressParams);
            ConstraintLayout.LayoutParams rewardTextLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rewardTextLayoutParams.leftToLeft = progressBar.getId();
            rewardTextLayoutParams.rightToRight = progressBar.getId();
            rewardTextLayoutParams.topToBottom = progressBar.getId();
            rewardTextLayoutParams.topMargin = dp(context, 10);
            rewardText = new TextView(context);
            rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rewardText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rewardText.setTextColor(Color.WHITE);
            // Two decrypted pieces are placed around the seconds count; reset() rebuilds the same
            // text.
            rewardText.setText(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adInfo.countdownSeconds + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            rewardBox.addView(rewardText, rewardTextLayoutParams);
        }
    }

    private int dp(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 63dp at density 1.5 is 94.5, plus 0.5 gives 95.0, which
        // truncates to 95.
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Called from H5PageController.show(). It cancels any running timer first so that two timers
     * never tick at once, restores the starting text, then starts a fresh countdown.
     */
    public void reset() {
        finished = false;
        cancelCountdown();
        if (rewardText != null) {
            rewardText.setText(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adInfo.countdownSeconds + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        startCountdown();
    }

    /**
     * Starts only for the reward adType with a positive countdown. It overwrites countDownTimer,
     * which is why reset() cancels the previous timer before calling it.
     */
    void startCountdown() {
        if (adInfo.countdownSeconds > 0 && TextUtils.equals(adInfo.adType, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            // Runs for countdownSeconds*1000 ms and ticks every 50 ms.
            countDownTimer = new CountDownTimer(1000 * adInfo.countdownSeconds, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is the elapsed milliseconds: with 5 seconds and 3200 ms left, 5000
                    // - 3200 = 1800 out of a max of 5000.
                    int progress = (int) (adInfo.countdownSeconds * 1000 - millisUntilFinished);
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public void onFinish() {
                    if (rewardText != null) {
                        rewardText.setText(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    }
                    if (progressBar != null) {
                        // Forces a full bar, because the last tick can land up to 50 ms before the
                        // end.
                        progressBar.setProgress(progressBar.getMax());
                    }
                    // Set before notifying, so taps on the reward box are accepted from this
                    // point.
                    finished = true;
                    onReward();
                }
            }.start();
        }
    }


    /**
     * Package-visible; the private onReward, onClose and onRewardClick helpers forward to it and
     * do nothing while it is null, as after H5PageController.recycle().
     */
    H5Listener listener;


    public void setH5Listener(H5Listener listener) {
        this.listener = listener;
    }

    public interface H5Listener {
        void onReward();

        void onClose();

        void onRewardClick();
    }

    private void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    private void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onRewardClick() {
        if (listener != null) {
            listener.onRewardClick();
        }
    }

    /**
     * Nulling the field makes repeated calls no-ops, and a cancelled CountDownTimer delivers no
     * further onTick or onFinish.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
