/*
 * Callback invoked with each posted event and its accompanying data.
 */
package BelnoLix;

public interface Listener {

    void onEvent(Event event, Object data);
}
