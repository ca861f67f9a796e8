// Stand-in for the primary stack's JSON-over-WebSocket service (part of the backend stand-in):
// text frames {type, data, id}. Every request is answered with a frame of the same type (the
// client matches replies by type) whose data is the session the server keeps for the player:
// its clock (unix seconds), the IP country and the player's remote config. The frame is built
// from the app's own wire models and Gson, so its keys are the ones the client reads; the id
// (error) field stays empty.
package backend;

import android.util.Log;

import com.appsflyer.GsonProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

final class JsonService {
    private final Backend backend;
    private final List<String> received = new ArrayList<>();

    JsonService(Backend backend) {
        this.backend = backend;
    }

    synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    void onFrame(WebSocket socket, String text) {
        synchronized (this) {
            received.add(text);
        }
        Log.i(Backend.TAG, "json <- " + text);
        Gson gson = GsonProvider.getGson();
        dradaLio.Message<?> request = gson.fromJson(text, dradaLio.Message.class);
        dradaLio.Message<JsonObject> reply = new dradaLio.Message<>();
        reply.type = request.type;
        reply.data = session();
        String answer = gson.toJson(reply);
        Log.i(Backend.TAG, "json -> " + answer);
        socket.send(answer);
    }

    private JsonObject session() {
        Gson gson = GsonProvider.getGson();
        Alnevio.TimeResponse.Data clock = new Alnevio.TimeResponse.Data();
        clock.time = (int) (backend.nowMillis() / 1000L);
        synoDor.LoginSettings.Config login = new synoDor.LoginSettings.Config();
        login.country = backend.country;
        JsonObject data = gson.toJsonTree(clock).getAsJsonObject();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : gson.toJsonTree(login).getAsJsonObject().entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        for (Object config : backend.playerConfig) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : gson.toJsonTree(config).getAsJsonObject().entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        return data;
    }
}
