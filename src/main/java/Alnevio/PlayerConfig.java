package Alnevio;

import java.util.List;
import java.util.Map;

public class PlayerConfig extends dradaLio.Message<NetOptConfig.Settings> {

    public static class ConfigResponse {
        @fpDOJT9_painter.JsonName("")
        public Config cquG18y_painter = null;
        @fpDOJT9_painter.JsonName("")
        public String HngDg9m_painter = null;
    }

    public static class Config {

        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Entry>> QYMYfIj_painter;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Map<String, String>> lmT3csp_painter = null;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Timing> timings;
        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Rule>> HsD2gfR_painter;
        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Rule>> niwIVTp_painter;
        @fpDOJT9_painter.JsonName("")
        public Map<String, List<Rule>> nCRfsTx_painter;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> x4kifQ6_painter;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> OVvPVkR_painter = null;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> l6P3QDw_painter = null;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> ITujFNB_painter = null;
        @fpDOJT9_painter.JsonName("")
        public ProductLists j4fWqDx_painter;
        @fpDOJT9_painter.JsonName("")
        public Map<String, Object> WI6y7Qb_painter = null;
        @fpDOJT9_painter.JsonName("")
        public Weight uty8nnD_painter;
        @fpDOJT9_painter.JsonName("")
        public String version;
    }

    public static class ProductLists {
        @fpDOJT9_painter.JsonName("")
        public List<Product> f5e7MQb_painter;
        @fpDOJT9_painter.JsonName("")
        public List<Product> kJ8mqsI_painter;
    }

    public static class Product {
        @fpDOJT9_painter.JsonName("")
        public String key;
        @fpDOJT9_painter.JsonName("")
        public String VOyBDhh_painter;
    }

    public class Weight {
        @fpDOJT9_painter.JsonName("")
        public float EPSKcwD_painter = 0;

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
