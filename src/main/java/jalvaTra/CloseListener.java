package jalvaTra;

public interface CloseListener {
    void onClose(int code, String reason);
}
