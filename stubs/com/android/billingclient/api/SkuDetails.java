// Stand-in for Play Billing Library 4.x SkuDetails: a product as the store lists it. The stand-in
// store has only the products a test adds (BillingClient.testAddProduct).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    /**
     * Built from fields in this stub, unlike the library, whose public constructor parses a JSON
     * string.
     */
    SkuDetails(String sku, String type, String price, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /** No discounts in the stand-in store: the original price is the price. */
    public String getOriginalPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    @Override
    public String toString() {
        return "SkuDetails{" + sku + ", " + type + ", " + price + ", " + priceAmountMicros + " " + priceCurrencyCode + "}";
    }
}
