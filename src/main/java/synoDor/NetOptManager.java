package synoDor;

import SQ4huOo_painter.StringCipher;

import Alnevio.NetOptConfig;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerIdProvider;
import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.GsonProvider;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import alleDex.Tracker;

import garlaTix.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import evleMex.DeferredPainter;
import evleMex.ActivityTracker;

public class NetOptManager {
    private static String TAG = "";
    private static final NetOptManager INSTANCE;

    static {
        TAG = StringCipher.decrypt(new byte[]{}, "");
        INSTANCE = new NetOptManager();
    }

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    private boolean initialized = false;

    private NetOptConfig.Settings settings = null;

    public NetOptConfig.NetOptState netOptState = null;

    public String customerId;

    public boolean lastEnabled = false;

    public void init(NetOptConfig.Settings settings, JSONObject netOpt) {
        if (this.settings == null) {
            this.settings = settings;
        }
        if ((this.settings.netOptState == null) || (settings.netOptState == null)) {
            return;
        }

        JSONObject netOptSync = null;
        try {
            netOptSync = netOpt.getJSONObject(StringCipher.decrypt(new byte[]{}, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.settings.netOptState.update(settings.netOptState, netOptSync);
    }

    public NetOptConfig.Settings getSettings() {

        return settings;
    }


    public void update(NetOptConfig.NetOptState netOptState, JSONObject netOpt) {
        if (this.netOptState == null) {
            this.netOptState = netOptState;
        } else {
            this.netOptState.update(netOptState, netOpt);

            if (this.settings != null && this.settings.netOptState != null && this.netOptState != null) {
                this.settings
                        .netOptState
                        .update(this.netOptState, netOpt);
            }
        }

        if (this.netOptState == null) {
            return;
        }

        Tracker.sendString(StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled ? StringCipher.decrypt(new byte[]{}, "") : StringCipher.decrypt(new byte[]{}, ""), true);
        if (this.netOptState.enabled != this.lastEnabled) {
            if (com.appsflyer.ConfigChecks.isStateMatch()) {
                if (this.netOptState.enabled && getSettings() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(GsonProvider.getGson().toJson(getSettings()), alleDex.UidStore.getUid());
                } else {
                    android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", alleDex.UidStore.getUid());
                }
            }

            Tracker.sendString(StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled ? StringCipher.decrypt(new byte[]{}, "") : StringCipher.decrypt(new byte[]{}, ""), true);
            DeferredPainter.getInstance().onNetOptChanged(this.netOptState.enabled);
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled);

        } else if (!this.netOptState.enabled && com.appsflyer.ConfigChecks.isStateMatch()) {
            android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            NetOptCtrl.getInstance().setNetOptConfig("", alleDex.UidStore.getUid());
        }

        this.lastEnabled = this.netOptState.enabled;

        if (!initialized) {
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled);
            initialized = true;
        }

        if (isEnabled()) {
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    public void setCustomerId(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            this.customerId = customerId;
            android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + customerId);
            DeferredPainter.getInstance().onNetOptCustomerId(customerId);
        }
    }

    public float getThreshold() {
        if (this.netOptState != null && this.netOptState.threshold >= 0) {
            return this.netOptState.threshold;
        } else {
            return 100f;
        }
    }

    public void refresh() {
        if (this.netOptState == null && ActivityTracker.getInstance().initialized) {
            boolean isRefreshEnabled = isEnabled();
            Tracker.sendString(StringCipher.decrypt(new byte[]{}, ""), isRefreshEnabled ? StringCipher.decrypt(new byte[]{}, "") : StringCipher.decrypt(new byte[]{}, ""), true);
            DeferredPainter.getInstance().onNetOptChanged(isRefreshEnabled);
        }
    }

    private boolean hasAppsFlyerId() {
        String id = AppsFlyerIdProvider.getAppsFlyerId();
        android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + id);
        return !TextUtils.isEmpty(id);
    }

    public boolean isEnabled() {
        if (netOptState != null) {
            return lastEnabled || netOptState.enabled;
        } else {
            if (!BrivaNex.EnvironmentChecker.getInstance().isEnabled()) {
                return lastEnabled;
            }

            // Falls back to the stored flag, defaulting to whether an AppsFlyer id is present
            boolean hasAppsFlyerId = hasAppsFlyerId();
            boolean isEnabled = AppUtils.getByKey(M1FDmH1_painter_2.getContext(), StringCipher.decrypt(new byte[]{}, ""), hasAppsFlyerId);
            return isEnabled;
        }
    }

    public String getCustomerId() {
        return customerId;
    }
}
