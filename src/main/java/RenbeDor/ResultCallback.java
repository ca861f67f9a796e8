package RenbeDor;

public interface ResultCallback {
    void onResult(String message);
}
