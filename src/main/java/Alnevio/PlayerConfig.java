/*
 * Declares the player configuration as plain data. ConfigResponse pairs a Config with a hash.
 * Config groups string-keyed maps of ad entries, event tokens, timings and priority rules, plus
 * product lists and loose value maps. Every field is tagged with fpDOJT9_painter.JsonName, and
 * nothing here has behaviour. The static classes can be created on their own, while Weight, Rule,
 * Entry and Timing are inner classes that need an enclosing PlayerConfig instance.
 * LoginResponse.Ad embeds Config directly.
 */
package Alnevio;

import java.util.List;
import java.util.Map;

/**
 * The body type argument is NetOptConfig.Settings, not a class from this file.
 */
public class PlayerConfig extends dradaLio.Message<NetOptConfig.Settings> {

    public static class ConfigResponse {
        @fpDOJT9_painter.JsonName("")
        public Config config = null;
        @fpDOJT9_painter.JsonName("")
        public String hash = null;
    }

    public static class Config {

        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Entry>> iconAds;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Map<String, String>> eventTokens = null;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Timing> timings;
        /**
         * The three priority maps share one shape: a string key mapped to an ordered list of Rule
         * records.
         */
        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Rule>> sdkPriorities;
        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Rule>> defaultSdkPriorities;
        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Rule>> interstitialPriorities;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> extras;
        /**
         * values, valueMap and fallbackValueMap hold untyped values, so each entry must be cast by
         * whoever reads it.
         */
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> values = null;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> valueMap = null;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> fallbackValueMap = null;
        @fpDOJT9_painter.JsonName("")
        public ProductLists products;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> iconPreloads = null;
        /**
         * adInterval wraps a single float in Weight, which stays 0 unless set.
         */
        @fpDOJT9_painter.JsonName("")
        public Weight adInterval;
        @fpDOJT9_painter.JsonName("")
        public String version;
    }

    /**
     * In-app products and subscriptions are kept in separate lists, each mapping a key to a
     * productId.
     */
    public static class ProductLists {
        @fpDOJT9_painter.JsonName("")
        public List<Product> inApp;
        @fpDOJT9_painter.JsonName("")
        public List<Product> subscriptions;
    }

    public static class Product {
        @fpDOJT9_painter.JsonName("")
        public String key;
        @fpDOJT9_painter.JsonName("")
        public String productId;
    }

    public class Weight {
        @fpDOJT9_painter.JsonName("")
        public float value = 0;

    }

    public class Rule {
        @fpDOJT9_painter.JsonName("")
        public String name;
        @fpDOJT9_painter.JsonName("")
        public int limit;
        @fpDOJT9_painter.JsonName("")
        public int weight;
    }

    public class Entry {
        @fpDOJT9_painter.JsonName("")
        public String name;
        @fpDOJT9_painter.JsonName("")
        public int offset;
        @fpDOJT9_painter.JsonName("")
        public int limit;
    }

    public class Timing {
        @fpDOJT9_painter.JsonName("")
        public int retries;
        @fpDOJT9_painter.JsonName("")
        public long duration;
    }


}
