package SyriNo;

public class PurchaseRecordRequest extends telriDor.RequestBody {
    public static class PurchaseReceipt {
        @fpDOJT9_painter.RenbeDor_2("")
        public String uM5iFyL_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String EhAu8Vh_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String packageName;
    }

    @fpDOJT9_painter.RenbeDor_2("")
    public PurchaseReceipt Z8TDemE_painter;
}
