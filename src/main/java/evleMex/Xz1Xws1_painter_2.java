package evleMex;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.GsonProvider;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public abstract class Xz1Xws1_painter_2 implements EventPainter {

  protected abstract boolean L0uMxTH_painter(String key, String value);

  // The data goes into a script string: escape what would end it or run as script
  protected static String escapeForScript(String data) {
    return String.valueOf(data).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r");
  }

  @Override
  public void onInitSuccess() {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
  }

  @Override
  public void onInitFailed(String eventData) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "" + eventData);
  }

  @Override
  public boolean onNetOptChanged(boolean value) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "" + value);
  }

  @Override
  public boolean onNetOptCustomerId(String key) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdShowed(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdClicked(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdRewarded(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdClosed(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdShowed(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdClicked(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdClosed(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onBannerAdShowed(String ignored) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public void onBannerAdClicked(String ignored) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public void onBannerAdClosed(String ignored) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public boolean onInAppProducts(List<ProductInfo> events) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(events));
  }

  @Override
  public boolean onPurchases(List<PurchaseInfo> sessions) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(sessions));
  }

  @Override
  public boolean onSubscriptionProducts(List<ProductInfo> events) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(events));
  }

  @Override
  public boolean onSubscriptions(List<SubscriptionInfo> events) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(events));
  }

  @Override
  public boolean PViJksw_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean DujcslL_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean hSlfgCa_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean rmXGpIb_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean mmb4Qgs_painter(String key) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean onAdConfig(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean onIconAdEvent(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean onGSpaceData(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }
}
