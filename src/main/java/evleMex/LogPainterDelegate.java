/*
 * Implements every EventPainter callback by writing an error-level log line under a decrypted tag,
 * except onGSpaceData, and returns true from every callback that returns a value. Because nothing
 * is ever refused, DeferredPainter queues nothing for replay while this class is its delegate,
 * which is its starting state.
 */
package evleMex;

import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public class LogPainterDelegate implements EventPainter {

  /**
   * Static and non-final, so one tag is shared by all instances and read on every log call.
   */
  private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

  @Override
  public void onInitSuccess() {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public void onInitFailed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public boolean onNetOptChanged(boolean aBool) {
    // The boolean is appended to the fixed text, so the log line ends in true or false.
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + aBool);
    return true;
  }

  @Override
  public boolean onNetOptCustomerId(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
    return true;
  }

  @Override
  public void onRewardedVideoAdShowed(String s) {
    // The string is appended; if s is null, concatenation prints "null" instead of throwing.
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onRewardedVideoAdClosed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onRewardedVideoAdClicked(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onRewardedVideoAdRewarded(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onInterstitialAdClicked(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onInterstitialAdShowed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onInterstitialAdClosed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onBannerAdClicked(String s) {
    // Unlike the rewarded and interstitial callbacks, the banner callbacks log only the fixed text
    // and ignore s.
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public void onBannerAdShowed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public void onBannerAdClosed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public boolean onInAppProducts(List<ProductInfo> products) {
    // Only the fixed text is logged and the list is never read, so a null or empty list is
    // accepted the same way.
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean onPurchases(List<PurchaseInfo> purchases) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean onSubscriptionProducts(List<ProductInfo> products) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean onSubscriptions(List<SubscriptionInfo> subscriptions) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean PViJksw_painter(String s) {
    // The argument is ignored, and because this returns true, DeferredPainter never fills
    // pendingKeyA while this class is the delegate.
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean DujcslL_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean hSlfgCa_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean rmXGpIb_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean mmb4Qgs_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean onAdConfig(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean onIconAdEvent(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  /**
   * The only callback here that writes no log line; it accepts any value without logging.
   */
  @Override
  public boolean onGSpaceData(String s) {
    // always return true
    return true;
  }
}
