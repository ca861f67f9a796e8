/*
 * Carries one ad revenue record and turns it into a flat JSON object when the tracker uploads it.
 * All twelve fields are fixed at construction. toJSONObject writes each field, in declaration
 * order, under its own key taken from StringCipher.decrypt.
 */
package wvs6EvF_painter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad revenue event.
 */
public class AdRevenueEvent extends TrackedEvent {
    private final String event;
    private final String adid;
    private final String adunitid;
    private final String mediation;
    private final String mediationnetwork;
    /**
     * This is the only numeric field, and it is written with JSONObject.put(String, double), which
     * rejects NaN and infinite values.
     */
    private final double value;
    private final String placement;
    private final String country;
    private final String precision;
    private final String currency;
    private final String networkPlacement;
    private final String creativeId;

    /**
     * Form without network placement and creative id. Both are passed on as null, so neither
     * appears in the JSON.
     */
    public AdRevenueEvent(String event,
                             String adid,
                             String adunitid,
                             String mediation,
                             String mediationnetwork,
                             double value,
                             String placement,
                             String country,
                             String precision,
                             String currency) {
        this(event, adid, adunitid, mediation, mediationnetwork, value,
                placement, country, precision, currency, null, null);
    }

    public AdRevenueEvent(String event,
                             String adid,
                             String adunitid,
                             String mediation,
                             String mediationnetwork,
                             double value,
                             String placement,
                             String country,
                             String precision,
                             String currency,
                             String networkPlacement,
                             String creativeId) {
        this.event = event;
        this.adid = adid;
        this.adunitid = adunitid;
        this.mediation = mediation;
        this.mediationnetwork = mediationnetwork;
        this.value = value;
        this.placement = placement;
        this.country = country;
        this.precision = precision;
        this.currency = currency;
        this.networkPlacement = networkPlacement;
        this.creativeId = creativeId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            // A null field is not written. put with a null value removes the key instead, so
            // missing data never shows up as JSON null.
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), event);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adid);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), adunitid);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), mediation);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), mediationnetwork);
            // A NaN or infinite value throws here and skips every later put. The caught exception
            // is only printed, and the object is still returned without placement through
            // creativeId.
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), value);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), placement);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), country);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), precision);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), currency);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), networkPlacement);
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), creativeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
