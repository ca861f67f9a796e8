package pelteTor;

/**
 * Event Listener.
 * It will receive the expected
 * event that this was subscribed to
 */
public interface EventListener
{
    void onEvent(Event type, Object data);
}
