package SyriNo;

public class SubscriptionVerifyRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.JsonName("")
    public Subscription IDh4Lyh_painter;

    public static class Subscription {
        @fpDOJT9_painter.JsonName("")
        public String uM5iFyL_painter;
    }
}
