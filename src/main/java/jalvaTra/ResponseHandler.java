package jalvaTra;

public interface ResponseHandler {
    void handle(zalleZa.SQ4huOo_painter_2.SQ4huOo_painter_3 response);
}
