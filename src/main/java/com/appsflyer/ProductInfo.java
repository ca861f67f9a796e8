package com.appsflyer;

import fpDOJT9_painter.RenbeDor_2;

/**
 * A store product as reported to the game: id, price text, price detail and kind.
 */
public class ProductInfo {

    @RenbeDor_2("")
    public String id;

    @RenbeDor_2("")
    public String price;

    @RenbeDor_2("")
    public String currency;

    @RenbeDor_2("")
    public String type;
}
