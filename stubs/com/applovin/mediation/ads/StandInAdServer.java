// Stand-in for the AppLovin MAX ad server that the SDK loads from (not an SDK class): decides
// whether a load is filled and builds the MaxAd that is served. An ad is served when the ad unit
// id is set, the activity (if it is one) is alive and the device is online; the served ad comes from the
// stand-in network and pays nothing, unless a test says otherwise through the hooks below.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class StandInAdServer {
    private static boolean noFill = false;
    private static String network = "StandIn";
    private static double revenue = 0;

    private StandInAdServer() {
    }

    /** For tests: make every following load fail with no fill (or fill again). */
    public static synchronized void setNoFill(boolean value) {
        noFill = value;
    }

    /** For tests: the network name and revenue of the ads served from now on. */
    public static synchronized void setServedAd(String networkName, double revenuePerImpression) {
        network = networkName;
        revenue = revenuePerImpression;
    }

    /** Null when the request can be filled, else the reason it cannot. */
    static synchronized MaxError checkFill(String adUnitId, Context context) {
        if (TextUtils.isEmpty(adUnitId)) {
            return new MaxError("Invalid ad unit id", "no ad unit id");
        }
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return new MaxError("No activity", "the activity is gone");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new MaxError("No network", "the device is offline");
        }
        if (noFill) {
            return new MaxError("No fill", network + ": no ad to serve for " + adUnitId);
        }
        return null;
    }

    static synchronized MaxAd serve(final String adUnitId) {
        final String servedNetwork = network;
        final double servedRevenue = revenue;
        return new MaxAd() {
            @Override
            public String getNetworkName() {
                return servedNetwork;
            }

            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public double getRevenue() {
                return servedRevenue;
            }

            @Override
            public String getNetworkPlacement() {
                return adUnitId;
            }

            @Override
            public String toString() {
                return "MaxAd{" + servedNetwork + ", " + adUnitId + ", " + servedRevenue + "}";
            }
        };
    }
}
