package DorviNo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ServerList;
import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.ConfigChecks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import garlaTix.AppUtils;

import org.json.JSONObject;

public class SettingsStore {

    private static final SettingsStore INSTANCE = new SettingsStore();

    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private final String primaryKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private final String thirdKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private final String secondaryKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private final String requiredKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private Map<String, String> storedValues = new HashMap<>();
    private SessionData session = new SessionData();

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    private boolean isDebug() {
        return (M1FDmH1_painter_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private Map<String, String> parseMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            Map<String, String> result = new HashMap<>();
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = root.has(key) ? root.getString(key) : "";
                if (TextUtils.equals(value, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    continue;
                }
                result.put(key, value);
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void loadStoredValues() {
        try {
            Context context = M1FDmH1_painter_2.getContext();
            String saved = AppUtils.getByKey(context,
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(saved)) {
                return;
            }
            Map<String, String> parsed = parseMap(saved);
            if (parsed == null || parsed.isEmpty()) {
                return;
            }
            storedValues = parsed;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean hasRequiredValues() {
        Context context = M1FDmH1_painter_2.getContext();
        String manual = AppUtils.getByKey(context,
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(manual)) {
            return false;
        }
        String storedPrimary = storedValues.get(primaryKey);
        if (TextUtils.isEmpty(storedPrimary)) {
            return false;
        }
        String required = storedValues.get(requiredKey);
        if (TextUtils.isEmpty(required)) {
            return false;
        }
        return true;
    }

    public void init() {
        loadStoredValues();

        session.setStringArray(ServerList.addresses);
        session.setFourthValue(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        session.setFifthValue(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        session.setFirstValue(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        session.setSecondValue(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        session.setThirdValue("");
        session.setValueMap(parseMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));

        // Stored values replace the defaults only when the saved configuration is complete
        if (ConfigChecks.containsMarker()) {
            if (hasRequiredValues()) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                String host = storedValues.get(primaryKey);
                if (!TextUtils.isEmpty(host)) {
                    session.setFirstValue(host);
                }
                session.setSecondValue(storedValues.get(secondaryKey));
                session.setThirdValue(storedValues.get(thirdKey));
                session.setValueMap(storedValues);
            }
        }

        if (isDebug()) {
            Log.v(TAG,
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                            + session.describe());
        }
    }

    public void saveValues(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Context context = M1FDmH1_painter_2.getContext();
        AppUtils.putAndCommitKey(context,
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                value);
    }

    public void saveValuesForce(String value) {
        Context context = M1FDmH1_painter_2.getContext();
        AppUtils.putAndCommitKey(context,
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                value);
    }

    public String getFirstValue() {
        return session.getFirstValue();
    }

    public String getSecondValue() {
        return session.getSecondValue();
    }

    public String getThirdValue() {
        return session.getThirdValue();
    }

    public Map<String, String> getValueMap() {
        return session.getValueMap();
    }

    public String[] getStringArray() {
        return session.getStringArray();
    }

    public String getFourthValue() {
        return session.getFourthValue();
    }

    public String getFifthValue() {
        return session.getFifthValue();
    }

    private class SessionData {
        private String firstValue;
        private String secondValue;
        private String thirdValue;
        private Map<String, String> valueMap;
        private String[] stringArray;
        private String fourthValue;
        private String fifthValue;

        public String[] getStringArray() {
            return stringArray;
        }

        public void setStringArray(String[] stringArray) {
            this.stringArray = stringArray;
        }

        public String getFourthValue() {
            return fourthValue;
        }

        public void setFourthValue(String fourthValue) {
            this.fourthValue = fourthValue;
        }

        public String getFifthValue() {
            return fifthValue;
        }

        public void setFifthValue(String fifthValue) {
            this.fifthValue = fifthValue;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public void setFirstValue(String firstValue) {
            this.firstValue = firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public void setSecondValue(String secondValue) {
            this.secondValue = secondValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public void setThirdValue(String thirdValue) {
            this.thirdValue = thirdValue;
        }

        public Map<String, String> getValueMap() {
            return valueMap;
        }

        public void setValueMap(Map<String, String> valueMap) {
            this.valueMap = valueMap;
        }

        public String describe() {
            return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + firstValue + ""
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + secondValue + ""
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + thirdValue + ""
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + valueMap
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + Arrays.toString(stringArray)
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + fourthValue + ""
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + fifthValue + "";
        }
    }
}
