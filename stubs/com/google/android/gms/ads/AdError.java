// Stand-in for the Google Mobile Ads SDK's AdError: a code and a message saying why something failed.
package com.google.android.gms.ads;

/**
 * Unlike the Google Mobile Ads SDK's AdError, which also takes a domain and has getCode and
 * getMessage, this stub has no getters.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + code + ", " + message + "}";
    }
}
