/*
 * Fixes the message type in the constructor and starts with an empty Body of four string fields,
 * all null until the caller sets them before sending.
 */
package M1FDmH1_painter;

/**
 * Reports a purchase whose item the server did not list.
 */
public class UnlistedPurchaseMessage extends dradaLio.Message<UnlistedPurchaseMessage.Body> {

    public static class Body {
        @fpDOJT9_painter.JsonName("")
        public String orderId;

        @fpDOJT9_painter.JsonName("")
        public String packageName;

        @fpDOJT9_painter.JsonName("")
        public String fQrKXKk_painter;

        @fpDOJT9_painter.JsonName("")
        public String S7H5ECz_painter;
    }

    public UnlistedPurchaseMessage() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new Body();
    }
}
