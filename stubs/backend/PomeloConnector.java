// Stand-in for the secondary stack's Pomelo connector (part of the backend stand-in), on the
// stock Pomelo wire format: packets [type:1][length:3][body], one per binary frame; 1 handshake,
// 2 handshake ACK, 3 heartbeat, 4 data, 5 kick. Data bodies are messages: flag (type << 1 |
// compressed route), base-128 id for requests/responses, route (1-byte length + UTF-8) for
// requests/notifies/pushes, then JSON. It answers the handshake with status 200 and a heartbeat
// interval above zero, heartbeats with heartbeats, and each request, by its id, with
// {code 0, message, data: the player's session (clock in unix seconds, IP country)}. The JSON
// keys come from the app's decoder, as the client's do.
package backend;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

final class PomeloConnector {
    /** Seconds between heartbeats, as told in the handshake. */
    static final int HEARTBEAT_SECONDS = 10;

    private final Backend backend;
    private final List<String> received = new ArrayList<>();

    PomeloConnector(Backend backend) {
        this.backend = backend;
    }

    synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    void onPacket(WebSocket socket, byte[] packet) {
        int type = packet[0] & 0xff;
        int length = ((packet[1] & 0xff) << 16) | ((packet[2] & 0xff) << 8) | (packet[3] & 0xff);
        byte[] body = new byte[Math.min(length, packet.length - 4)];
        System.arraycopy(packet, 4, body, 0, body.length);
        synchronized (this) {
            received.add(type + ":" + (type == 4 ? "" : new String(body, StandardCharsets.UTF_8)));
        }
        Log.i(Backend.TAG, "pomelo <- packet " + type + " (" + body.length + " bytes)");
        try {
            if (type == 1) {
                JSONObject sys = new JSONObject();
                sys.put(Backend.key(), HEARTBEAT_SECONDS);
                JSONObject reply = new JSONObject();
                reply.put(Backend.key(), 200);
                reply.put(Backend.key(), sys);
                send(socket, 1, reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (type == 3) {
                send(socket, 3, new byte[0]);
            } else if (type == 4 && (body[0] >> 1 & 0x7) == 0) {
                // The route is never read, so every request gets this same session reply, whatever
                // route it names; a stock Pomelo server hands each request to the handler its
                // route names.
                answer(socket, body);
            }
        } catch (JSONException e) {
            Log.e(Backend.TAG, "pomelo: " + e);
        }
    }

    // A request: flag, id, route; the reply is a response (type 2) with the same id.
    private void answer(WebSocket socket, byte[] message) throws JSONException {
        int offset = 1;
        int id = 0;
        int shift = 0;
        int part;
        do {
            part = message[offset++] & 0xff;
            id |= (part & 0x7f) << shift;
            shift += 7;
        } while (part >= 0x80);
        JSONObject data = new JSONObject();
        data.put(Backend.key(), backend.nowMillis() / 1000L);
        data.put(Backend.key(), backend.country);
        JSONObject reply = new JSONObject();
        reply.put(Backend.key(), 0);
        reply.put(Backend.key(), "");
        reply.put(Backend.key(), data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2 << 1);
        do {
            int low = id & 0x7f;
            id >>>= 7;
            out.write(id != 0 ? low | 0x80 : low);
        } while (id != 0);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        out.write(body, 0, body.length);
        send(socket, 4, out.toByteArray());
    }

    void push(WebSocket socket, String route, String json) {
        byte[] name = route.getBytes(StandardCharsets.UTF_8);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(3 << 1);
        out.write(name.length);
        out.write(name, 0, name.length);
        out.write(body, 0, body.length);
        send(socket, 4, out.toByteArray());
    }

    private void send(WebSocket socket, int type, byte[] body) {
        byte[] packet = new byte[4 + body.length];
        packet[0] = (byte) type;
        packet[1] = (byte) (body.length >> 16);
        packet[2] = (byte) (body.length >> 8);
        packet[3] = (byte) body.length;
        System.arraycopy(body, 0, packet, 4, body.length);
        socket.send(ByteString.of(packet));
    }
}
