/*
 * Describes a message whose body is Settings, holding one NetOptState: a typed strategy with a
 * list of Items. NetOptState.update merges a newer state into this one field by field. Each number
 * field uses a sentinel for "not set": Integer.MIN_VALUE for priority, 0 for weight and any value
 * below 0 for threshold. Item expiry is checked against the server clock from
 * BrivaNex.TimeSyncManager. Items compare equal by id alone, so sets and contains() treat two
 * Items with the same id as one. Settings, NetOptState and Item are inner classes, each tied to an
 * enclosing instance.
 */
package Alnevio;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetOptConfig extends dradaLio.Message<NetOptConfig.Settings> {

    public class Settings {

        @fpDOJT9_painter.JsonName("")
        public NetOptState netOptState;
    }

    public class NetOptState {

        @fpDOJT9_painter.JsonName("")
        public String type;

        @fpDOJT9_painter.JsonName("")
        public List<Item> items;

        @fpDOJT9_painter.JsonName("")
        public boolean enabled;

        /**
         * Integer.MIN_VALUE marks an unset priority; update copies a newer priority only when it
         * differs from this value.
         */
        @fpDOJT9_painter.JsonName("")
        public int priority = Integer.MIN_VALUE;

        /**
         * 0 marks an unset weight, so a newer weight of exactly 0 can never override an earlier
         * one through update.
         */
        @fpDOJT9_painter.JsonName("")
        public float weight = 0;

        /**
         * -1 marks an unset threshold.
         */
        @fpDOJT9_painter.JsonName("")
        public float threshold = -1;

        // Takes over the set values of a newer strategy; the enabled flag comes from config when given.
        public void update(NetOptState latest, JSONObject config) {
            // A null list means the newer state sent no items, and the old list is kept; an empty
            // list still replaces the old one.
            if (latest.items != null) {
                this.items = latest.items;
            }

            if (latest.priority != Integer.MIN_VALUE) {
                this.priority = latest.priority;
            }

            if (latest.weight != 0) {
                this.weight = latest.weight;
            }

            // With a config object, its boolean sets enabled both ways. If the key is missing or
            // its value is not a boolean, getBoolean throws JSONException, which is printed, and
            // enabled keeps its value.
            if (config != null) {
                try {
                    boolean enabled = config.getBoolean(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    if (enabled != this.enabled) {
                        this.enabled = enabled;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a config, enabled can only go from false to true: once enabled, a newer
                // state with enabled false is ignored.
                if (!this.enabled && latest.enabled != this.enabled) {
                    this.enabled = latest.enabled;
                }
            }

            // Example: a newer threshold of 0.5 replaces the current one, while the default -1
            // leaves it as it is.
            if (latest.threshold >= 0) {
                this.threshold = latest.threshold;
            }

        }
    }

    public class Item {

        @fpDOJT9_painter.JsonName("")
        public String id;

        @fpDOJT9_painter.JsonName("")
        public String name;

        @fpDOJT9_painter.JsonName("")
        public String type;

        @fpDOJT9_painter.JsonName("")
        public int count;

        @fpDOJT9_painter.JsonName("")
        public int expireSeconds;

        // Valid while the time in seconds lies after the current time; 0 means always valid.
        public boolean isValid() {
            if (this.expireSeconds == 0) {
                return true;
            }
            // expireSeconds is widened to long before the multiply, so large values such as
            // 3,000,000 × 1000 do not overflow int. The product is compared with getServerTime,
            // which is taken here as milliseconds.
            return this.expireSeconds * 1000L > BrivaNex.TimeSyncManager.getInstance().getServerTime();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Item adItem = (Item) o;

            // Only id counts; TextUtils.equals treats two null ids as equal.
            return TextUtils.equals(adItem.id, id);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: the same id gives the same hash, and a null id hashes to 0.
            return id != null ? id.hashCode() : 0;
        }
    }
}
