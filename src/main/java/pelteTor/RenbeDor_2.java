package pelteTor;

/**
 * Event Listener.
 * It will receive the expected
 * event that this was subscribed to
 */
public interface RenbeDor_2
{
    void selbeVo(Event type, Object data);
}
