/*
 * Typed message whose Data carries a single String message field.
 */
package Alnevio;

public class MessageResponse extends dradaLio.Message<MessageResponse.Data> {

    public static class Data {
        @fpDOJT9_painter.JsonName("")
        public String message;
    }

}
