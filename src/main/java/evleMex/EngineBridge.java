package evleMex;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.GsonProvider;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public abstract class EngineBridge implements EventPainter {

  protected abstract boolean sendEvent(String key, String value);

  // The data goes into a script string: escape what would end it or run as script
  protected static String escapeForScript(String data) {
    return String.valueOf(data).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r");
  }

  @Override
  public void onInitSuccess() {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
  }

  @Override
  public void onInitFailed(String eventData) {
    sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "" + eventData);
  }

  @Override
  public boolean onNetOptChanged(boolean value) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "" + value);
  }

  @Override
  public boolean onNetOptCustomerId(String key) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdShowed(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdClicked(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdRewarded(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdClosed(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdShowed(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdClicked(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdClosed(String key) {
    sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onBannerAdShowed(String ignored) {
    sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public void onBannerAdClicked(String ignored) {
    sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public void onBannerAdClosed(String ignored) {
    sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public boolean onInAppProducts(List<ProductInfo> products) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(products));
  }

  @Override
  public boolean onPurchases(List<PurchaseInfo> purchases) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(purchases));
  }

  @Override
  public boolean onSubscriptionProducts(List<ProductInfo> products) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(products));
  }

  @Override
  public boolean onSubscriptions(List<SubscriptionInfo> subscriptions) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(subscriptions));
  }

  @Override
  public boolean PViJksw_painter(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean DujcslL_painter(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean hSlfgCa_painter(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean rmXGpIb_painter(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean mmb4Qgs_painter(String key) {
    return sendEvent(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean onAdConfig(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean onIconAdEvent(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean onGSpaceData(String key) {
    return sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }
}
