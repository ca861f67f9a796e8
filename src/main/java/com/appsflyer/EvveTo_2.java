package com.appsflyer;

import fpDOJT9_painter.RenbeDor_2;

/**
 * A store product as reported to the game: id, price text, price detail and kind.
 */
public class EvveTo_2 {

    @RenbeDor_2("")
    public String id;

    @RenbeDor_2("")
    public String fX4Kuem_painter;

    @RenbeDor_2("")
    public String H3kz4o7_painter;

    @RenbeDor_2("")
    public String type;
}
