/*
 * Routes app lifecycle callbacks, SDK setup, remote config lookups, billing calls and startup
 * analytics to one of two parallel backend stacks through a single shared instance. Most public
 * methods ask isPrimaryStack() again on every call and forward to the matching singleton of the
 * chosen stack, so the answer is never cached and a change in it applies from the next call on.
 * The report methods share sendEvent, which builds a JSON payload from an event name, an optional
 * elapsed time and the first-launch flag and hands it to Tracker.sendWrapped. init, track and the
 * report methods do not branch on the stack.
 */
package LanreNor;

import BrivaNex.EventHandler;

import PeldaRel.BillingBridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.CrashReporter;
import com.appsflyer.MaxMediation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alleDex.Tracker;

import org.json.JSONObject;

/**
 * Singleton with a private constructor, so getInstance() is the only way to reach it and every
 * caller shares the same counter and startTime fields.
 */
public class PlatformBridge {

    /**
     * Created once during class initialization, before any getInstance() call can return, so no
     * lazy-creation check is needed.
     */
    private static final PlatformBridge INSTANCE = new PlatformBridge();

    public static PlatformBridge getInstance() { return INSTANCE; }

    private long startTime;
    private int counter;

    private PlatformBridge() {
        startTime = System.currentTimeMillis();
        counter = 0;
    }

    /**
     * Read fresh on each call rather than stored; its result becomes the includeVariant argument
     * of sendEvent.
     */
    private boolean readFlag() {
        return M1FDmH1_painter_2.isFirstLaunch();
    }

