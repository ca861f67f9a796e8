// Stand-in for Play Billing Library 4.x SkuDetailsParams: which skus of which type to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skus;
    final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The list starts empty, so build never rejects a missing list, unlike the library, which
         * throws when no list was set.
         */
        private List<String> skus = new ArrayList<>();
        private String type;

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            if (type == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            return new SkuDetailsParams(skus, type);
        }
    }
}
