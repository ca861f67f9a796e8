/*
 * Forwards every EventPainter callback to a replaceable delegate and remembers values that most of
 * the boolean callbacks could not deliver, so sendQueued can replay them later. One shared
 * instance comes from getInstance. The delegate starts as LogPainterDelegate, which accepts
 * everything, so nothing is refused until setDelegate installs another painter. When
 * ActivityTracker reports initialized, sendQueued starts the bridge session, reports init success,
 * pushes the bridge's net-opt flag and customer id, then replays each kept value in a fixed order
 * and clears it once accepted; otherwise it reports init failure and keeps everything pending.
 */
package evleMex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

import alleDex.Tracker;

public class DeferredPainter implements EventPainter {

  /**
   * Created eagerly when the class loads, so getInstance never returns null and every caller
   * shares one pending state.
   */
  private static DeferredPainter instance = new DeferredPainter();
  private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
  /**
   * Holds one slot per replayable callback, and each slot keeps only the latest refused value, so
   * a second refusal overwrites the first.
   */
  private final PendingState pending = new PendingState();

  /**
   * Must stay non-null, because every callback dereferences it without a check.
   */
  private EventPainter delegate = new LogPainterDelegate();

  private DeferredPainter() {
  }

  public static DeferredPainter getInstance() {
    return instance;
  }

