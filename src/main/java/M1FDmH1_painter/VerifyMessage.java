/*
 * Body adds nothing to SyriNo.PurchaseRecordRequest.PurchaseReceipt, so it carries exactly the
 * receipt fields; the constructor sets the type and an empty body.
 */
package M1FDmH1_painter;

/**
 * Sends a purchase (its JSON and signature) to the server for verification.
 */
public class VerifyMessage extends dradaLio.Message<VerifyMessage.Body> {

    // The same fields as the Pomelo stack's app info: the purchase JSON, its signature and the package
    public static class Body extends SyriNo.PurchaseRecordRequest.PurchaseReceipt {
    }

    public VerifyMessage() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new Body();
    }
}
