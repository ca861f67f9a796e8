/*
 * Wraps a pair of javax.crypto ciphers built from one key so callers can encrypt and decrypt byte
 * arrays or hex strings. The constructor turns the key string into an 8-byte SecretKeySpec through
 * buildKey, then creates one cipher for each direction with the same transformation. String
 * encryption goes bytes, then cipher, then toHex, and decryptString reverses this through fromHex,
 * turning any failure into an empty string.
 */
package CaldaRa;

import android.util.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    /**
     * Key used by the no-argument constructor.
     */
    private static String DEFAULT_KEY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public static String toHex(byte[] data) throws Exception {
        final int len = data.length;
        final StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            // Java bytes are signed, so a negative value is lifted into 0..255 by adding 256; for
            // example -1 becomes 255 and prints as ff.
            int intVal = data[i];
            while (intVal < 0) {
                intVal = intVal + 256;
            }
            // Values below 16 print as a single hex digit, so a prefix is appended before them;
            // for example 10 becomes that prefix followed by a.
            if (intVal < 16) {
                sb.append(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
            sb.append(Integer.toString(intVal, 16));
        }
        return sb.toString();
    }

    public static byte[] fromHex(String hexString) throws Exception {
        final byte[] bytes = hexString.getBytes();
        final int len = bytes.length;
        final byte[] data = new byte[len / 2];
        // Reads two characters per byte, so "ff" parses to 255 and the cast stores -1; an odd
        // length makes the last two-character read run past the end and throw.
        for (int i = 0; i < len; i += 2) {
            final String str = new String(bytes, i, 2);
            data[i / 2] = (byte) Integer.parseInt(str, 16);
        }
        return data;
    }

    public Crypto(String key) throws Exception {
        final Key k = buildKey(key.getBytes());
        this.encryptCipher = Cipher.getInstance(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        // Both ciphers share the key k and are reused for every call, since doFinal returns a
        // Cipher to its initialized state for the next operation.
        this.encryptCipher.init(Cipher.ENCRYPT_MODE, k);
        this.decryptCipher = Cipher.getInstance(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        this.decryptCipher.init(Cipher.DECRYPT_MODE, k);
    }

    public Crypto() throws Exception {
        this(DEFAULT_KEY);
    }

    public byte[] encrypt(byte[] data) throws Exception {
        return this.encryptCipher.doFinal(data);
    }

    public String encrypt(String str) throws Exception {
        return toHex(encrypt(str.getBytes()));
    }

    public byte[] decrypt(byte[] data) throws Exception {
        // Calls on one instance wait on the decrypt cipher, so concurrent decryptions do not
        // interleave on its internal state.
        synchronized (this.decryptCipher) {
            return this.decryptCipher.doFinal(data);
        }
    }

    public String decryptString(String str) throws Exception {
        try {
            byte[] data = fromHex(str);
            data = decrypt(data);
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    e.getMessage()
            );
            return "";
        }
    }

    // Uses the first 8 bytes of the key, zero-padded when shorter.
    private Key buildKey(byte[] key) throws Exception {
        final byte[] buff = new byte[8];
        for (int i = 0; i < key.length && i < buff.length; i++) {
            buff[i] = key[i];
        }
        return new SecretKeySpec(buff, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }
}
