package jalvaTra;

public interface Xz1Xws1_painter_2 {
    void b15JVAq_painter(String message);
}
