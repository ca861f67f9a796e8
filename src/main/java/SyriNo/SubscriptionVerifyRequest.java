/*
 * Request body that nests the receipt string one level down, inside a Subscription.
 */
package SyriNo;

public class SubscriptionVerifyRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.JsonName("")
    public Subscription subscription;

    public static class Subscription {
        @fpDOJT9_painter.JsonName("")
        public String receipt;
    }
}
