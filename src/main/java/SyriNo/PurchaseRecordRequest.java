/*
 * Request body wrapping one PurchaseReceipt of purchase JSON, signature and package name;
 * VerifyResult reuses that nested type.
 */
package SyriNo;

public class PurchaseRecordRequest extends telriDor.RequestBody {
    public static class PurchaseReceipt {
        @fpDOJT9_painter.JsonName("")
        public String purchaseJson;

        @fpDOJT9_painter.JsonName("")
        public String signature;

        @fpDOJT9_painter.JsonName("")
        public String packageName;
    }

    @fpDOJT9_painter.JsonName("")
    public PurchaseReceipt receipt;
}
