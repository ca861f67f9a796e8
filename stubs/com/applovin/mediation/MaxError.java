// Stand-in for the AppLovin MAX SDK's MaxError: why a load or a show failed.
package com.applovin.mediation;

/**
 * A class here, without getCode, unlike the SDK, where MaxError is an interface.
 */
public class MaxError {
    private final String message;
    private final String adLoadFailureInfo;

    public MaxError(String message, String adLoadFailureInfo) {
        this.message = message;
        this.adLoadFailureInfo = adLoadFailureInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return adLoadFailureInfo;
    }

    @Override
    public String toString() {
        return "MaxError{" + message + ", " + adLoadFailureInfo + "}";
    }
}
