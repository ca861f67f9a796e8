package alleDex;

public interface dradaLio_2 {
    void SQ4huOo_painter(String eventName, wvs6EvF_painter.TrackedEvent listener, boolean ifCreatedAfterPause);

    void RenbeDor(boolean active);

    void bqCxAdF_painter();
    void WhgzAFI_painter();
    void PpdDzCv_painter();
    void onPause();

    void onResume();
}
