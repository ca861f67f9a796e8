/*
 * Keeps a single controller for the AdMob app open ad. init reads the unit id from the remote
 * config. When the id is usable, any previous controller is recycled and a new AdmobAppOpenAd is
 * built for the given application.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class AdmobAppOpenManager {

    private static AdmobAppOpenManager instance;
    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, "");

    private AdmobAppOpenManager(){}

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static AdmobAppOpenManager getInstance() {
        if (instance == null) {
            instance = new AdmobAppOpenManager();
        }

        return instance;
    }


    private AdmobAppOpenAd admobAppOpenAd = null;


    /** Creates the app open ad controller from the configured unit id, replacing any previous one. */
    public void init(Application application, Map<String, String> remoteConfig) {

        // A null config leaves any existing controller in place.
        if (remoteConfig != null){


            String unitId = remoteConfig.get(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));

            // An empty or missing id, or one equal to the second decrypted string, is skipped and
            // the current controller is kept.
            if (!TextUtils.isEmpty(unitId) && !TextUtils.equals(unitId, SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""))){

                if (admobAppOpenAd != null){
                    // Recycling first makes sure two controllers are never active at once when
                    // init runs again with a new config.
                    admobAppOpenAd.recycle();
                }


                admobAppOpenAd = new AdmobAppOpenAd(application,unitId);
            }

        }
    }
}
