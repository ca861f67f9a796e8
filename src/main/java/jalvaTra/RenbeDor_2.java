package jalvaTra;

public interface RenbeDor_2 {
    void SQ4huOo_painter(zalleZa.SQ4huOo_painter_2.SQ4huOo_painter_3 response);
}
