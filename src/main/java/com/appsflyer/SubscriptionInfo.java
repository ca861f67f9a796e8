/*
 * Holds a subscription's product id and expiry for Gson serialisation.
 */
package com.appsflyer;

import fpDOJT9_painter.JsonName;

/**
 * An active subscription as reported to the game; expireTime in milliseconds.
 */
public class SubscriptionInfo {

    @JsonName("")
    public String id;

    @JsonName("")
    public long expireTime;
}
