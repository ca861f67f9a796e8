package jalvaTra;

import org.json.JSONObject;

public interface ResultListener {
    void onResult(EvveTo_2 kind, JSONObject data);
}
