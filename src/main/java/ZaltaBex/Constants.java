/*
 * String constants in two shapes: dotted three-part names such as user.handler.goodsList, grouped
 * by area, and upper-case notification tags.
 */
package ZaltaBex;

/**
 * All four NOTIFY_UPDATE_ tags begin with the text of NOTIFY_PREFIX; for example,
 * NOTIFY_UPDATE_USER_IAP starts with NOTIFY_, so each passes a prefix test against it.
 */
public class Constants {

    // login
    public static final String CONN_TEST = "conn.handler.test",
            CONN_LOGIN = "conn.handler.login";

    // exchange
    public static final String USER_GOODS_LIST = "user.handler.goodsList",
            USER_EXCHANGE_ORDER = "user.handler.exchangeOrder",
            USER_EXCHANGE_LIST = "user.handler.exchangeList";

    // iap
    public static final String USER_IAP_ORDER = "user.handler.iapOrder",
            USER_IAP_CALLBACK = "user.handler.iapCallback",
            USER_IAP_NOTIFY_ACK = "user.handler.iapNotifyAck";

    // sub
    public static final String USER_SUBSCRIBE_ORDER = "user.handler.subscribeOrder",
            USER_SUBSCRIBE_CALLBACK = "user.handler.subscribeCallback";

    // message tag
    public static final String NOTIFY_PREFIX = "NOTIFY_",
            RESPONSE_PREFIX = "RESPONSE_";

    // user
    public static final String NOTIFY_UPDATE_USER_INFO = "NOTIFY_UPDATE_USER_INFO";

    // exchange
    public static final String NOTIFY_UPDATE_USER_EXCHANGE = "NOTIFY_UPDATE_USER_EXCHANGE";

    // iap
    public static final String NOTIFY_UPDATE_USER_IAP = "NOTIFY_UPDATE_USER_IAP";

    // sub
    public static final String NOTIFY_UPDATE_USER_SUBSCRIBE = "NOTIFY_UPDATE_USER_SUBSCRIBE";
}
