package alleDex;

public interface EventSink {
    void enqueue(String eventName, wvs6EvF_painter.zendeRio_2 listener, boolean ifCreatedAfterPause);

    void setActive(boolean active);

    void start();
    void stop();
    void clear();
    void onPause();

    void onResume();
}
