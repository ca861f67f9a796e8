/*
 * Holds the player configuration taken from a login reply, falling back to a copy saved on disk,
 * and passes its parts to other modules. apply stores the reply's config in memory and loads it
 * from file if memory is still empty. It then builds per-event multipliers for AdjustWrapper and
 * hands extras, SDK priorities, icon ads, interstitial priorities and icon preloads as JSON to
 * SettingsStore and AdManager. saveFromJson writes a nested config object to a file that
 * loadConfig reads back through getConfig. The typed value getters also go through getConfig, so
 * they can trigger that file load.
 */
package PeltaVik;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.GsonProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import lansaRen.LoginReply;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private Alnevio.PlayerConfig.Config config = null;
    private String lastKey = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The response must not be null. A reply without data leaves the stored config untouched.
     */
    public void apply(LoginReply response) {
        //data为null不处理
        if (response.data == null) {
            return;
        }

        /**
         * 存入内存
         */
        if (null != response.data.config) {
            // A reply whose config is null keeps the previous in-memory config instead of clearing
            // it.
            config = response.data.config;
        }
        //内存中没有时从磁盘加载
        getConfig();
        /**
         * 匹配上报倍数
         */
        try {
            // A config without a version counts as absent, both here and in the module hand-off
            // below.
            if (this.config != null && this.config.version != null) {
                // If eventTokens or one of its inner maps is null, the exception is swallowed and
                // no multipliers are set. The module hand-off below still runs.
                Iterator<Map.Entry<String, Map<String, String>>> iterator = this.config.eventTokens.entrySet().iterator();
                Map<String, String> multiply = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> multiplier = iterator.next();
                    // Each event name maps to one field of its inner map, or to null if that field
                    // is missing. Example: an event "purchase" whose inner map holds "2" in that
                    // field yields {purchase=2}.
                    multiply.put(multiplier.getKey(), multiplier.getValue().get(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
                }
                if (!multiply.isEmpty()) {
                    com.appsflyer.AdjustWrapper.setEventParams(multiply);
                }
            }
        } catch (Exception e) {
        }

        //把各项配置以json形式交给对应模块
        if (this.config != null && this.config.version != null) {
            // Missing or empty extras still reach SettingsStore, through saveValuesForce with an
            // empty string. The ad sections below are only logged when empty.
            if (this.config.extras != null && !this.config.extras.isEmpty()) {
                DorviNo.SettingsStore.getInstance().saveValues(GsonProvider.getGson().toJson(this.config.extras));
            } else {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                DorviNo.SettingsStore.getInstance().saveValuesForce("");
            }
            if (this.config.sdkPriorities != null && !this.config.sdkPriorities.isEmpty()) {
                RenbeDor.AdManager.getInstance().setSdkPriority(GsonProvider.getGson().toJson(this.config.sdkPriorities));
            } else {
                //若value不为空就保存
                if (this.config.defaultSdkPriorities != null && !this.config.defaultSdkPriorities.isEmpty()) {
                    RenbeDor.AdManager.getInstance().setSdkPriority((GsonProvider.getGson().toJson(this.config.defaultSdkPriorities)));
                } else {
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                }

            }
            // Each of the remaining ad sections is passed on only when it is non-empty.
            if (this.config.iconAds != null && !this.config.iconAds.isEmpty()) {
                RenbeDor.AdManager.getInstance().setIconAdConfig(GsonProvider.getGson().toJson(this.config.iconAds));
            } else {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
            if (this.config.interstitialPriorities != null && !this.config.interstitialPriorities.isEmpty()) {
                RenbeDor.AdManager.getInstance().setInterstitialPriority(GsonProvider.getGson().toJson(this.config.interstitialPriorities));
            } else {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
            if (this.config.iconPreloads != null && !this.config.iconPreloads.isEmpty()) {
                RenbeDor.AdManager.getInstance().preloadIconAd(GsonProvider.getGson().toJson(this.config.iconPreloads));
            } else {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }

        } else {
            // Without a versioned config, nothing is handed to any module.
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * 从json字符串中取出配置并写入文件
     *
     * @param json
     */
    public void saveFromJson(String json) {
        try {
            // A missing outer object throws here and is caught by the outer handler. Failures
            // inside the nested object are caught by the inner handler. In either case nothing is
            // written.
            JSONObject jsonObject = new JSONObject(json).getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            try {
                //取出里面的配置对象，写入磁盘
                if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    JSONObject configObj = jsonObject.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    //只有该字段不为空时才写入
                    if (configObj.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) && !TextUtils.isEmpty(configObj.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")))) {
                        // The whole config object is saved, not just the field checked above.
                        String config = configObj.toString();
                        if (!TextUtils.isEmpty(config)) {
                            garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), config, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Alnevio.PlayerConfig.Config getConfig() {
        // A null result from loadConfig leaves config null, so the file is read again on the next
        // call.
        if (null == config) {
            //从文件夹里面搜索，看是否存在config保存
            Alnevio.PlayerConfig.Config c = loadConfig();
            config = c;
        }
        return this.config;
    }

    public float getAdInterval() {
        try {
            // This reads the field directly without calling getConfig. Until apply or getConfig
            // has run, it returns 0 even when a saved file exists.
            if (config != null && config.adInterval != null) {
                return config.adInterval.value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0f;
    }

    /**
     * 去文件夹里面搜索配置
     */
    private Alnevio.PlayerConfig.Config loadConfig() {
        String path = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        String json = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(), path, true);
        if (!TextUtils.isEmpty(json)) {
            // If the file content is not valid JSON for Config, fromJson throws, and nothing in
            // this method catches it.
            Alnevio.PlayerConfig.Config config = GsonProvider.getGson().fromJson(json, Alnevio.PlayerConfig.Config.class);
            // A parsed config without a version is discarded, matching the version check in apply.
            if (config != null && config.version != null) {
                return config;
            }
        }
        return null;
    }

    /**
     * 代表是否为开启功能，只在value=true/false下生效,其他情况默认关闭
     *
     * @param key
     */
    public boolean getEnableFunc(String key) {
        // A missing key or an unreadable value means the function is off.
        return getBooleanValue(key, false);
    }

    /**
     * 取value值为true/false
     *
     * @param key
     * @param defaultValue
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        Map<String, Object> value = null;
        Alnevio.PlayerConfig.Config config = getConfig();
        if (config != null && config.values != null) {
            value = config.values;
        }
        if (null != value && value.containsKey(key)) {
            String booleanValue = value.get(key).toString();
            try {
                // a word other than true or false (such as 1) goes to the numeric reading below
                if (!Boolean.parseBoolean(booleanValue) && !Boolean.FALSE.toString().equalsIgnoreCase(booleanValue)) {
                    throw new IllegalArgumentException(booleanValue);
                }
                // Reaching this line means the text is "true" or "false" in any letter case, since
                // parseBoolean ignores case. So "TRUE" gives true and "False" gives false.
                return Boolean.parseBoolean(booleanValue);
            } catch (Exception e) {
                e.printStackTrace();
                //尝试取1:true 其他返回默认值
                try {
                    // Example: "1" or "1.0" gives true. Any other number, such as "0" or "2", and
                    // any non-numeric text such as "yes" fall through to defaultValue.
                    double doubleValue = Double.parseDouble(booleanValue);
                    if (doubleValue == 1.0d) {
                        return true;
                    }
                } catch (Exception doubleException) {
                    doubleException.printStackTrace();
                }
            }
        } else {
            // The key is appended to the log message so a missing entry can be identified.
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * 取value的值为数字
     *
     * @param key          name
     * @param defaultValue 找不到时的默认值
     */
    public float getNumberValue(String key, float defaultValue) {
        Map<String, Object> value = null;
        Alnevio.PlayerConfig.Config config = getConfig();
        if (config != null && config.values != null) {
            value = config.values;
        }
        if (null != value && value.containsKey(key)) {
            String number = value.get(key).toString();
            try {
                // Example: a value held as 3.0 becomes the text "3.0" and parses to 3.0f.
                // Non-numeric text returns defaultValue.
                return Float.parseFloat(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * 取String类型
     *
     * @param key
     * @param defaultValue
     */
    public String getStringValue(String key, String defaultValue) {
        Map<String, Object> value = null;
        Alnevio.PlayerConfig.Config config = getConfig();
        if (config != null && config.values != null) {
            value = config.values;
        }
        if (null != value && value.containsKey(key)) {
            try {
                // Any stored type is returned through its toString form. A key mapped to null
                // throws inside this try, so defaultValue is returned.
                String v = value.get(key).toString();
                return v;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    public Map<String, Object> getValueMap() {
        // valueMap is preferred over fallbackValueMap. The result is null when there is no config
        // or both maps are null.
        if (getConfig() != null) {
            if (getConfig().valueMap != null) {
                return getConfig().valueMap;
            } else if (getConfig().fallbackValueMap != null) {
                return getConfig().fallbackValueMap;
            }
        }
        return null;
    }
}
