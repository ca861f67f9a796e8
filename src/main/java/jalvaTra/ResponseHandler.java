/*
 * Callback interface that is handed a response as a MessageCodec Message object.
 */
package jalvaTra;

public interface ResponseHandler {
    void handle(zalleZa.MessageCodec.Message response);
}
