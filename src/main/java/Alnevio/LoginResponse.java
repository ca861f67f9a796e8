/*
 * Declares the JSON shape of a reply message whose body is an Ad record, with every field tagged
 * by fpDOJT9_painter.JsonName and no logic of its own. Ad nests a KeyConfig and a Download from
 * this file. It also reuses types from the other files: PlayerConfig.Config for its config and
 * NetOptConfig.NetOptState for its strategy, so a change to those types changes what an Ad
 * carries. Unset fields keep Java defaults: 0, false or null.
 */
package Alnevio;

import java.util.Map;

/**
 * The type argument makes Ad the body type of this dradaLio.Message.
 */
public class LoginResponse extends dradaLio.Message<LoginResponse.Ad> {

    public static class Ad {

        @fpDOJT9_painter.JsonName("")
        public String adId;

        @fpDOJT9_painter.JsonName("")
        public int adType;

        @fpDOJT9_painter.JsonName("")
        public String source;

        @fpDOJT9_painter.JsonName("")
        public String campaign;

        @fpDOJT9_painter.JsonName("")
        public KeyConfig keyConfig;

        @fpDOJT9_painter.JsonName("")
        public Download download;

        /**
         * Shares PlayerConfig's Config type, so the full player configuration structure can sit
         * inside a single ad record.
         */
        @fpDOJT9_painter.JsonName("")
        public Alnevio.PlayerConfig.Config config;

        @fpDOJT9_painter.JsonName("")
        public int sequence;

        @fpDOJT9_painter.JsonName("")
        public boolean active;

        @fpDOJT9_painter.JsonName("")
        public int startTime;

        @fpDOJT9_painter.JsonName("")
        public int endTime;

        @fpDOJT9_painter.JsonName("")
        public int priority;

        @fpDOJT9_painter.JsonName("")
        public int count;

        @fpDOJT9_painter.JsonName("")
        public int frequency;

        @fpDOJT9_painter.JsonName("")
        public String landingUrl;

        @fpDOJT9_painter.JsonName("")
        public String clickUrl;

        /**
         * params, extra, data and meta hold untyped values, so readers must cast what they take
         * out.
         */
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> params;

        /**
         * NetOptState is a non-static inner class of NetOptConfig, so building one needs an
         * enclosing NetOptConfig instance; the explicit null equals the default.
         */
        @fpDOJT9_painter.JsonName("")
        public NetOptConfig.NetOptState strategy = null;

        @fpDOJT9_painter.JsonName("")
        public String configHash = null;

        @fpDOJT9_painter.JsonName("")
        public String placement;

        @fpDOJT9_painter.JsonName("")
        public Object extra;

        @fpDOJT9_painter.JsonName("")
        public float score;

        @fpDOJT9_painter.JsonName("")
        public String tag;

        @fpDOJT9_painter.JsonName("")
        public String category;

        @fpDOJT9_painter.JsonName("")
        public String title;

        @fpDOJT9_painter.JsonName("")
        public String description;

        @fpDOJT9_painter.JsonName("")
        public Object data;

        @fpDOJT9_painter.JsonName("")
        public Object meta;
    }

    /**
     * Download options of an ad; md5 and checksum are plain strings, and nothing in this file
     * checks them against a file.
     */
    public static class Download {

        @fpDOJT9_painter.JsonName("")
        public String url;

        @fpDOJT9_painter.JsonName("")
        public String path;

        @fpDOJT9_painter.JsonName("")
        public String cacheKey;

        @fpDOJT9_painter.JsonName("")
        public boolean retry;

        @fpDOJT9_painter.JsonName("")
        public boolean forced;

        @fpDOJT9_painter.JsonName("")
        public boolean wifiOnly;

        @fpDOJT9_painter.JsonName("")
        public String md5;

        @fpDOJT9_painter.JsonName("")
        public String checksum;
    }

    /**
     * Key settings of an ad; width and height stay 0 unless set.
     */
    public static class KeyConfig {

        @fpDOJT9_painter.JsonName("")
        public int width;

        @fpDOJT9_painter.JsonName("")
        public int height;

        @fpDOJT9_painter.JsonName("")
        public String hash;

        @fpDOJT9_painter.JsonName("")
        public String key;
    }
}
