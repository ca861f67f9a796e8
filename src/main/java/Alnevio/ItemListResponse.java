/*
 * Typed message whose Body is a list of Item entries, each pairing an int id with an int value.
 */
package Alnevio;

import java.util.List;

public class ItemListResponse extends dradaLio.Message<ItemListResponse.Body> {

    public static class Body {

        @fpDOJT9_painter.JsonName("")
        public List<Item> items;
    }

    public static class Item {

        @fpDOJT9_painter.JsonName("")
        public int id;

        @fpDOJT9_painter.JsonName("")
        public int value;
    }
}
