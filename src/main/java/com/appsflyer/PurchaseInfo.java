/*
 * Holds a purchase's product id and order id for Gson serialisation.
 */
package com.appsflyer;

import fpDOJT9_painter.JsonName;

/**
 * A paid, not yet consumed purchase as reported to the game.
 */
public class PurchaseInfo {

    @JsonName("")
    public String id;

    @JsonName("")
    public String orderId;
}
