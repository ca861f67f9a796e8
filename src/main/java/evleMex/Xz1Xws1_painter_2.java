package evleMex;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.GsonProvider;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public abstract class Xz1Xws1_painter_2 implements SQ4huOo_painter_2 {

  protected abstract boolean L0uMxTH_painter(String key, String value);

  // The data goes into a script string: escape what would end it or run as script
  protected static String escapeForScript(String data) {
    return String.valueOf(data).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r");
  }

  @Override
  public void b5ipyow_painter() {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
  }

  @Override
  public void YfI1XGc_painter(String eventData) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "" + eventData);
  }

  @Override
  public boolean gbp2btf_painter(boolean value) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "" + value);
  }

  @Override
  public boolean fJdHAWR_painter(String key) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void KTLwRGW_painter(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void lgBjY6b_painter(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void KdHRgdA_painter(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdClosed(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void TNvZ3Ou_painter(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdClicked(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void gIvUXM3_painter(String key) {
    L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public void HngDg9m_painter(String ignored) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public void vQtTe0T_painter(String ignored) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public void vzCKbTU_painter(String ignored) {
    L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), "");
  }

  @Override
  public boolean alleDex(List<ProductInfo> events) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(events));
  }

  @Override
  public boolean wvs6EvF_painter(List<PurchaseInfo> sessions) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(sessions));
  }

  @Override
  public boolean zalriNex(List<ProductInfo> events) {
    return L0uMxTH_painter(
        SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),
        GsonProvider.getGson().toJson(events));
  }

  @Override
  public boolean zenbeVo(List<SubscriptionInfo> events) {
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
  public boolean tN795Gd_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean Fuz5kzc_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }

  @Override
  public boolean Qwnap4g_painter(String key) {
    return L0uMxTH_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""), key);
  }
}
