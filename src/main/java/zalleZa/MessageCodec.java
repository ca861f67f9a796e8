/*
 * Encodes and decodes the message layer laid out in the class comment. encode first sizes the
 * whole output in one pass, then fills a single array in the same field order. The two passes must
 * stay in step, or the copy runs past the end or leaves stray zero bytes. decode walks the same
 * fields with a moving offset and returns a Message whose body is every byte left over.
 */
package zalleZa;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.json.JSONObject;

/**
 * Pomelo message layer: the body of a data packet (type 4).
 * Layout: flag byte (type << 1 | compressRoute); for requests and responses the id as a
 * base-128 varint (low 7 bits first); for requests, notifies and pushes the route, either a
 * 2-byte dict code (compressRoute) or a 1-byte length and the UTF-8 text; then the body.
 */
public class MessageCodec {
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_NOTIFY = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_PUSH = 3;

    /**
     * Only requests and responses carry an id; notifies and pushes do not.
     */
    private static boolean hasId(int type) {
        return type == TYPE_REQUEST || type == TYPE_RESPONSE;
    }

    private static boolean hasRoute(int type) {
        return type == TYPE_REQUEST || type == TYPE_NOTIFY || type == TYPE_PUSH;
    }

    public static byte[] encode(int id, int type, int compressRoute, String route, byte[] body) throws PomeloException {
        byte[] routeBytes = null;
        int length = 1;
        if (hasId(type)) {
            // Counts varint bytes at one per 7 bits, with at least one even for id 0 because of
            // the do-while. The unsigned shift means a negative id still ends, after five bytes.
            int rest = id;
            do {
                length++;
                rest >>>= 7;
            } while (rest != 0);
        }
        if (hasRoute(type)) {
            if (compressRoute > 0) {
                length += 2;
            } else {
                // A null route is written as a zero-length route rather than failing.
                routeBytes = route != null ? PacketCodec.encodeUtf8(route) : new byte[0];
                // The length must fit in the single length byte, so a route over 255 UTF-8 bytes
                // is refused, with the route as the message.
                if (routeBytes.length > 255) {
                    throw new PomeloException(route);
                }
                length += 1 + routeBytes.length;
            }
        }
        if (body != null) {
            length += body.length;
        }

        byte[] buffer = new byte[length];
        int offset = 0;
        // A request (type 0) with a compressed route gives flag 1; a notify (type 1) with a full
        // route gives flag 2.
        buffer[offset++] = (byte) ((type << 1) | (compressRoute > 0 ? 1 : 0));
        if (hasId(type)) {
            int rest = id;
            do {
                // Example: id 300 becomes 0xAC (low bits 44 plus the continue bit), then 0x02.
                int part = rest & 0x7f;
                rest >>>= 7;
                if (rest != 0) {
                    part |= 0x80;
                }
                buffer[offset++] = (byte) part;
            } while (rest != 0);
        }
        if (hasRoute(type)) {
            if (compressRoute > 0) {
                int code;
                try {
                    // In compressed form the route must be the decimal dict code; anything else,
                    // null included, becomes a PomeloException.
                    code = Integer.parseInt(route);
                } catch (NumberFormatException e) {
                    throw new PomeloException(route);
                }
                // Big-endian, and only the low 16 bits of the code are written: code 12 gives 0x00
                // 0x0C.
                buffer[offset++] = (byte) ((code >> 8) & 0xff);
                buffer[offset++] = (byte) (code & 0xff);
            } else {
                buffer[offset++] = (byte) routeBytes.length;
                System.arraycopy(routeBytes, 0, buffer, offset, routeBytes.length);
                offset += routeBytes.length;
            }
        }
        if (body != null) {
            System.arraycopy(body, 0, buffer, offset, body.length);
        }
        return buffer;
    }

    public static Message decode(byte[] buffer) throws PomeloException {
        int offset = 0;
        // There are no bounds checks, so an empty or cut-short buffer fails with an array index
        // exception rather than a PomeloException.
        int flag = buffer[offset++] & 0xff;
        Message message = new Message();
        message.compressRoute = flag & 0x1;
        message.type = (flag >> 1) & 0x7;
        if (hasId(message.type)) {
            int id = 0;
            int shift = 0;
            int part;
            // Reverses the encoder's varint: bytes 0xAC 0x02 give 44 | (2 << 7) = 300, and a byte
            // below 128 ends the id.
            do {
                part = buffer[offset++] & 0xff;
                id |= (part & 0x7f) << shift;
                shift += 7;
            } while (part >= 128);
            message.id = id;
        }
        if (hasRoute(message.type)) {
            if (message.compressRoute > 0) {
                int code = ((buffer[offset] & 0xff) << 8) | (buffer[offset + 1] & 0xff);
                offset += 2;
                // The dict code is kept as its decimal text; turning it back into a name is left
                // to whoever calls setRoute.
                message.route = String.valueOf(code);
            } else {
                int routeLength = buffer[offset++] & 0xff;
                byte[] routeBytes = new byte[routeLength];
                System.arraycopy(buffer, offset, routeBytes, 0, routeLength);
                offset += routeLength;
                message.route = PacketCodec.decodeUtf8(routeBytes);
            }
        }
        // Everything after the header is the body, possibly empty but never null. data stays unset
        // until setData is called.
        message.body = new byte[buffer.length - offset];
        System.arraycopy(buffer, offset, message.body, 0, message.body.length);
        return message;
    }

    public static class Message {
        int id;
        int type;
        int compressRoute;
        String route;
        byte[] body;
        JSONObject data;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public byte[] getBody() {
            return body;
        }

        // The route: the full name, or the dict code while still compressed.
        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public int getCompressRoute() {
            return compressRoute;
        }

        // The decoded body.
        public void setData(JSONObject data) {
            this.data = data;
        }

        public JSONObject getData() {
            return data;
        }

        // The header fields, for the log.
        public String headerString() {
            return id + " " + type + " " + compressRoute + " " + route;
        }

        // The header fields and the decoded body, for the log.
        public String toLogString() {
            return headerString() + " " + data;
        }
    }
}
