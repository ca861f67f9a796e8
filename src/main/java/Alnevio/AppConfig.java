package Alnevio;

import java.util.List;
import java.util.Map;

public class AppConfig extends dradaLio.kp8Ymju_painter_2<AdConfig.Body> {

    public static class Wrapper {
        @fpDOJT9_painter.RenbeDor_2("")
        public Payload payload = null;
        @fpDOJT9_painter.RenbeDor_2("")
        public String hash = null;
    }

    public class Payload {

        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, List<Entry>> entries;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Map<String, String>> labels = null;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Timing> timings;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, List<Rule>> rules;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, List<Rule>> fallbackRules;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, List<Rule>> groupRules;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Object> extras;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Object> settings = null;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Object> options = null;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Object> flags = null;
        @fpDOJT9_painter.RenbeDor_2("")
        public Lists lists;
        @fpDOJT9_painter.RenbeDor_2("")
        public Map<String, Object> meta = null;
        @fpDOJT9_painter.RenbeDor_2("")
        public Weight weight;
        @fpDOJT9_painter.RenbeDor_2("")
        public String version;
    }

    public static class Lists {
        @fpDOJT9_painter.RenbeDor_2("")
        public List<Pair> included;
        @fpDOJT9_painter.RenbeDor_2("")
        public List<Pair> excluded;
    }

    public static class Pair {
        @fpDOJT9_painter.RenbeDor_2("")
        public String key;
        @fpDOJT9_painter.RenbeDor_2("")
        public String name;
    }

    public class Weight {
        @fpDOJT9_painter.RenbeDor_2("")
        public float value = 0;

    }

    public class Rule {
        @fpDOJT9_painter.RenbeDor_2("")
        public String name;
        @fpDOJT9_painter.RenbeDor_2("")
        public int limit;
        @fpDOJT9_painter.RenbeDor_2("")
        public int weight;
    }

    public class Entry {
        @fpDOJT9_painter.RenbeDor_2("")
        public String name;
        @fpDOJT9_painter.RenbeDor_2("")
        public int offset;
        @fpDOJT9_painter.RenbeDor_2("")
        public int limit;
    }

    public class Timing {
        @fpDOJT9_painter.RenbeDor_2("")
        public int retries;
        @fpDOJT9_painter.RenbeDor_2("")
        public long duration;
    }


}
