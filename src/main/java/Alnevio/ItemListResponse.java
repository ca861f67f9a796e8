package Alnevio;

import java.util.List;

public class ItemListResponse extends dradaLio.Message<ItemListResponse.Body> {

    public static class Body {

        @fpDOJT9_painter.RenbeDor_2("")
        public List<Item> items;
    }

    public static class Item {

        @fpDOJT9_painter.RenbeDor_2("")
        public int id;

        @fpDOJT9_painter.RenbeDor_2("")
        public int value;
    }
}