  /**
   * Only calls made after this point reach the new delegate; values already pending are offered to
   * it the next time sendQueued runs.
   */
  public void setDelegate(EventPainter delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onInitSuccess() {
    delegate.onInitSuccess();
  }

  @Override
  public void onInitFailed(String s) {
    delegate.onInitFailed(s);
  }

  @Override
  public boolean onNetOptChanged(boolean aBool) {
    // Stored on every call, unlike the list and string callbacks below, which store only when the
    // delegate refuses.
    pending.pendingNetOptEnabled = aBool;
    return delegate.onNetOptChanged(aBool);
  }

  @Override
  public boolean onNetOptCustomerId(String s) {
    pending.pendingCustomerId = s;
    return delegate.onNetOptCustomerId(s);
  }

  @Override
  public void onRewardedVideoAdShowed(String s) {
    delegate.onRewardedVideoAdShowed(s);
  }

  @Override
  public void onRewardedVideoAdClosed(String s) {
    delegate.onRewardedVideoAdClosed(s);
  }

  @Override
  public void onRewardedVideoAdClicked(String s) {
    delegate.onRewardedVideoAdClicked(s);
  }

  @Override
  public void onRewardedVideoAdRewarded(String s) {
    delegate.onRewardedVideoAdRewarded(s);
  }

  @Override
  public void onInterstitialAdClicked(String s) {
    delegate.onInterstitialAdClicked(s);
  }

  @Override
  public void onInterstitialAdShowed(String s) {
    delegate.onInterstitialAdShowed(s);
  }

  @Override
  public void onInterstitialAdClosed(String s) {
    delegate.onInterstitialAdClosed(s);
  }

  @Override
  public void onBannerAdClicked(String s) {
    delegate.onBannerAdClicked(s);
  }

  @Override
  public void onBannerAdShowed(String s) {
    delegate.onBannerAdShowed(s);
  }

  @Override
  public void onBannerAdClosed(String s) {
    delegate.onBannerAdClosed(s);
  }

  @Override
  public boolean onInAppProducts(List<ProductInfo> products) {
    // A false return means the delegate did not take the list; the reference is kept, replacing
    // any earlier one, and false goes back to the caller.
    if (!delegate.onInAppProducts(products)) {
      pending.pendingInAppProducts = products;
      return false;
    }
    return true;
  }

  @Override
  public boolean onPurchases(List<PurchaseInfo> purchases) {
    if (!delegate.onPurchases(purchases)) {
      pending.pendingPurchases = purchases;
      return false;
    }
    return true;
  }

  @Override
  public boolean onSubscriptionProducts(List<ProductInfo> products) {
    if (!delegate.onSubscriptionProducts(products)) {
      pending.pendingSubscriptionProducts = products;
      return false;
    }
    return true;
  }

  @Override
  public boolean onSubscriptions(List<SubscriptionInfo> subscriptions) {
    if (!delegate.onSubscriptions(subscriptions)) {
      pending.pendingSubscriptions = subscriptions;
      return false;
    }
    return true;
  }

  @Override
  public boolean PViJksw_painter(String s) {
    if (!delegate.PViJksw_painter(s)) {
      pending.pendingKeyA = s;
      return false;
    }
    return true;
  }

  @Override
  public boolean DujcslL_painter(String s) {
    // A refusal here is not kept, so sendQueued has nothing to replay for this callback;
    // onIconAdEvent and onGSpaceData behave the same way.
    if (!delegate.DujcslL_painter(s)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean hSlfgCa_painter(String s) {
    if (!delegate.hSlfgCa_painter(s)) {
      pending.pendingKeyB = s;
      return false;
    }
    return true;
  }

  @Override
  public boolean rmXGpIb_painter(String s) {
    if (!delegate.rmXGpIb_painter(s)) {
      pending.pendingKeyC = s;
      return false;
    }
    return true;
  }

  @Override
  public boolean mmb4Qgs_painter(String s) {
    if (!delegate.mmb4Qgs_painter(s)) {
      pending.pendingKeyD = s;
      return false;
    }
    return true;
  }

  @Override
  public boolean onAdConfig(String s) {
    if (!delegate.onAdConfig(s)) {
      pending.pendingKeyE = s;
      return false;
    }
    return true;
  }

  @Override
  public boolean onIconAdEvent(String s) {
    if (!delegate.onIconAdEvent(s)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean onGSpaceData(String s) {
    if (!delegate.onGSpaceData(s)) {
      return false;
    }
    return true;
  }

  public void sendQueued() {
    // When this flag is false nothing is replayed, and all pending slots survive for a later call.
    if (ActivityTracker.getInstance().initialized) {
      Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

      LanreNor.PlatformBridge.getInstance().startSession();

      // This is the singleton, the same object, so the call just forwards onInitSuccess to the
      // delegate.
      DeferredPainter.getInstance().onInitSuccess();

      // The flag is read from the bridge, sent to Tracker as one of two decrypted strings, and
      // then passed through onNetOptChanged so the delegate sees it too.
      boolean netOptEnabled = LanreNor.PlatformBridge.getInstance().isNetOptEnabled();
      String retVal = netOptEnabled ? SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
          : SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
      Tracker.sendString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
          retVal, true);
      onNetOptChanged(netOptEnabled);

      String currencyCode = LanreNor.PlatformBridge.getInstance().getNetOptCustomerId();

      // Only sent for a non-empty value
      if (!TextUtils.isEmpty(currencyCode)) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing id skips the delegate
        // call; the id is fetched from the bridge a second time here.
        onNetOptCustomerId(LanreNor.PlatformBridge.getInstance().getNetOptCustomerId());
      }

      // Replay the calls the delegate refused earlier; a call that goes through is not kept
      if (pending.pendingInAppProducts != null) {
        // The replay goes through the public method, so a repeat refusal stores the same list back
        // and the slot stays set; a delegate that returns false twice leaves pendingInAppProducts
        // non-null after this block.
        if (onInAppProducts(pending.pendingInAppProducts)) {
          pending.pendingInAppProducts = null;
        }
      }
      if (pending.pendingPurchases != null) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (onPurchases(pending.pendingPurchases)) {
          pending.pendingPurchases = null;
        }
      }
      if (pending.pendingSubscriptionProducts != null) {
        if (onSubscriptionProducts(pending.pendingSubscriptionProducts)) {
          pending.pendingSubscriptionProducts = null;
        }
      }
      if (pending.pendingSubscriptions != null) {
        if (onSubscriptions(pending.pendingSubscriptions)) {
          pending.pendingSubscriptions = null;
        }
      }
      // The string slots replay in the order A, B, C, D, E, and each check is independent, so one
      // refusal does not stop the ones after it.
      if (pending.pendingKeyA != null) {
        if (PViJksw_painter(pending.pendingKeyA)) {
          pending.pendingKeyA = null;
        }
      }
      if (pending.pendingKeyB != null) {
        if (hSlfgCa_painter(pending.pendingKeyB)) {
          pending.pendingKeyB = null;
        }
      }
      if (pending.pendingKeyC != null) {
        if (rmXGpIb_painter(pending.pendingKeyC)) {
          pending.pendingKeyC = null;
        }
      }
      if (pending.pendingKeyD != null) {
        if (mmb4Qgs_painter(pending.pendingKeyD)) {
          pending.pendingKeyD = null;
        }
      }
      if (pending.pendingKeyE != null) {
        if (onAdConfig(pending.pendingKeyE)) {
          pending.pendingKeyE = null;
        }
      }

    } else {
      // The delegate receives a decrypted failure message, and no pending slot is touched.
      DeferredPainter.getInstance().onInitFailed(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }
  }

  // This is just a struct
  public static class PendingState {
    /**
     * Null means nothing is waiting; sendQueued tests each slot for null before it replays.
     */
    List<ProductInfo> pendingInAppProducts = null;
    List<PurchaseInfo> pendingPurchases = null;
    List<ProductInfo> pendingSubscriptionProducts = null;
    List<SubscriptionInfo> pendingSubscriptions = null;
    String pendingKeyA = null;
    String pendingKeyB = null;
    String pendingKeyC = null;
    String pendingKeyD = null;
    String pendingKeyE = null;

    /**
     * Written by onNetOptChanged and onNetOptCustomerId on every call, not only on refusal.
     */
    boolean pendingNetOptEnabled;
    String pendingCustomerId;

  }
}
