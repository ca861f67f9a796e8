package SolneNix;

import fpDOJT9_painter.RenbeDor_2;

import java.util.List;

public class ListResult {
    @RenbeDor_2("")
    public List<Item> items;

    public class Item {
        @RenbeDor_2("")
        public long id;

        @RenbeDor_2("")
        public String name;
    }
}
