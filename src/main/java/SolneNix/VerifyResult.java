/*
 * JSON model holding an id, an int status and a Data part whose channel reuses
 * PurchaseRecordRequest.PurchaseReceipt beside a name.
 */
package SolneNix;

import SyriNo.PurchaseRecordRequest;

import fpDOJT9_painter.JsonName;

public class VerifyResult {

    @JsonName("")
    public Data data;

    @JsonName("")
    public long id;

    @JsonName("")
    public int status;

    public class Data {
        @JsonName("")
        public String name;

        @JsonName("")
        public PurchaseRecordRequest.PurchaseReceipt channel;
    }
}
