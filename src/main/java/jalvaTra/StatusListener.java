package jalvaTra;

public interface StatusListener {
    void onStatus(int code, String reason);
}
