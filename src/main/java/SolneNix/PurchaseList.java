/*
 * JSON model: items, each pairing a string productId with a long expireTime.
 */
package SolneNix;

import fpDOJT9_painter.JsonName;

import java.util.List;

public class PurchaseList {
    @JsonName("")
    public List<Item> items;

    public class Item {
        @JsonName("")
        public long expireTime;

        @JsonName("")
        public String productId;
    }
}
