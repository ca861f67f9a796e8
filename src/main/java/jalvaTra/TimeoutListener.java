package jalvaTra;

public interface TimeoutListener {
    void onTimeout();
}
