/*
 * Holds one product's fields for Gson serialisation through the shared GsonProvider.
 */
package com.appsflyer;

import fpDOJT9_painter.JsonName;

/**
 * A store product as reported to the game: id, price text, price detail and kind.
 */
public class ProductInfo {

    @JsonName("")
    public String id;

    @JsonName("")
    public String price;

    @JsonName("")
    public String currency;

    @JsonName("")
    public String type;
}
