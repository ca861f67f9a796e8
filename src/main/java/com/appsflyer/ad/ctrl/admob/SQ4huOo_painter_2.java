package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class SQ4huOo_painter_2 {

    private static SQ4huOo_painter_2 instance;
    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, "");

    private SQ4huOo_painter_2(){}

    public static SQ4huOo_painter_2 Mbbe2xW_painter() {
        if (instance == null) {
            instance = new SQ4huOo_painter_2();
        }

        return instance;
    }


    private AdmobAppOpenAd admobAppOpenAd = null;


    /** Creates the app open ad controller from the configured unit id, replacing any previous one. */
    public void SQ4huOo_painter(Application application, Map<String, String> remoteConfig) {

        if (remoteConfig != null){


            String unitId = remoteConfig.get(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));

            if (!TextUtils.isEmpty(unitId) && !TextUtils.equals(unitId, SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""))){

                if (admobAppOpenAd != null){
                    admobAppOpenAd.recycle();
                }


                admobAppOpenAd = new AdmobAppOpenAd(application,unitId);
            }

        }
    }
}
