package com.appsflyer;

import fpDOJT9_painter.RenbeDor_2;

/**
 * A paid, not yet consumed purchase as reported to the game.
 */
public class PurchaseInfo {

    @RenbeDor_2("")
    public String id;

    @RenbeDor_2("")
    public String orderId;
}
