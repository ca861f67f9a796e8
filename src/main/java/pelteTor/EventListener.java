package pelteTor;

/**
 * Event Listener.
 * It will receive the expected
 * event that this was subscribed to
 */
public interface EventListener
{
    void onEvent(selbeVo_2 type, Object data);
}
