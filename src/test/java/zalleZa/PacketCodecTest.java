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
        byte[] body = selbeVo_2.RbzlcAq_painter("héllo 世界 \uD83C\uDFAE");
        selbeVo_2.SQ4huOo_painter_2 packet = selbeVo_2.LoitNl6_painter(selbeVo_2.SQ4huOo_painter(selbeVo_2.TYPE_DATA, body));
        assertEquals(selbeVo_2.TYPE_DATA, packet.getType());
        assertArrayEquals(body, packet.getBody());
        assertEquals("héllo 世界 \uD83C\uDFAE", selbeVo_2.JwgbpSg_painter(packet.getBody()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesABodyLongerThanTheData() {
        byte[] packet = selbeVo_2.SQ4huOo_painter(selbeVo_2.TYPE_DATA, new byte[]{1, 2, 3});
        selbeVo_2.LoitNl6_painter(java.util.Arrays.copyOf(packet, 5));
    }
}
