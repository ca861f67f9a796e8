package com.java.game;

import android.content.Context;

public class AdvertisingIdClient {
    // Google advertising id; blocks, so call it off the main thread
    public static String getGoogleAdId(Context context) throws Exception {
        return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
