package Alnevio;

import java.util.Map;

public class LoginResponse extends dradaLio.Message<LoginResponse.Ad> {

    public static class Ad {

        @fpDOJT9_painter.RenbeDor_2("")
        public String adId;

        @fpDOJT9_painter.RenbeDor_2("")
        public int adType;

        @fpDOJT9_painter.RenbeDor_2("")
        public String source;

        @fpDOJT9_painter.RenbeDor_2("")
        public String campaign;

        @fpDOJT9_painter.RenbeDor_2("")
        public KeyConfig XDcm5rp_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public Download download;

        @fpDOJT9_painter.RenbeDor_2("")
        public Alnevio.PlayerConfig.Config cquG18y_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public int sequence;

        @fpDOJT9_painter.RenbeDor_2("")
        public boolean active;

        @fpDOJT9_painter.RenbeDor_2("")
        public int startTime;

        @fpDOJT9_painter.RenbeDor_2("")
        public int endTime;

        @fpDOJT9_painter.RenbeDor_2("")
        public int priority;

        @fpDOJT9_painter.RenbeDor_2("")
        public int count;

        @fpDOJT9_painter.RenbeDor_2("")
        public int frequency;

        @fpDOJT9_painter.RenbeDor_2("")
        public String landingUrl;

        @fpDOJT9_painter.RenbeDor_2("")
        public String clickUrl;

        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Object> params;

        @fpDOJT9_painter.RenbeDor_2("")
        public NetOptConfig.NetOptState strategy = null;

        @fpDOJT9_painter.RenbeDor_2("")
        public String Z6le6wg_painter = null;

        @fpDOJT9_painter.RenbeDor_2("")
        public String placement;

        @fpDOJT9_painter.RenbeDor_2("")
        public Object extra;

        @fpDOJT9_painter.RenbeDor_2("")
        public float score;

        @fpDOJT9_painter.RenbeDor_2("")
        public String tag;

        @fpDOJT9_painter.RenbeDor_2("")
        public String category;

        @fpDOJT9_painter.RenbeDor_2("")
        public String title;

        @fpDOJT9_painter.RenbeDor_2("")
        public String description;

        @fpDOJT9_painter.RenbeDor_2("")
        public Object data;

        @fpDOJT9_painter.RenbeDor_2("")
        public Object meta;
    }

    public static class Download {

        @fpDOJT9_painter.RenbeDor_2("")
        public String url;

        @fpDOJT9_painter.RenbeDor_2("")
        public String path;

        @fpDOJT9_painter.RenbeDor_2("")
        public String cacheKey;

        @fpDOJT9_painter.RenbeDor_2("")
        public boolean retry;

        @fpDOJT9_painter.RenbeDor_2("")
        public boolean forced;

        @fpDOJT9_painter.RenbeDor_2("")
        public boolean wifiOnly;

        @fpDOJT9_painter.RenbeDor_2("")
        public String md5;

        @fpDOJT9_painter.RenbeDor_2("")
        public String checksum;
    }

    public static class KeyConfig {

        @fpDOJT9_painter.RenbeDor_2("")
        public int width;

        @fpDOJT9_painter.RenbeDor_2("")
        public int height;

        @fpDOJT9_painter.RenbeDor_2("")
        public String HngDg9m_painter;

        @fpDOJT9_painter.RenbeDor_2("")
        public String GJSh75f_painter;
    }
}
