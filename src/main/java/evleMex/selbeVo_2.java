package evleMex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

import alleDex.EllaDex_2;

public class selbeVo_2 implements SQ4huOo_painter_2 {

  private static selbeVo_2 instance = new selbeVo_2();
  private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
  private final PendingState pending = new PendingState();

  private SQ4huOo_painter_2 delegate = new LogPainterDelegate();

  private selbeVo_2() {
  }

  public static selbeVo_2 g7ENvgi_painter() {
    return instance;
  }

  public void SQ4huOo_painter(SQ4huOo_painter_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void b5ipyow_painter() {
    delegate.b5ipyow_painter();
  }

  @Override
  public void YfI1XGc_painter(String s) {
    delegate.YfI1XGc_painter(s);
  }

  @Override
  public boolean gbp2btf_painter(boolean aBool) {
    pending.pendingFlag = aBool;
    return delegate.gbp2btf_painter(aBool);
  }

  @Override
  public boolean fJdHAWR_painter(String s) {
    pending.pendingString = s;
    return delegate.fJdHAWR_painter(s);
  }

  @Override
  public void KTLwRGW_painter(String s) {
    delegate.KTLwRGW_painter(s);
  }

  @Override
  public void onRewardedVideoAdClosed(String s) {
    delegate.onRewardedVideoAdClosed(s);
  }

  @Override
  public void lgBjY6b_painter(String s) {
    delegate.lgBjY6b_painter(s);
  }

  @Override
  public void KdHRgdA_painter(String s) {
    delegate.KdHRgdA_painter(s);
  }

  @Override
  public void onInterstitialAdClicked(String s) {
    delegate.onInterstitialAdClicked(s);
  }

  @Override
  public void TNvZ3Ou_painter(String s) {
    delegate.TNvZ3Ou_painter(s);
  }

  @Override
  public void gIvUXM3_painter(String s) {
    delegate.gIvUXM3_painter(s);
  }

  @Override
  public void vQtTe0T_painter(String s) {
    delegate.vQtTe0T_painter(s);
  }

  @Override
  public void HngDg9m_painter(String s) {
    delegate.HngDg9m_painter(s);
  }

  @Override
  public void vzCKbTU_painter(String s) {
    delegate.vzCKbTU_painter(s);
  }

  @Override
  public boolean alleDex(List<ProductInfo> events) {
    if (!delegate.alleDex(events)) {
      pending.pendingEvents = events;
      return false;
    }
    return true;
  }

  @Override
  public boolean wvs6EvF_painter(List<PurchaseInfo> list) {
    if (!delegate.wvs6EvF_painter(list)) {
      pending.pendingTokens = list;
      return false;
    }
    return true;
  }

  @Override
  public boolean zalriNex(List<ProductInfo> purchases) {
    if (!delegate.zalriNex(purchases)) {
      pending.pendingPurchases = purchases;
      return false;
    }
    return true;
  }

  @Override
  public boolean zenbeVo(List<SubscriptionInfo> records) {
    if (!delegate.zenbeVo(records)) {
      pending.pendingRecords = records;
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
  public boolean tN795Gd_painter(String s) {
    if (!delegate.tN795Gd_painter(s)) {
      pending.pendingKeyE = s;
      return false;
    }
    return true;
  }

  @Override
  public boolean Fuz5kzc_painter(String s) {
    if (!delegate.Fuz5kzc_painter(s)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean Qwnap4g_painter(String s) {
    if (!delegate.Qwnap4g_painter(s)) {
      return false;
    }
    return true;
  }

  public void e8Y9ikQ_painter() {
    if (zendeRio_2.Kr6qAKI_painter().ekUaOPG_painter) {
      Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

      LanreNor.RenbeDor_2.KkLMjxZ_painter().r3Lmghy_painter();

      selbeVo_2.g7ENvgi_painter().b5ipyow_painter();

      boolean firstLaunch = LanreNor.RenbeDor_2.KkLMjxZ_painter().LiSAbNy_painter();
      String retVal = firstLaunch ? SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
          : SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
      EllaDex_2.SQ4huOo_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
          retVal, true);
      gbp2btf_painter(firstLaunch);

      String currencyCode = LanreNor.RenbeDor_2.KkLMjxZ_painter().GzVwuYR_painter();

      // Only sent for a non-empty value
      if (!TextUtils.isEmpty(currencyCode)) {
        fJdHAWR_painter(LanreNor.RenbeDor_2.KkLMjxZ_painter().GzVwuYR_painter());
      }

      // Replay the calls the delegate refused earlier; a call that goes through is not kept
      if (pending.pendingEvents != null) {
        if (alleDex(pending.pendingEvents)) {
          pending.pendingEvents = null;
        }
      }
      if (pending.pendingTokens != null) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (wvs6EvF_painter(pending.pendingTokens)) {
          pending.pendingTokens = null;
        }
      }
      if (pending.pendingPurchases != null) {
        if (zalriNex(pending.pendingPurchases)) {
          pending.pendingPurchases = null;
        }
      }
      if (pending.pendingRecords != null) {
        if (zenbeVo(pending.pendingRecords)) {
          pending.pendingRecords = null;
        }
      }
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
        if (tN795Gd_painter(pending.pendingKeyE)) {
          pending.pendingKeyE = null;
        }
      }

    } else {
      selbeVo_2.g7ENvgi_painter().YfI1XGc_painter(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }
  }

  // This is just a struct
  public static class PendingState {
    List<ProductInfo> pendingEvents = null;
    List<PurchaseInfo> pendingTokens = null;
    List<ProductInfo> pendingPurchases = null;
    List<SubscriptionInfo> pendingRecords = null;
    String pendingKeyA = null;
    String pendingKeyB = null;
    String pendingKeyC = null;
    String pendingKeyD = null;
    String pendingKeyE = null;

    boolean pendingFlag;
    String pendingString;

  }
}
