package SyriNo;

import java.util.List;

public class LoginRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.RenbeDor_2("")
    public String account;

    @fpDOJT9_painter.RenbeDor_2("")
    public String password;

    @fpDOJT9_painter.RenbeDor_2("")
    public boolean force;

    @fpDOJT9_painter.RenbeDor_2("")
    public String channel;

    @fpDOJT9_painter.RenbeDor_2("")
    public String deviceId;

    @fpDOJT9_painter.RenbeDor_2("")
    public Session session;

    @fpDOJT9_painter.RenbeDor_2("")
    public Device device;

    @fpDOJT9_painter.RenbeDor_2("")
    public int platform;

    @fpDOJT9_painter.RenbeDor_2("")
    public String salt = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    @fpDOJT9_painter.RenbeDor_2("")
    public String sign;

    @fpDOJT9_painter.RenbeDor_2("")
    public String iv = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    @fpDOJT9_painter.RenbeDor_2("")
    public int retry = 0;

    @fpDOJT9_painter.RenbeDor_2("")
    public long userId;

    @fpDOJT9_painter.RenbeDor_2("")
    public String token;

    @fpDOJT9_painter.RenbeDor_2("")
    public String nonce;

    public static class Device {
        @fpDOJT9_painter.RenbeDor_2("")
        public List<String> tags;

        @fpDOJT9_painter.RenbeDor_2("")
        public String os;

        @fpDOJT9_painter.RenbeDor_2("")
        public String brand;

        @fpDOJT9_painter.RenbeDor_2("")
        public String model;

        @fpDOJT9_painter.RenbeDor_2("")
        public String serial;

        @fpDOJT9_painter.RenbeDor_2("")
        public String imei;

        @fpDOJT9_painter.RenbeDor_2("")
        public String lang;

        @fpDOJT9_painter.RenbeDor_2("")
        public int density;

        @fpDOJT9_painter.RenbeDor_2("")
        public int width;

        @fpDOJT9_painter.RenbeDor_2("")
        public int height;

        @fpDOJT9_painter.RenbeDor_2("")
        public String network;
    }

    public static class Session {
        @fpDOJT9_painter.RenbeDor_2("")
        public String token;

        @fpDOJT9_painter.RenbeDor_2("")
        public String account;

        @fpDOJT9_painter.RenbeDor_2("")
        public String secret;

        @fpDOJT9_painter.RenbeDor_2("")
        public String password;
    }
}
