/*
 * Reads the install's attribution id from the Adjust SDK on every call; nothing is cached.
 */
package com.appsflyer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

/**
 * The install's attribution id (the attribution SDK's device id); empty while none is known.
 */
public class AppsFlyerIdProvider {

    public static String getAppsFlyerId() {
        AdjustAttribution attribution = Adjust.getAttribution();
        // A missing attribution and one without an adid both give the empty string, so callers
        // never get null.
        if (attribution == null || attribution.adid == null) {
            return "";
        }
        return attribution.adid;
    }
}
