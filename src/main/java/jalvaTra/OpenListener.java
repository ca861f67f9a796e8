package jalvaTra;

public interface OpenListener {
    void onOpen();
}
