/*
 * Request body carrying account credentials, client and device details, session data and signing
 * fields, with nested Device and Session objects serialized along with the top-level fields. Each
 * serialized field carries a JsonName annotation. Salt and iv are filled by StringCipher.decrypt
 * each time an instance is constructed, and retry starts at zero.
 */
package SyriNo;

import java.util.List;

public class LoginRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.JsonName("")
    public String account;

    @fpDOJT9_painter.JsonName("")
    public String password;

    @fpDOJT9_painter.JsonName("")
    public boolean force;

    @fpDOJT9_painter.JsonName("")
    public String channel;

    @fpDOJT9_painter.JsonName("")
    public String deviceId;

    @fpDOJT9_painter.JsonName("")
    public Session session;

    @fpDOJT9_painter.JsonName("")
    public Device device;

    @fpDOJT9_painter.JsonName("")
    public int platform;

    /**
     * Field initializers run on every construction, before any caller assignment, so an exception
     * thrown by this call makes creating the request fail.
     */
    @fpDOJT9_painter.JsonName("")
    public String salt = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    @fpDOJT9_painter.JsonName("")
    public String sign;

    @fpDOJT9_painter.JsonName("")
    public String iv = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    @fpDOJT9_painter.JsonName("")
    public int retry = 0;

    @fpDOJT9_painter.JsonName("")
    public long userId;

    @fpDOJT9_painter.JsonName("")
    public String token;

    @fpDOJT9_painter.JsonName("")
    public String nonce;

    /**
     * Nested under the device field; any reference fields left unassigned, such as tags, stay
     * null.
     */
    public static class Device {
        @fpDOJT9_painter.JsonName("")
        public List<String> tags;

        @fpDOJT9_painter.JsonName("")
        public String os;

        @fpDOJT9_painter.JsonName("")
        public String brand;

        @fpDOJT9_painter.JsonName("")
        public String model;

        @fpDOJT9_painter.JsonName("")
        public String serial;

        @fpDOJT9_painter.JsonName("")
        public String imei;

        @fpDOJT9_painter.JsonName("")
        public String lang;

        @fpDOJT9_painter.JsonName("")
        public int density;

        @fpDOJT9_painter.JsonName("")
        public int width;

        @fpDOJT9_painter.JsonName("")
        public int height;

        @fpDOJT9_painter.JsonName("")
        public String network;
    }

    /**
     * Nested under the session field; its token, account and password are separate from the
     * top-level fields of the same names, so each must be set on its own.
     */
    public static class Session {
        @fpDOJT9_painter.JsonName("")
        public String token;

        @fpDOJT9_painter.JsonName("")
        public String account;

        @fpDOJT9_painter.JsonName("")
        public String secret;

        @fpDOJT9_painter.JsonName("")
        public String password;
    }
}
