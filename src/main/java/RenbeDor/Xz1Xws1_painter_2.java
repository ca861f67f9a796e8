package RenbeDor;

public interface Xz1Xws1_painter_2 {
    void BelnoLix(String message);
}
