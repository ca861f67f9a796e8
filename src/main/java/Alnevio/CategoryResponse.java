package Alnevio;

import java.util.List;

public class CategoryResponse extends dradaLio.Message<CategoryResponse.Body> {

    public static class Body {

        @fpDOJT9_painter.RenbeDor_2("")
        public int status;

        @fpDOJT9_painter.RenbeDor_2("")
        public List<Category> categories;
    }

    public static class Category {

        @fpDOJT9_painter.RenbeDor_2("")
        public int id;

        @fpDOJT9_painter.RenbeDor_2("")
        public List<Tag> tags;

        @fpDOJT9_painter.RenbeDor_2("")
        public PlayerConfig.Timing timing;
    }

    public static class Tag {

        @fpDOJT9_painter.RenbeDor_2("")
        public String name;

        @fpDOJT9_painter.RenbeDor_2("")
        public String code;

        @fpDOJT9_painter.RenbeDor_2("")
        public String label;
    }


}
