package evleMex;

import com.appsflyer.EvveTo_2;
import com.appsflyer.garvoLix_2;
import com.appsflyer.veldaRia_2;

import java.util.List;

public interface EventCache {
    boolean hasDeviceId(String key);

    boolean hasUserId(String key);

    void resetKey(String value);

    void resetValue(String key);

    void resetAll(String key);

    boolean isPending(String key);

    boolean isSent(String key);

    void recordLoad(String key);

    void onRewardedVideoAdClosed(String key);

    boolean storeRequests(List<EvveTo_2> events);

    boolean hasError(String key);

    boolean isValid(String key);

    void recordFailure(String key);

    void saveEvent(String eventData);

    void clear();

    boolean isTracked(String key);

    void recordShow(String key);

    boolean storeFlag(boolean value);

    boolean isExpired(String key);

    void onInterstitialAdClicked(String key);

    void recordImpression(String key);

    boolean storeEvents(List<EvveTo_2> events);

    boolean storeResponses(List<veldaRia_2> events);

    void removeEvent(String key);

    boolean isRetryable(String key);

    boolean storeSessions(List<garvoLix_2> sessions);
}
