package Alnevio;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig extends dradaLio.kp8Ymju_painter_2<AdConfig.Body> {

    public class Body {

        @fpDOJT9_painter.RenbeDor_2("")
        public Strategy strategy;
    }

    public class Strategy {

        @fpDOJT9_painter.RenbeDor_2("")
        public String type;

        @fpDOJT9_painter.RenbeDor_2("")
        public List<AdItem> items;

        @fpDOJT9_painter.RenbeDor_2("")
        public boolean enabled;

        @fpDOJT9_painter.RenbeDor_2("")
        public int priority = Integer.MIN_VALUE;

        @fpDOJT9_painter.RenbeDor_2("")
        public float weight = 0;

        @fpDOJT9_painter.RenbeDor_2("")
        public float ratio = -1;

        // Takes over the set values of a newer strategy; the enabled flag comes from config when given.
        public void merge(Strategy latest, JSONObject config) {
            if (latest.items != null) {
                this.items = latest.items;
            }

            if (latest.priority != Integer.MIN_VALUE) {
                this.priority = latest.priority;
            }

            if (latest.weight != 0) {
                this.weight = latest.weight;
            }

            if (config != null) {
                try {
                    boolean enabled = config.getBoolean(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                    if (enabled != this.enabled) {
                        this.enabled = enabled;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (!this.enabled && latest.enabled != this.enabled) {
                    this.enabled = latest.enabled;
                }
            }

            if (latest.ratio >= 0) {
                this.ratio = latest.ratio;
            }

        }
    }

    public class AdItem {

        @fpDOJT9_painter.RenbeDor_2("")
        public String id;

        @fpDOJT9_painter.RenbeDor_2("")
        public String name;

        @fpDOJT9_painter.RenbeDor_2("")
        public String type;

        @fpDOJT9_painter.RenbeDor_2("")
        public int count;

        @fpDOJT9_painter.RenbeDor_2("")
        public int intervalSeconds;

        // Valid while the time in seconds lies after the current time; 0 means always valid.
        public boolean isValid() {
            if (this.intervalSeconds == 0) {
                return true;
            }
            return this.intervalSeconds * 1000L > BrivaNex.RenbeDor_2.eLDEfxE_painter().rtiJrw1_painter();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AdItem adItem = (AdItem) o;

            return TextUtils.equals(adItem.id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}
