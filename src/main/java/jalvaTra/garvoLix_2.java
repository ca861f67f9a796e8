package jalvaTra;

public interface garvoLix_2 {
    void KOHqWzv_painter();
}
