package M1FDmH1_painter;

/**
 * Sends a purchase (its JSON and signature) to the server for verification.
 */
public class garvoLix_2 extends dradaLio.Message<garvoLix_2.SQ4huOo_painter_2> {

    // The same fields as the Pomelo stack's app info: the purchase JSON, its signature and the package
    public static class SQ4huOo_painter_2 extends SyriNo.PurchaseRecordRequest.PurchaseReceipt {
    }

    public garvoLix_2() {
        type = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        data = new SQ4huOo_painter_2();
    }
}
