package SyriNo;

public class EmptyMessage extends telriDor.SQ4huOo_painter_2 {

}
