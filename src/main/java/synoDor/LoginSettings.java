package synoDor;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.GsonProvider;

import java.util.Map;

/**
 * 存放主服务器的登录配置 (twin of PeltaVik.ConfigHolder)
 */
public class LoginSettings {
    private static LoginSettings INSTANCE = new LoginSettings();
    private Config config;

    /**
     * 登录返回的配置
     */
    public static class Config {

        @fpDOJT9_painter.JsonName("")
        public String customerId;

        @fpDOJT9_painter.JsonName("")
        public String country;

        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> extras;
    }

    public static LoginSettings getInstance() {
        return INSTANCE;
    }

    public void setConfig(Config config) {
        try {
            this.config = config;
            //存到磁盘
            Context context = M1FDmH1_painter_2.getContext();
            if (TextUtils.isEmpty(garlaTix.AppUtils.getByKey(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ""))) {
                garlaTix.AppUtils.putAndCommitKey(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), config.country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Config getConfig() {
        return config;
    }

    public String getIpCountryCode() {
        if (null != config) {
            return config.country;
        }
        //判断本地的sp
        Context context = M1FDmH1_painter_2.getContext();
        return garlaTix.AppUtils.getByKey(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    public String getExtrasJson() {
        if (config != null && config.extras != null) {
            return GsonProvider.getGson().toJson(config.extras);
        } else {
            return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        }
    }
}
