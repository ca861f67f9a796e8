// Stand-in for the Adjust SDK v4 AdjustEvent: event token, optional revenue and order id.
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Any value is taken; the SDK refuses a negative revenue or a missing currency with a logged
     * error.
     */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** For tests. */
    public String getEventToken() {
        return eventToken;
    }

    /** For tests: null when no revenue was set. */
    public Double getRevenue() {
        return revenue;
    }

    /** For tests. */
    public String getCurrency() {
        return currency;
    }

    /** For tests. */
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "AdjustEvent{" + eventToken + ", revenue=" + revenue + " " + currency + ", orderId=" + orderId + "}";
    }
}
