/*
 * Contract for an event backend: queue named events, switch sending on or off, and schedule
 * flushes around pause and resume.
 */
package alleDex;

public interface EventBackend {
    void enqueue(String eventName, wvs6EvF_painter.TrackedEvent listener, boolean ifCreatedAfterPause);

    void setActive(boolean active);

    void startPeriodic();
    void refresh();
    void sendSoon();
    void onPause();

    void onResume();
}
