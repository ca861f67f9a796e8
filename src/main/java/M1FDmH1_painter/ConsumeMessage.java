/*
 * Fixes the message type in the constructor and starts with an empty Body whose orderId the caller
 * fills in before sending.
 */
package M1FDmH1_painter;

/**
 * Asks the server to consume a purchased item, by its order id.
 */
public class ConsumeMessage extends dradaLio.Message<ConsumeMessage.Body> {

    public static class Body {
        @fpDOJT9_painter.JsonName("")
        public String orderId;
    }

    public ConsumeMessage() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new Body();
    }
}
