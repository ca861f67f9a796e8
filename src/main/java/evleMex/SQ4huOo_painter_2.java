package evleMex;

import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseInfo;
import com.appsflyer.SubscriptionInfo;

import java.util.List;

public interface SQ4huOo_painter_2 {
    boolean rmXGpIb_painter(String key);

    boolean Fuz5kzc_painter(String key);

    void HngDg9m_painter(String value);

    void vQtTe0T_painter(String key);

    void vzCKbTU_painter(String key);

    boolean PViJksw_painter(String key);

    boolean DujcslL_painter(String key);

    void KdHRgdA_painter(String key);

    void onRewardedVideoAdClosed(String key);

    boolean zalriNex(List<ProductInfo> events);

    boolean hSlfgCa_painter(String key);

    boolean tN795Gd_painter(String key);

    void TNvZ3Ou_painter(String key);

    void YfI1XGc_painter(String eventData);

    void b5ipyow_painter();

    boolean fJdHAWR_painter(String key);

    void gIvUXM3_painter(String key);

    boolean gbp2btf_painter(boolean value);

    boolean mmb4Qgs_painter(String key);

    void onInterstitialAdClicked(String key);

    void lgBjY6b_painter(String key);

    boolean alleDex(List<ProductInfo> events);

    boolean zenbeVo(List<SubscriptionInfo> events);

    void KTLwRGW_painter(String key);

    boolean Qwnap4g_painter(String key);

    boolean wvs6EvF_painter(List<PurchaseInfo> sessions);
}
