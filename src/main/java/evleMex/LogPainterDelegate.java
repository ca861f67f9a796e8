package evleMex;

import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public class LogPainterDelegate implements SQ4huOo_painter_2 {

  private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

  @Override
  public void b5ipyow_painter() {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public void YfI1XGc_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public boolean gbp2btf_painter(boolean aBool) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + aBool);
    return true;
  }

  @Override
  public boolean fJdHAWR_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
    return true;
  }

  @Override
  public void KTLwRGW_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onRewardedVideoAdClosed(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void lgBjY6b_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void KdHRgdA_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void onInterstitialAdClicked(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void TNvZ3Ou_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void gIvUXM3_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + s);
  }

  @Override
  public void vQtTe0T_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public void HngDg9m_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public void vzCKbTU_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  @Override
  public boolean alleDex(List<ProductInfo> events) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean wvs6EvF_painter(List<PurchaseInfo> list) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean zalriNex(List<ProductInfo> purchases) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean zenbeVo(List<SubscriptionInfo> records) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    return true;
  }

  @Override
  public boolean PViJksw_painter(String s) {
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
  public boolean tN795Gd_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean Fuz5kzc_painter(String s) {
    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    // always return true
    return true;
  }

  @Override
  public boolean Qwnap4g_painter(String s) {
    // always return true
    return true;
  }
}
