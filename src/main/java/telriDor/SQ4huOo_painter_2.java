package telriDor;

public class SQ4huOo_painter_2 {
}
