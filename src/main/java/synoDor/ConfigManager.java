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
    private static String TAG = "";

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    private static final ConfigManager INSTANCE = new ConfigManager();
    private Alnevio.PlayerConfig.ConfigResponse configResponse = null;
    private LoginResponse.KeyConfig cachedConfig = null;
    private String decodedKey = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void update(LoginResponse originResponse){
        if (originResponse.data == null) {
            return;
        }
        if ((originResponse.data).cquG18y_painter != null) {
            Alnevio.PlayerConfig.ConfigResponse config = new Alnevio.PlayerConfig.ConfigResponse();
            config.cquG18y_painter = (originResponse.data).cquG18y_painter;
            config.HngDg9m_painter = (originResponse.data).Z6le6wg_painter;
            configResponse = config;
        }

        // 更新缓存配置
        if (originResponse.data.XDcm5rp_painter != null &&
            !TextUtils.isEmpty(originResponse.data.XDcm5rp_painter.HngDg9m_painter) &&
            !TextUtils.isEmpty(originResponse.data.XDcm5rp_painter.GJSh75f_painter)) {
            cachedConfig = originResponse.data.XDcm5rp_painter;
        }

        // 转换并存储key
        if (cachedConfig != null && !TextUtils.isEmpty(cachedConfig.GJSh75f_painter)) {
            String decoded = garlaTix.AppUtils.inflateFromBase64(cachedConfig.GJSh75f_painter);
            if (!TextUtils.isEmpty(decoded)) {
                decodedKey = decoded;

                if (garlaTix.AppInfo.isDebuggable(M1FDmH1_painter_2.getContext())) {
                    Log.v(TAG, decodedKey);
                }
            }
        }

        getConfigResponse();
        if (configResponse != null &&
                configResponse.cquG18y_painter != null &&
                configResponse.cquG18y_painter.x4kifQ6_painter != null &&
                !configResponse.cquG18y_painter.x4kifQ6_painter.isEmpty()) {
            DorviNo.SettingsStore.getInstance().saveValues(GsonProvider.getGson().toJson(configResponse.cquG18y_painter.x4kifQ6_painter));
        } else {
            Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            DorviNo.SettingsStore.getInstance().saveValuesForce("");
        }
        if (configResponse != null &&
                configResponse.cquG18y_painter != null &&
                configResponse.cquG18y_painter.lmT3csp_painter != null &&
                !configResponse.cquG18y_painter.lmT3csp_painter.isEmpty()){
            try{
                // 创建一个Iterator来遍历map
                Iterator<Map.Entry<String, Map<String, String>>> iterator = configResponse.cquG18y_painter.lmT3csp_painter.entrySet().iterator();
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
                configResponse.cquG18y_painter != null &&
                configResponse.cquG18y_painter.niwIVTp_painter != null &&
                !configResponse.cquG18y_painter.niwIVTp_painter.isEmpty()) {
            RenbeDor.AdManager.getInstance().setSdkPriority(GsonProvider.getGson().toJson(configResponse.cquG18y_painter.niwIVTp_painter));
        } else {
            Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        if (configResponse != null &&
                configResponse.cquG18y_painter != null &&
                configResponse.cquG18y_painter.QYMYfIj_painter != null &&
                !configResponse.cquG18y_painter.QYMYfIj_painter.isEmpty()) {
            RenbeDor.AdManager.getInstance().setIconAdConfig(GsonProvider.getGson().toJson(configResponse.cquG18y_painter.QYMYfIj_painter));
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        if (configResponse != null &&
                configResponse.cquG18y_painter != null &&
                configResponse.cquG18y_painter.nCRfsTx_painter != null &&
                !configResponse.cquG18y_painter.nCRfsTx_painter.isEmpty()) {
            RenbeDor.AdManager.getInstance().setInterstitialPriority(GsonProvider.getGson().toJson(configResponse.cquG18y_painter.nCRfsTx_painter));
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    public void saveJson(String json){
        try{
            JSONObject jsonObject = new JSONObject(json).getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

            try{
                if (jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) &&
                    jsonObject.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    JSONObject appKeyValue = jsonObject.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    String deviceConfigVersion = jsonObject.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(deviceConfigVersion)) {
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

    public LoginResponse.KeyConfig getCachedConfig() {
        if (cachedConfig == null) {
            cachedConfig = loadCachedConfig();
        }
        return cachedConfig;
    }

    public float getFloatConfig() {
        if (configResponse != null && configResponse.cquG18y_painter != null && configResponse.cquG18y_painter.uty8nnD_painter != null) {
            return configResponse.cquG18y_painter.uty8nnD_painter.EPSKcwD_painter;
        }
        return 0.0f;
    }

    // 从文件加载配置
    private Alnevio.PlayerConfig.ConfigResponse loadConfigResponse() {
        String json = garlaTix.AppUtils.loadFile(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            Alnevio.PlayerConfig.ConfigResponse config = GsonProvider.getGson().fromJson(json, Alnevio.PlayerConfig.ConfigResponse.class);
            if (config != null && config.cquG18y_painter != null) {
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
            if (config != null && !TextUtils.isEmpty(config.HngDg9m_painter) && !TextUtils.isEmpty(config.GJSh75f_painter)) {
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
        if (config != null && config.cquG18y_painter != null && config.cquG18y_painter.OVvPVkR_painter != null) {
            values = config.cquG18y_painter.OVvPVkR_painter;
        }
        if (values != null && values.containsKey(key)) {
            Object value = values.get(key);
            String stringValue = value.toString();
            try {
                // a word other than true or false (such as 1) goes to the numeric reading below
                if (!Boolean.parseBoolean(stringValue) && !Boolean.FALSE.toString().equalsIgnoreCase(stringValue)) {
                    throw new IllegalArgumentException(stringValue);
                }
                return Boolean.parseBoolean(stringValue);
            } catch (Exception e) {
                e.printStackTrace();
                try{
                    double doubleValue = Double.parseDouble(stringValue);
                    if (doubleValue == 1) {
                        return true;
                    }
                }catch (Exception error){
                    error.printStackTrace();
                }

            }
        } else {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    public float getNumberValue(String key, float defaultValue) {
        Alnevio.PlayerConfig.ConfigResponse config = getConfigResponse();
        Map<String, Object> values = null;
        if (config != null && config.cquG18y_painter != null && config.cquG18y_painter.OVvPVkR_painter != null) {
            values = config.cquG18y_painter.OVvPVkR_painter;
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

    public String getStringValue(String key, String defaultValue) {
        Alnevio.PlayerConfig.ConfigResponse config = getConfigResponse();
        Map<String, Object> values = null;
        if (config != null && config.cquG18y_painter != null && config.cquG18y_painter.OVvPVkR_painter != null) {
            values = config.cquG18y_painter.OVvPVkR_painter;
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

    public Map<String,Object> getMapValues(){
        if(getConfigResponse() != null && getConfigResponse().cquG18y_painter != null ){
            if(getConfigResponse().cquG18y_painter.l6P3QDw_painter != null){
                return getConfigResponse().cquG18y_painter.l6P3QDw_painter;
            }else if(getConfigResponse().cquG18y_painter.ITujFNB_painter != null){
                return getConfigResponse().cquG18y_painter.ITujFNB_painter;
            }
        }
        return  null;
    }
}
