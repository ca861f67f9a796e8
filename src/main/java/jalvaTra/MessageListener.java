/*
 * Callback interface that receives a message delivered as a plain string.
 */
package jalvaTra;

public interface MessageListener {
    void onMessage(String message);
}
