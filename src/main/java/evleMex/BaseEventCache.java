package evleMex;

import com.appsflyer.EvveTo_2;
import com.appsflyer.garvoLix_2;
import com.appsflyer.dradaLio_2;
import com.appsflyer.veldaRia_2;

import java.util.List;

public abstract class BaseEventCache implements EventCache {

  protected abstract boolean store(String key, String value);

  @Override
  public void clear() {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""),
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""));
  }

  @Override
  public void saveEvent(String eventData) {
    store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), "" + eventData);
  }

  @Override
  public boolean storeFlag(boolean value) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), "" + value);
  }

  @Override
  public boolean isTracked(String key) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void removeEvent(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void recordImpression(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void recordLoad(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void onRewardedVideoAdClosed(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void recordFailure(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void onInterstitialAdClicked(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void recordShow(String key) {
    store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public void resetKey(String ignored) {
    store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), "");
  }

  @Override
  public void resetValue(String ignored) {
    store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), "");
  }

  @Override
  public void resetAll(String ignored) {
    store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), "");
  }

  @Override
  public boolean storeEvents(List<EvveTo_2> events) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""),
        dradaLio_2.DorviNo().toJson(events));
  }

  @Override
  public boolean storeSessions(List<garvoLix_2> sessions) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""),
        dradaLio_2.DorviNo().toJson(sessions));
  }

  @Override
  public boolean storeRequests(List<EvveTo_2> events) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""),
        dradaLio_2.DorviNo().toJson(events));
  }

  @Override
  public boolean storeResponses(List<veldaRia_2> events) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""),
        dradaLio_2.DorviNo().toJson(events));
  }

  @Override
  public boolean isPending(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean isSent(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean hasError(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean hasDeviceId(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean isExpired(String key) {
    return store(
        SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean isValid(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean hasUserId(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }

  @Override
  public boolean isRetryable(String key) {
    return store(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[] {}, ""), key);
  }
}
