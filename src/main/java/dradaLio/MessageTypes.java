/*
 * Central table of message-type strings used to label requests and responses. Each constant comes
 * from StringCipher.decrypt and is computed once when the class initializes, so the readable text
 * never sits in the source. The constants cover echo, registration/login, info, heartbeat, token
 * and in-app-purchase checks, and recharge orders, gift-card pushes, p_max configuration and
 * order-state updates. Some exist as request/response pairs for the same operation.
 */
package dradaLio;

public class MessageTypes {

    /**
     * Paired with EchoProtocol.ECHO_REQUEST as the reply label.
     */
    public static final String ECHO_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public static final String REG_LOGIN_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public static final String INFO_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public static final String HEARTBEAT_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public static final String VERIFY_TOKEN_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    public static final String IAP_VERIFY_TOKEN_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    /**
     * Reply label after an in-app purchase item is consumed.
     */
    public static final String CONSUME_IAP_ITEM_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //创建充值订单
    public static final String CREATE_ORDER_REQUEST = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //创建充值订单
    public static final String CREATE_ORDER_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //查询充值订单
    public static final String GET_ORDER_REQUEST = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //查询充值订单
    public static final String GET_ORDER_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //推送兑换卡
    public static final String PUSH_GIFT_CARD_INFO_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //获取 p_max 配置
    public static final String GET_P_MAX_CONFIG_REQUEST = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    //获取 p_max 配置
    public static final String GET_P_MAX_CONFIG_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");

    /**
     * Response label for order state changes; it has no request constant here.
     */
    public static final String UPDATE_ORDER_STATE_RESPONSE = SQ4huOo_painter.StringCipher.decrypt(
            new byte[]{}, "");
}
