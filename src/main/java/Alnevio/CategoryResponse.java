/*
 * Typed message whose Body carries an int status and a list of Category entries, each with an int
 * id, a list of Tag entries and a PlayerConfig.Timing.
 */
package Alnevio;

import java.util.List;

public class CategoryResponse extends dradaLio.Message<CategoryResponse.Body> {

    public static class Body {

        @fpDOJT9_painter.JsonName("")
        public int status;

        @fpDOJT9_painter.JsonName("")
        public List<Category> categories;
    }

    /**
     * Category nests Tag values and reuses PlayerConfig.Timing rather than declaring its own
     * timing type.
     */
    public static class Category {

        @fpDOJT9_painter.JsonName("")
        public int id;

        @fpDOJT9_painter.JsonName("")
        public List<Tag> tags;

        @fpDOJT9_painter.JsonName("")
        public PlayerConfig.Timing timing;
    }

    public static class Tag {

        @fpDOJT9_painter.JsonName("")
        public String name;

        @fpDOJT9_painter.JsonName("")
        public String code;

        @fpDOJT9_painter.JsonName("")
        public String label;
    }


}
