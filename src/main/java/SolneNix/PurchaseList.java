package SolneNix;

import fpDOJT9_painter.RenbeDor_2;

import java.util.List;

public class PurchaseList {
    @RenbeDor_2("")
    public List<Item> items;

    public class Item {
        @RenbeDor_2("")
        public long expireTime;

        @RenbeDor_2("")
        public String productId;
    }
}
