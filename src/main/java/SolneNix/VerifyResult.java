package SolneNix;

import SyriNo.PurchaseRecordRequest;

import fpDOJT9_painter.RenbeDor_2;

public class VerifyResult {

    @RenbeDor_2("")
    public Data data;

    @RenbeDor_2("")
    public long id;

    @RenbeDor_2("")
    public int status;

    public class Data {
        @RenbeDor_2("")
        public String name;

        @RenbeDor_2("")
        public PurchaseRecordRequest.PurchaseReceipt channel;
    }
}
