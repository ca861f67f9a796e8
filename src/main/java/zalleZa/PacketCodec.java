/*
 * Provides a hand-rolled UTF-8 style text codec and a frame format: a one-byte type and a
 * three-byte big-endian body length ahead of the body. encodeUtf8 and decodeUtf8 round-trip any
 * Java string char by char. buildPacket and parsePacket round-trip for types 0 to 127 and bodies
 * under 16,777,216 bytes. All methods are static and share no state.
 */
package zalleZa;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class PacketCodec {
    /**
     * TYPE_DATA and TYPE_RESPONSE share the value 4, so a parsed type of 4 matches both constants.
     */
    public static final int TYPE_ACK = 2;
    public static final int TYPE_DATA = 4;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_HELLO = 1;
    public static final int TYPE_PING = 5;
    public static final int TYPE_RESPONSE = 4;

    // Encodes each char position as one to three UTF-8 style bytes.
    public static byte[] encodeUtf8(String text) {
        int[] units;
        // Three bytes per char is the largest output, so the buffer cannot overflow. The result is
        // trimmed to pos at the end.
        byte[] buffer = new byte[text.length() * 3];
        int pos = 0;
        for (int index = 0; index < text.length(); index++) {
            // Works on UTF-16 chars, not code points, so a surrogate pair becomes two three-byte
            // groups. For example, é (233) gives 233>>6|192 = 195 and 233&63|128 = 169.
            int codePointAt = text.charAt(index);
            if (codePointAt <= 127) {
                units = new int[]{codePointAt};
            } else if (codePointAt <= 2047) {
                units = new int[]{(codePointAt >> 6) | 192, (codePointAt & 63) | 128};
            } else {
                // 4032 masks bits 6 to 11. For example, € (8364) encodes as 226, 130, 172.
                units = new int[]{(codePointAt >> 12) | 224, ((codePointAt & 4032) >> 6) | 128, (codePointAt & 63) | 128};
            }
            for (int j = 0; j < units.length; j++) {
                buffer[pos] = (byte) units[j];
                pos++;
            }
        }
        return Arrays.copyOfRange(buffer, 0, pos);
    }

    // Decodes one to three byte sequences produced by encodeUtf8.
    public static String decodeUtf8(byte[] data) {
        int length = data.length;
        List linkedList = new LinkedList();
        for (int pos = 0; pos < length; pos++) {
            // Masking with 255 undoes sign extension, so byte 0xC3 reads as 195, not -61.
            int codePoint = data[pos] & 255;
            if (codePoint < 128) {
                // single byte, nothing more to consume
            } else if (codePoint < 224) {
                // Lead bytes from 128 to 223 take one continuation byte. For example, 195, 169
                // gives (3<<6)+41 = 233.
                pos++;
                codePoint = ((codePoint & 63) << 6) + ((data[pos] & 255) & 63);
            } else {
                // Every lead of 224 or more takes exactly two continuation bytes. Input that ends
                // mid-sequence indexes past the array and throws ArrayIndexOutOfBoundsException.
                int next = pos + 1;
                int partial = ((codePoint & 15) << 12) + (((data[next] & 255) & 63) << 6);
                pos = next + 1;
                codePoint = partial + ((data[pos] & 255) & 63);
            }
            linkedList.add(Integer.valueOf(codePoint));
        }
        int[] result = new int[linkedList.size()];
        for (int k = 0; k < linkedList.size(); k++) {
            result[k] = ((Integer) linkedList.get(k)).intValue();
        }
        // Each value is taken as a code point, which brings surrogate halves back exactly as
        // encodeUtf8 wrote them.
        return new String(result, 0, linkedList.size());
    }

    // Header: one type byte followed by the body length as 24-bit big-endian.
    public static byte[] buildPacket(int type, byte[] body) {
        // A null body is framed the same way as an empty one.
        int length = body != null ? body.length : 0;
        byte[] packet = new byte[length + 4];
        packet[0] = (byte) type;
        // Only the low 24 bits of the length are written, while the whole body is still copied.
        // For example, a 300-byte body gives header bytes 0, 1, 44.
        packet[1] = (byte) (length >> 16);
        packet[2] = (byte) (length >> 8);
        packet[3] = (byte) length;
        if (body != null) {
            for (int k = 0; k < body.length; k++) {
                packet[k + 4] = body[k];
            }
        }
        return packet;
    }

    public static Packet parsePacket(byte[] data) {
        // Parsing works on a copy of the input. Null input throws NullPointerException from
        // Arrays.copyOf.
        byte[] copyOf = Arrays.copyOf(data, data.length);
        if (copyOf.length < 4) {
            throw new IllegalArgumentException("Packet shorter than header: " + copyOf.length);
        }
        // This is a signed byte, so a type above 127 comes back negative in Packet.
        byte type = copyOf[0];
        int length = ((copyOf[1] & 255) << 16) | ((copyOf[2] & 255) << 8) | ((copyOf[3] & 255) >>> 0);
        // Bytes past the declared length are ignored, so trailing data after the body is accepted.
        if (length > copyOf.length - 4) {
            throw new IllegalArgumentException("Packet body length " + length + " exceeds available " + (copyOf.length - 4));
        }
        byte[] body = length > 0 ? new byte[length] : new byte[0];
        for (int k = 0; k < body.length; k++) {
            body[k] = copyOf[k + 4];
        }
        return new Packet(type, body);
    }

    private static void reserved(byte[] data) {
    }

    /**
     * Holds a built or parsed frame. getBody returns the stored array itself, so writes through it
     * change the packet.
     */
    public static class Packet {
        int type;
        byte[] body;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public byte[] getBody() {
            return body;
        }

        public void setBody(byte[] body) {
            this.body = body;
        }

        public Packet(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }
}
