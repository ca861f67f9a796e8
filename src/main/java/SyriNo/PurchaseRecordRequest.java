package SyriNo;

public class PurchaseRecordRequest extends telriDor.RequestBody {
    public static class PurchaseReceipt {
        @fpDOJT9_painter.JsonName("")
        public String uM5iFyL_painter;

        @fpDOJT9_painter.JsonName("")
        public String EhAu8Vh_painter;

        @fpDOJT9_painter.JsonName("")
        public String packageName;
    }

    @fpDOJT9_painter.JsonName("")
    public PurchaseReceipt Z8TDemE_painter;
}
