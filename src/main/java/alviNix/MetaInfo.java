package alviNix;

import fpDOJT9_painter.RenbeDor_2;

public class MetaInfo {

    @RenbeDor_2("")
    public int id;

    @RenbeDor_2("")
    public String name;

    @RenbeDor_2("")
    public int priority;

    @RenbeDor_2("")
    public String value;

    @RenbeDor_2("")
    public String tag;
}
