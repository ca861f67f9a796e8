package com.appsflyer;

public class StorageKeys {
    public static final String urlsWeightKey;
    public static final String idfaKey;
    public static final String fileConfKey;
    public static final String iapConsumedOrderSetKey;
    public static final String gameSettingsKey;
    public static final String iapVerifyTokenKey;
    public static final String iapVerifyTokenMm2Key;
    public static final String userStuffTurnKey;
    public static final String blankKey;
    public static final String ipCountryKey;
    public static final String mm2FileConfKey;
    public static final String firstLauncherKey;
    public static final String appLaunchTimeKey;
    public static final String installReferrerKey;
    public static final String appSdkConfigKey;

    static {
        urlsWeightKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        idfaKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        fileConfKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        iapConsumedOrderSetKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        gameSettingsKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        iapVerifyTokenKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        iapVerifyTokenMm2Key = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        userStuffTurnKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        blankKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        ipCountryKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        mm2FileConfKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        firstLauncherKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        appLaunchTimeKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        installReferrerKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        appSdkConfigKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }
}
