package com.appsflyer;

import fpDOJT9_painter.RenbeDor_2;

/**
 * An active subscription as reported to the game; expireTime in milliseconds.
 */
public class SubscriptionInfo {

    @RenbeDor_2("")
    public String id;

    @RenbeDor_2("")
    public long expireTime;
}
