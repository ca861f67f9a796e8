package jalvaTra;

public interface zendeRio_2 {
    void onError(String message);
}
