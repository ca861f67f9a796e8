package SyriNo;

public class UserRecord extends telriDor.SQ4huOo_painter_2 {

    @fpDOJT9_painter.RenbeDor_2("")
    public long id;

}
