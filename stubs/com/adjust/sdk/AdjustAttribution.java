// Stand-in for the Adjust SDK v4 AdjustAttribution: the attribution fields the app reads.
package com.adjust.sdk;

/**
 * There is no field-by-field equals or hashCode as in the SDK's class, so two equal attributions
 * compare unequal here.
 */
public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public Double costAmount;
    public String costCurrency;
    public String fbInstallReferrer;

    @Override
    public String toString() {
        return "AdjustAttribution{tracker=" + trackerToken + "/" + trackerName + ", network=" + network
                + ", campaign=" + campaign + ", adgroup=" + adgroup + ", creative=" + creative
                + ", clickLabel=" + clickLabel + ", adid=" + adid + ", cost=" + costType + " " + costAmount
                + " " + costCurrency + ", fbInstallReferrer=" + fbInstallReferrer + "}";
    }
}
