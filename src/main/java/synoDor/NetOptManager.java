package synoDor;

import SQ4huOo_painter.StringCipher;

import Alnevio.SdkConfig;

import BrivaNex.AppState;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerIdProvider;
import com.appsflyer.ContextProvider;
import com.appsflyer.GsonProvider;
import com.appsflyer.NetOptSupport;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import alleDex.Tracker;

import garlaTix.PrefsWriter;
import garlaTix.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

import evleMex.AdTracker;
import evleMex.RemoteConfig;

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

    private SdkConfig.Settings settings = null;

    public SdkConfig.NetOptState netOptState = null;

    public String customerId;

    public boolean lastEnabled = false;

    public void init(SdkConfig.Settings settings, JSONObject netOpt) {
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

    public SdkConfig.Settings getSettings() {

        return settings;
    }


    public void update(SdkConfig.NetOptState netOptState, JSONObject netOpt) {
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

        Tracker.track(StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled ? StringCipher.decrypt(new byte[]{}, "") : StringCipher.decrypt(new byte[]{}, ""), true);
        if (this.netOptState.enabled != this.lastEnabled) {
            if (NetOptSupport.isAvailable()) {
                if (this.netOptState.enabled && NetOptHolder.getInstance().getConfig() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(GsonProvider.getGson().toJson(NetOptHolder.getInstance().getConfig()), AppInfo.getInstance().getUid());
                } else {
                    android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", AppInfo.getInstance().getUid());
                }
            }

            Tracker.track(StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled ? StringCipher.decrypt(new byte[]{}, "") : StringCipher.decrypt(new byte[]{}, ""), true);
            AdTracker.getInstance().setNetOptEnabled(this.netOptState.enabled);
            SharedPrefsUtil.putAndCommitKey(ContextProvider.getContext(), StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled);

        } else if (!this.netOptState.enabled && NetOptSupport.isAvailable()) {
            android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            NetOptCtrl.getInstance().setNetOptConfig("", AppInfo.getInstance().getUid());
        }

        this.lastEnabled = this.netOptState.enabled;

        if (!initialized) {
            SharedPrefsUtil.putAndCommitKey(ContextProvider.getContext(), StringCipher.decrypt(new byte[]{}, ""), this.netOptState.enabled);
            initialized = true;
        }

        if (isEnabled()) {
            PrefsWriter.put(ContextProvider.getContext(), StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    public void setCustomerId(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            this.customerId = customerId;
            android.util.Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + customerId);
            AdTracker.getInstance().setCustomerId(customerId);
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
        if (this.netOptState == null && RemoteConfig.getInstance().enabled) {
            boolean isRefreshEnabled = isEnabled();
            Tracker.track(StringCipher.decrypt(new byte[]{}, ""), isRefreshEnabled ? StringCipher.decrypt(new byte[]{}, "") : StringCipher.decrypt(new byte[]{}, ""), true);
            AdTracker.getInstance().setNetOptEnabled(isRefreshEnabled);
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
            if (!AppState.getInstance().isEnabled()) {
                return lastEnabled;
            }

            // Falls back to the stored flag, defaulting to whether an AppsFlyer id is present
            boolean hasAppsFlyerId = hasAppsFlyerId();
            boolean isEnabled = SharedPrefsUtil.getByKey(ContextProvider.getContext(), StringCipher.decrypt(new byte[]{}, ""), hasAppsFlyerId);
            return isEnabled;
        }
    }

    public String getCustomerId() {
        return customerId;
    }
}
