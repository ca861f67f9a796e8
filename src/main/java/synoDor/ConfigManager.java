/*
 * Holds app configuration in a single shared instance. update takes a login response, keeps its
 * config and key config in memory, inflates the key from Base64, and passes parts of the config on
 * to a settings store, an event-parameter setter and an ad manager. saveJson writes chosen parts
 * of a raw JSON reply to local files through AppUtils.saveFile. The getters fill the config from a
 * file when no config is held, then read typed values from its values map. When a key is absent or
 * its value cannot be parsed, they return the caller's default.
 */
package synoDor;

import Alnevio.LoginResponse;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.GsonProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 配置管理类
 * 负责配置的更新、缓存和读取
 */
public class ConfigManager {
    /**
     * Set once in the static block below and used by every log call in this class.
     */
    private static String TAG = "";

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Created eagerly, so the fields below start empty: no config, no key config and an empty
     * decoded key.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * Replaced only when a login response carries a config. Otherwise the earlier one is kept, or
     * getConfigResponse fills it from a file.
     */
    private Alnevio.PlayerConfig.ConfigResponse configResponse = null;
    /**
     * Kept across updates and replaced only by a key config whose hash and key are both non-empty.
     */
    private LoginResponse.KeyConfig cachedConfig = null;
    /**
     * Keeps its previous value when inflating the key yields an empty string.
     */
    private String decodedKey = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * originResponse itself must be non-null. A null data returns early, so no state changes and
     * nothing is passed on. Each section is checked on its own, so an update that carries only a
     * key config keeps the earlier config.
     */
    public void update(LoginResponse originResponse){
        if (originResponse.data == null) {
            return;
        }
        if ((originResponse.data).config != null) {
            // Pairs the config with its hash, the same shape loadConfigResponse parses from file.
            Alnevio.PlayerConfig.ConfigResponse config = new Alnevio.PlayerConfig.ConfigResponse();
            config.config = (originResponse.data).config;
            config.hash = (originResponse.data).configHash;
            configResponse = config;
        }

        // 更新缓存配置
        if (originResponse.data.keyConfig != null &&
            !TextUtils.isEmpty(originResponse.data.keyConfig.hash) &&
            !TextUtils.isEmpty(originResponse.data.keyConfig.key)) {
            cachedConfig = originResponse.data.keyConfig;
        }

        // 转换并存储key
        if (cachedConfig != null && !TextUtils.isEmpty(cachedConfig.key)) {
            String decoded = garlaTix.AppUtils.inflateFromBase64(cachedConfig.key);
            if (!TextUtils.isEmpty(decoded)) {
                decodedKey = decoded;

                // The decoded key is written to the log only in debuggable builds.
                if (garlaTix.AppInfo.isDebuggable(M1FDmH1_painter_2.getContext())) {
                    Log.v(TAG, decodedKey);
                }
            }
        }

        // Called for its side effect. When no config arrived in this or any earlier update, it
        // loads one from file so the steps below still see a config.
        getConfigResponse();
        if (configResponse != null &&
                configResponse.config != null &&
                configResponse.config.extras != null &&
                !configResponse.config.extras.isEmpty()) {
            DorviNo.SettingsStore.getInstance().saveValues(GsonProvider.getGson().toJson(configResponse.config.extras));
        } else {
            Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            // Without extras, the store is written with an empty string by force, so settings from
            // an earlier config do not remain.
            DorviNo.SettingsStore.getInstance().saveValuesForce("");
        }
        if (configResponse != null &&
                configResponse.config != null &&
                configResponse.config.eventTokens != null &&
                !configResponse.config.eventTokens.isEmpty()){
            // Flattens each event's inner map to the single value under one fixed inner key. For
            // example, {a: {k: x}} becomes {a: x}, and an inner map without that key gives a null
            // value. An exception, such as one from a null inner map, drops the whole result
            // silently, and no params are set.
            try{
                // 创建一个Iterator来遍历map
                Iterator<Map.Entry<String, Map<String, String>>> iterator = configResponse.config.eventTokens.entrySet().iterator();
                // 创建一个新的HashMap来存储结果
                Map<String, String> resultMap = new HashMap<>();
                // 遍历map
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    String newValueMapKey = entry.getKey();
                    Map<String, String> newValueMap = entry.getValue();
                    String value = newValueMap.get(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // 存储结果
                    resultMap.put(newValueMapKey, value);
                }
                if (!resultMap.isEmpty()){
                    com.appsflyer.AdjustWrapper.setEventParams(resultMap);
                }
            }catch (Exception e){
            }
        }
        if (configResponse != null &&
                configResponse.config != null &&
                configResponse.config.defaultSdkPriorities != null &&
                !configResponse.config.defaultSdkPriorities.isEmpty()) {
            // The three ad sections are handed over as JSON text. An absent or empty section only
            // logs, and the ad manager is not called for it.
            RenbeDor.AdManager.getInstance().setSdkPriority(GsonProvider.getGson().toJson(configResponse.config.defaultSdkPriorities));
        } else {
            Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        if (configResponse != null &&
                configResponse.config != null &&
                configResponse.config.iconAds != null &&
                !configResponse.config.iconAds.isEmpty()) {
            RenbeDor.AdManager.getInstance().setIconAdConfig(GsonProvider.getGson().toJson(configResponse.config.iconAds));
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        if (configResponse != null &&
                configResponse.config != null &&
                configResponse.config.interstitialPriorities != null &&
                !configResponse.config.interstitialPriorities.isEmpty()) {
            RenbeDor.AdManager.getInstance().setInterstitialPriority(GsonProvider.getGson().toJson(configResponse.config.interstitialPriorities));
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Needs an object nested under a fixed key. If that object is missing or the text does not
     * parse, the outer catch prints the trace and nothing is saved. Each inner block has its own
     * try, so a failure in the first still lets the second one save.
     */
    public void saveJson(String json){
        try{
            JSONObject jsonObject = new JSONObject(json).getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

            try{
                if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) &&
                    jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    JSONObject appKeyValue = jsonObject.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    String deviceConfigVersion = jsonObject.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // An empty version string means nothing is written.
                    if (!TextUtils.isEmpty(deviceConfigVersion)) {
                        // Builds a new object holding only the nested object and the version
                        // string, so no other fields reach the file.
                        JSONObject configObject = new JSONObject();
                        configObject.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), appKeyValue);
                        configObject.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), deviceConfigVersion);
                        String value = configObject.toString();
                        if (!TextUtils.isEmpty(value)) {
                            garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(),
                                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                    value, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try{
                if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) ) {
                    JSONObject newValueMap = jsonObject.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // Saves the whole nested object, but only when both fields exist and the
                    // checked field is a non-empty string.
                    if (newValueMap.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) &&
                            newValueMap.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) &&
                            !TextUtils.isEmpty(newValueMap.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")))) {
                        String value = newValueMap.toString();
                        if (!TextUtils.isEmpty(value)) {
                            garlaTix.AppUtils.saveFile(M1FDmH1_painter_2.getContext(),
                                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                                    value, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 获取配置
    public Alnevio.PlayerConfig.ConfigResponse getConfigResponse() {
        if (configResponse == null) {
            configResponse = loadConfigResponse();
        }
        return configResponse;
    }

    /**
     * Uses the same lazy loading as getConfigResponse for the key config.
     */
    public LoginResponse.KeyConfig getCachedConfig() {
        if (cachedConfig == null) {
            cachedConfig = loadCachedConfig();
        }
        return cachedConfig;
    }

    /**
     * Reads the field directly and never loads from file, so it returns 0 until update or a getter
     * has set a config. After that it returns adInterval.value.
     */
    public float getFloatConfig() {
        if (configResponse != null && configResponse.config != null && configResponse.config.adInterval != null) {
            return configResponse.config.adInterval.value;
        }
        return 0.0f;
    }

    // 从文件加载配置
    private Alnevio.PlayerConfig.ConfigResponse loadConfigResponse() {
        String json = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            Alnevio.PlayerConfig.ConfigResponse config = GsonProvider.getGson().fromJson(json, Alnevio.PlayerConfig.ConfigResponse.class);
            if (config != null && config.config != null) {
                return config;
            }
        }
        return null;
    }

    // 从文件加载缓存配置
    private LoginResponse.KeyConfig loadCachedConfig() {
        String json = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            LoginResponse.KeyConfig config = GsonProvider.getGson().fromJson(json, LoginResponse.KeyConfig.class);
            if (config != null && !TextUtils.isEmpty(config.hash) && !TextUtils.isEmpty(config.key)) {
                return config;
            }
        }
        return null;
    }

    // 获取指定功能是否启用
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    // 获取布尔类型的配置项
    public boolean getBooleanValue(String key, boolean defaultValue) {
        Alnevio.PlayerConfig.ConfigResponse config = getConfigResponse();
        Map<String, Object> values = null;
        if (config != null && config.config != null && config.config.values != null) {
            values = config.config.values;
        }
        if (values != null && values.containsKey(key)) {
            Object value = values.get(key);
            String stringValue = value.toString();
            try {
                // a word other than true or false (such as 1) goes to the numeric reading below
                if (!Boolean.parseBoolean(stringValue) && !Boolean.FALSE.toString().equalsIgnoreCase(stringValue)) {
                    // Forces text other than true or false into the catch below, so numeric values
                    // get a second reading.
                    throw new IllegalArgumentException(stringValue);
                }
                return Boolean.parseBoolean(stringValue);
            } catch (Exception e) {
                e.printStackTrace();
                try{
                    double doubleValue = Double.parseDouble(stringValue);
                    // Any other number, including 0, leaves the method returning defaultValue.
                    if (doubleValue == 1) {
                        return true;
                    }
                }catch (Exception error){
                    error.printStackTrace();
                }

            }
        } else {
            // The log message carries the missing key so absent settings can be traced.
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * Parsed with Float.parseFloat, so "2.5" gives 2.5f. Unparsable text prints a trace and
     * returns defaultValue.
     */
    public float getNumberValue(String key, float defaultValue) {
        Alnevio.PlayerConfig.ConfigResponse config = getConfigResponse();
        Map<String, Object> values = null;
        if (config != null && config.config != null && config.config.values != null) {
            values = config.config.values;
        }
        if (values != null && values.containsKey(key)) {
            Object value = values.get(key);
            String stringValue = value.toString();
            try {
                return Float.parseFloat(stringValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * A present value comes back as its toString text. Only an absent key, or an exception from
     * toString, returns defaultValue.
     */
    public String getStringValue(String key, String defaultValue) {
        Alnevio.PlayerConfig.ConfigResponse config = getConfigResponse();
        Map<String, Object> values = null;
        if (config != null && config.config != null && config.config.values != null) {
            values = config.config.values;
        }
        if (values != null && values.containsKey(key)) {
            Object value = values.get(key);
            try {
                return value.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * Prefers valueMap and uses fallbackValueMap only when valueMap is null, so an empty valueMap
     * is still returned. Returns null when no config is held or can be loaded.
     */
    public Map<String,Object> getMapValues(){
        if(getConfigResponse() != null && getConfigResponse().config != null ){
            if(getConfigResponse().config.valueMap != null){
                return getConfigResponse().config.valueMap;
            }else if(getConfigResponse().config.fallbackValueMap != null){
                return getConfigResponse().config.fallbackValueMap;
            }
        }
        return  null;
    }
}
