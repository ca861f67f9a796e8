/*
 * Round-trips a data packet through PacketCodec's build and parse with a UTF-8 body of accented,
 * CJK and surrogate-pair characters. It also checks that a packet cut short of its declared body
 * is refused.
 */
package zalleZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketCodecTest {

    @Test
    public void framesAPacketAndReadsItBack() {
        byte[] body = PacketCodec.encodeUtf8("héllo 世界 \uD83C\uDFAE");
        PacketCodec.Packet packet = PacketCodec.parsePacket(PacketCodec.buildPacket(PacketCodec.TYPE_DATA, body));
        assertEquals(PacketCodec.TYPE_DATA, packet.getType());
        assertArrayEquals(body, packet.getBody());
        assertEquals("héllo 世界 \uD83C\uDFAE", PacketCodec.decodeUtf8(packet.getBody()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesABodyLongerThanTheData() {
        byte[] packet = PacketCodec.buildPacket(PacketCodec.TYPE_DATA, new byte[]{1, 2, 3});
        // The first 5 bytes of the framed packet hold less than the 3-byte body the header
        // announces, so parsing must throw.
        PacketCodec.parsePacket(java.util.Arrays.copyOf(packet, 5));
    }
}
