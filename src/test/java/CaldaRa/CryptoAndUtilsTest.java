/*
 * Checks hex conversion in both directions, blank-string detection, and how gzip handles empty and
 * null input.
 */
package CaldaRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalreRen.GzipUtils;
import DalreRen.StringUtils;

/** The cipher and charset names are hidden strings, so only the parts without them run. */
@RunWith(RobolectricTestRunner.class)
public class CryptoAndUtilsTest {

    @Test
    public void convertsHexAndTellsBlankStrings() throws Exception {
        // 0xAB needs a cast because it is above the byte range; toHex writes two lowercase digits
        // per byte, so this gives "ab", "10", "7f".
        byte[] bytes = {(byte) 0xAB, 0x10, 0x7F};
        assertEquals("ab107f", Crypto.toHex(bytes));
        assertArrayEquals(bytes, Crypto.fromHex("ab107f"));
        // A string of only spaces and tabs counts as blank, and so does null; text with
        // surrounding spaces does not.
        assertTrue(StringUtils.isBlank(" \t"));
        assertTrue(StringUtils.isBlank(null));
        assertFalse(StringUtils.isBlank(" a "));
        // Empty input compresses to an empty string and null decompresses to null, with no
        // exception in either case.
        assertEquals("", GzipUtils.compress(""));
        assertNull(GzipUtils.decompress(null));
    }
}