    // Duration is only attached when it lies strictly between 0 and two minutes.
    private void sendEvent(String eventName, long duration, boolean includeVariant) {
        // Any exception from building the JSON or from Tracker.sendWrapped is caught here, so a
        // report method never throws to its caller.
        try {
            JSONObject params = new JSONObject();
            params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), eventName);
            // Both bounds are strict: an elapsed time of 45000 ms is attached, while 0, 120000 and
            // the -1 passed by reportStartEvents are all left out of the payload.
            if (duration > 0 && duration < 120000) {
                params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), duration);
            }
            // When the flag is false the key is omitted rather than written as false.
            if (includeVariant) {
                params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), true);
            }
            Tracker.sendWrapped(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), params);
        } catch (Exception e) {
            // The failure is only printed; the caller gets no signal that the event was dropped.
            e.printStackTrace();
        }
    }

    /**
     * Only the referrer tracker is set up here, with no stack check; Tracker itself is set up
     * separately in initSdk.
     */
    public void init(Application app) {
        Zaldelor.ReferrerTracker.getInstance().init(app);
    }

    // Selects which of the two backend stacks every call below is routed to.
    public boolean isPrimaryStack() {
        return com.appsflyer.ConfigChecks.isPlatformMatch();
    }

    /**
     * Only the billing manager of the chosen stack is given the activity; the other stack never
     * sees it.
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isPrimaryStack()) {
            BrivaNex.PurchaseManager.getInstance().setup(activity);
        } else {
            SolteRa.BillingManager.getInstance().attach(activity);
        }
    }

    /**
     * Each branch first posts its stack's event on its own bus, then notifies CrashReporter,
     * AdjustWrapper, MaxMediation and its billing manager; only the primary branch also calls
     * BillingBridge.onResume.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (isPrimaryStack()) {
            BelnoLix.EventBus.getInstance().post(BelnoLix.Event.rQxGNap_painter, null);
            CrashReporter.onResume(activity);
            com.appsflyer.AdjustWrapper.onResume();
            BillingBridge.onResume(activity);
            MaxMediation.onResume(activity);
            BrivaNex.PurchaseManager.getInstance().onResume(activity);
        } else {
            pelteTor.EventBus.getInstance().publish(pelteTor.Event.bQbvuyb_painter, null);
            CrashReporter.onResume(activity);
            com.appsflyer.AdjustWrapper.onResume();
            MaxMediation.onResume(activity);
            SolteRa.BillingManager.getInstance().onResume(activity);
        }
    }

    /**
     * Mirrors onActivityResumed in the same order, but neither branch notifies BillingBridge on
     * pause.
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (isPrimaryStack()) {
            BelnoLix.EventBus.getInstance().post(BelnoLix.Event.En7Fc5b_painter, null);
            CrashReporter.onPause(activity);
            com.appsflyer.AdjustWrapper.onPause();
            MaxMediation.onPause(activity);
            BrivaNex.PurchaseManager.getInstance().onPause(activity);
        } else {
            pelteTor.EventBus.getInstance().publish(pelteTor.Event.qnrah3n_painter, null);
            CrashReporter.onPause(activity);
            com.appsflyer.AdjustWrapper.onPause();
            MaxMediation.onPause(activity);
            SolteRa.BillingManager.getInstance().onPause(activity);
        }
    }

    /**
     * Both branches make the same call, so destroy always reaches BillingBridge whichever stack is
     * active.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isPrimaryStack()) {
            BillingBridge.onDestroy(activity);
        } else {
            BillingBridge.onDestroy(activity);
        }
    }

    /**
     * The primary stack uses the one-argument Tracker.init; the other passes an extra string built
     * by the cipher call.
     */
    public void initSdk(Application app) {
        if (isPrimaryStack()) {
            Tracker.init(app);
        } else {
            Tracker.init(app, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Connectivity is read at call time through the context from M1FDmH1_painter_2 and sent as the
     * event payload, so listeners get the state as of this call.
     */
    public void onNetworkChanged() {
        if (isPrimaryStack()) {
            BelnoLix.EventBus.getInstance().post(BelnoLix.Event.YFhw4tm_painter, garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext()));
        } else {
            pelteTor.EventBus.getInstance().publish(pelteTor.Event.yN7XqN4_painter, garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext()));
        }
    }

    public void refresh() {
        if (isPrimaryStack()) {
            synoDor.NetOptManager.getInstance().refresh();
        } else {
            synoDor.NetOptManager.getInstance().refresh();
        }
    }

    /**
     * As with refresh and the other NetOpt getters, both branches query the same NetOptManager, so
     * the result does not depend on isPrimaryStack.
     */
    public boolean isNetOptEnabled() {
        if (isPrimaryStack()) {
            return synoDor.NetOptManager.getInstance().isEnabled();
        } else {
            return synoDor.NetOptManager.getInstance().isEnabled();
        }
    }

    public String getNetOptCustomerId() {
        if (isPrimaryStack()) {
            return synoDor.NetOptManager.getInstance().getCustomerId();
        } else {
            return synoDor.NetOptManager.getInstance().getCustomerId();
        }
    }

    public float getNetOptThreshold() {
        if (isPrimaryStack()) {
            return synoDor.NetOptManager.getInstance().getThreshold();
        } else {
            return synoDor.NetOptManager.getInstance().getThreshold();
        }
    }

    /**
     * The primary stack reads the interval through the generic getFloatConfig, while the other
     * stack has a dedicated getAdInterval.
     */
    public float getAdInterval() {
        if (isPrimaryStack()) {
            return synoDor.ConfigManager.getInstance().getFloatConfig();
        } else {
            return PeltaVik.ConfigManager.getInstance().getAdInterval();
        }
    }

    /**
     * The country code comes from login settings on the primary stack and from the config holder
     * on the other.
     */
    public String getIpCountryCode() {
        if (isPrimaryStack()) {
            return synoDor.LoginSettings.getInstance().getIpCountryCode();
        } else {
            return PeltaVik.ConfigHolder.getInstance().getIpCountryCode();
        }
    }

    /**
     * Each stack keeps its own time sync manager, so the two may return different server times.
     */
    public long getServerTime() {
        if (isPrimaryStack()) {
            return BrivaNex.TimeSyncManager.getInstance().getServerTime();
        } else {
            return SolteRa.TimeSyncManager.getInstance().getServerTime();
        }
    }

    public void pMaxGetConfig(List<Integer> ids) {
        if (isPrimaryStack()) {
            EventHandler.getInstance().pMaxGetConfig(ids);
        } else {
            SolteRa.EventHandler.getInstance().pMaxGetConfig(ids);
        }
    }

    /**
     * Builds the option map and hands it to the map overload, which checks the stack again before
     * forwarding. kind is always stored; setting is stored only when TextUtils.isEmpty is false,
     * so a null or empty setting yields a one-entry map.
     */
    public void pMaxCreate(int id, String kind, String setting) {
        if (isPrimaryStack()) {
            Map<String, String> options = new HashMap<>();
            options.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), kind);
            if (!TextUtils.isEmpty(setting)) {
                options.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), setting);
            }
            pMaxCreate(id, options);
        } else {
            Map<String, String> options = new HashMap<>();
            options.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), kind);
            if (!TextUtils.isEmpty(setting)) {
                options.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), setting);
            }
            pMaxCreate(id, options);
        }
    }

    /**
     * The map is forwarded to the stack's EventHandler as given, with no copy or validation here.
     */
    public void pMaxCreate(int id, Map<String, String> options) {
        if (isPrimaryStack()) {
            EventHandler.getInstance().pMaxCreate(id, options);
        } else {
            SolteRa.EventHandler.getInstance().pMaxCreate(id, options);
        }
    }

    public void stuffCreate(int id, String value) {
        if (isPrimaryStack()) {
            EventHandler.getInstance().stuffCreate(id, value);
        } else {
            SolteRa.EventHandler.getInstance().stuffCreate(id, value);
        }
    }

    public void restorePurchases() {
        if (isPrimaryStack()) {
            EventHandler.getInstance().restorePurchases();
        } else {
            SolteRa.EventHandler.getInstance().restorePurchases();
        }
    }

    public void queryOrder(String placementId) {
        if (isPrimaryStack()) {
            EventHandler.getInstance().queryOrder(placementId);
        } else {
            SolteRa.EventHandler.getInstance().queryOrder(placementId);
        }
    }

    public void updateOrderState(String placementId) {
        if (isPrimaryStack()) {
            EventHandler.getInstance().updateOrderState(placementId);
        } else {
            SolteRa.EventHandler.getInstance().updateOrderState(placementId);
        }
    }

    /**
     * The flag is read once and shared by both events; -1 as duration means neither payload
     * carries a duration key.
     */
    public void reportStartEvents() {
        boolean flag = readFlag();
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), -1L, flag);
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), -1L, flag);
    }

    public void reportConnectStart() {
        // Elapsed time comes from M1FDmH1_painter_2; sendEvent drops it unless it lies strictly
        // between 0 and 120000 ms.
        long elapsed = M1FDmH1_painter_2.getElapsedTime();
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), elapsed, readFlag());
    }

    public void reportConnected() {
        long elapsed = M1FDmH1_painter_2.getElapsedTime();
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), elapsed, readFlag());
    }

    public void reportTrackerStart() {
        long elapsed = M1FDmH1_painter_2.getElapsedTime();
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), elapsed, readFlag());
    }

    /**
     * Besides sending its event, this is the one report method that also increments the shared
     * counter.
     */
    public void reportTrackerConnected() {
        counter++;
        long elapsed = M1FDmH1_painter_2.getElapsedTime();
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), elapsed, readFlag());
    }

    public void reportGameReady() {
        long elapsed = M1FDmH1_painter_2.getElapsedTime();
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), elapsed, readFlag());
    }

    /**
     * Not routed by stack: every call goes to AdSourceTracker with its arguments unchanged.
     */
    public void track(String appkey, boolean isMax, String adClass, String adValue) {
        AdSourceTracker.getInstance().track(appkey, isMax, adClass, adValue);
    }

    /**
     * Each stack has its own Session singleton, and only the chosen one is started.
     */
    public void startSession() {
        if (isPrimaryStack()) {
            velveRix.Session.getInstance().start();
        } else {
            NorviTo.Session.getInstance().start();
        }
    }

    /**
     * The feature name is passed straight to the chosen stack's ConfigManager, which alone decides
     * the answer.
     */
    public boolean getEnableFunc(String funcName) {
        if (isPrimaryStack()) {
            return synoDor.ConfigManager.getInstance().getEnableFunc(funcName);
        } else {
            return PeltaVik.ConfigManager.getInstance().getEnableFunc(funcName);
        }
    }

    /**
     * The default is handed to the stack's ConfigManager rather than applied here, so when it is
     * used depends on that manager.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (isPrimaryStack()) {
            return synoDor.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return PeltaVik.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        }
    }

    /**
     * Same routing as getBooleanValue, with the default likewise left to the stack's
     * ConfigManager.
     */
    public float getNumberValue(String key, float defaultValue) {
        if (isPrimaryStack()) {
            return synoDor.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        } else {
            return PeltaVik.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        }
    }

    /**
     * Same routing as getBooleanValue; the string default is passed through unchanged.
     */
    public String getStringValue(String key, String defaultValue) {
        if (isPrimaryStack()) {
            return synoDor.ConfigManager.getInstance().getStringValue(key, defaultValue);
        } else {
            return PeltaVik.ConfigManager.getInstance().getStringValue(key, defaultValue);
        }
    }

    public boolean isBillingInitSuccess() {
        if (isPrimaryStack()) {
            return BrivaNex.PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return SolteRa.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * On the primary stack the flow starts through the static BillingBridge rather than
     * PurchaseManager, unlike consumeBillingIapPurchase and isBillingInitSuccess.
     */
    public void launchBillingFlow(String productId) {
        if (isPrimaryStack()) {
            BillingBridge.launchBillingFlow(productId);
        } else {
            SolteRa.BillingManager.getInstance().launchBillingFlow(productId);
        }
    }

    /**
     * Consumption goes to the stack's own purchase or billing manager by product id.
     */
    public void consumeBillingIapPurchase(String productId) {
        if (isPrimaryStack()) {
            BrivaNex.PurchaseManager.getInstance().consumeBillingIapPurchase(productId);
        } else {
            SolteRa.BillingManager.getInstance().consumeBillingIapPurchase(productId);
        }
    }

    /**
     * Returns an extras JSON string from login settings on the primary stack or from the config
     * holder on the other, unparsed.
     */
    public String queryDetail() {
        if (isPrimaryStack()) {
            return synoDor.LoginSettings.getInstance().getExtrasJson();
        } else {
            return PeltaVik.ConfigHolder.getInstance().getExtraJson();
        }
    }

    public void reservedOne() {}

    public void reservedTwo() {}

}
