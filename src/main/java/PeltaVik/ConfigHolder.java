/*
 * Keeps the login reply's data in one process-wide instance and serves the uid, token, country
 * code, social settings and extras from it, with fallbacks when nothing is set. setConfig stores
 * the data in memory and also writes the country value to preferences, but only while that
 * preference is still empty, so the first country seen persists. getIpCountryCode reads that
 * preference when no data is in memory.
 */
package PeltaVik;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.GsonProvider;

import lansaRen.LoginReply;

/**
 * 存放配置信息
 */
public class ConfigHolder {
    private static ConfigHolder INSTANCE = new ConfigHolder();
    private LoginReply.Data config;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setConfig(LoginReply.Data config) {
        try {
            this.config = config;
            //存到磁盘
            Context context = M1FDmH1_painter_2.getContext();
            // Because the write happens only while the preference is empty, a later login with
            // another country leaves the saved value unchanged. The field above is already
            // assigned before anything here can throw.
            if (TextUtils.isEmpty(garlaTix.AppUtils.getByKey(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ""))) {
                garlaTix.AppUtils.putAndCommitKey(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), config.country.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginReply.Data getConfig() {
        return config;
    }

    public long getUid() {
        // Before setConfig has run, the uid is 0 and the token is an empty string.
        return config != null ? getConfig().uid : 0;
    }

    public String getToken() {
        return config != null ? getConfig().token : "";
    }

    public String getIpCountryCode() {
        if (null != config) {
            return config.country.value;
        }
        //判断本地的sp
        Context context = M1FDmH1_painter_2.getContext();
        // With no in-memory data, the country comes from the value persisted by an earlier
        // setConfig, or an empty string if none was ever written.
        return garlaTix.AppUtils.getByKey(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    public LoginReply.Social getSettings() {
        if (null != config && null != config.social) {
            return config.social;
        } else {
            return null;
        }
    }

    public String getExtraJson() {
        if (config != null && config.extras != null) {
            // The extras are serialized again on every call.
            return GsonProvider.getGson().toJson(config.extras);
        } else {
            return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        }
    }
}
