package PriroVel;

import org.json.JSONObject;

public interface SQ4huOo_painter_2 {
    void SQ4huOo_painter(PomeloClient client, JSONObject data);
}
