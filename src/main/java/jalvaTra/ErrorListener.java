/*
 * Callback interface through which an error is reported as one text message.
 */
package jalvaTra;

public interface ErrorListener {
    void onError(String message);
}
