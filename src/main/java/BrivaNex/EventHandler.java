package BrivaNex;

import android.text.TextUtils;

import org.json.JSONObject;

public class EventHandler implements BelnoLix.RenbeDor_2 {

    private static EventHandler instance;

    public static EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
        }
        return instance;
    }

    public void init() {
    }

    private EventHandler() {
    }
    @Override
    public void selbeVo(BelnoLix.selbeVo_2 eventName, Object obj) {
    }
    private void handleEvent(dradaLio.RenbeDor_2 evt) {
        String type = evt.type;
        if (type.equals(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""))) {
            processPayload(evt.VGgKkOd_painter);
        } else if (type.equals(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""))) {
            onUpdate(evt.VGgKkOd_painter);
        }
    }

    private void processPayload(String source) {
        try {
            JSONObject body = new JSONObject(source);
            if (body.has(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""))) {
            } else {
                JSONObject payload = body.getJSONObject(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                JSONObject desc = payload.getJSONObject(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                String data = payload.getString(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""));
                if (desc != null && !TextUtils.isEmpty(data)) {
                    JSONObject configure = new JSONObject();
                    configure.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), desc);
                    configure.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), data);
                    if (!TextUtils.isEmpty(configure.toString())) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdate(String payload) {
    }
}
