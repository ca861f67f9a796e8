// Stand-in for the Google Mobile Ads SDK's AdRequest: a plain request (the app sets no targeting);
// it remembers when it was built.
package com.google.android.gms.ads;

public class AdRequest {
    private final long builtAtMillis;

    private AdRequest(long builtAtMillis) {
        this.builtAtMillis = builtAtMillis;
    }

    @Override
    public String toString() {
        return "AdRequest{" + builtAtMillis + "}";
    }

    /**
     * This Builder only builds; the SDK's Builder also adds keywords, content URLs and network
     * extras.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(System.currentTimeMillis());
        }
    }
}
