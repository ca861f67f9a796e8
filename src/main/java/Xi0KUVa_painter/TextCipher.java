/*
 * Encrypts and decrypts text with AES in CBC mode under a key derived by keyFor, which AppCipher
 * also uses. Neither public method throws: null or failing input and any crypto error come back as
 * an empty string, so an empty result cannot be told apart from an empty plain text.
 */
package Xi0KUVa_painter;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * String cipher keyed by a text key (the callers pass the package name).
 * AES/CBC/PKCS5Padding with a key hashed from the text key; the random IV is
 * stored in front of the cipher text and the whole is Base64 text.
 */
public class TextCipher {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * SHA-256 yields 32 bytes, so the key is AES-256; a null key hashes the same as an empty one.
     */
    static SecretKeySpec keyFor(String key) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    public static String encrypt(String value, String key) {
        if (value == null) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new IvParameterSpec(iv));
            // PKCS5 padding always adds at least one byte: "abc" fills one 16-byte block, giving
            // 32 bytes with the IV and 44 Base64 characters.
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String value, String key) {
        if (value == null || value.length() == 0) {
            return "";
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            // Valid input is the IV plus at least one block, so 16 bytes or fewer cannot be cipher
            // text.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new IvParameterSpec(in, 0, IV_LENGTH));
            // Bad Base64 or a failed padding check throws here and is turned into an empty string
            // by the catch below.
            byte[] data = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
