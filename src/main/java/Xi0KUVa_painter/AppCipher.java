/*
 * Keeps one process-wide instance whose key is fixed, through TextCipher.keyFor, by the package
 * name of the first context given to getInstance. encrypted and decrypted mirror each other: the
 * first writes a fresh IV ahead of the GCM output, the second splits it off again, and both must
 * get the same associated data.
 */
package Xi0KUVa_painter;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authenticated string cipher of one app: AES/GCM/NoPadding with a key derived
 * from the context's package name. Optional associated data is bound to the
 * cipher text. Output is Base64 of IV followed by cipher text and tag.
 */
public class AppCipher {

    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    /**
     * Tag length in bits; doFinal appends these 16 bytes to the cipher text and checks them when
     * decrypting.
     */
    private static final int TAG_BITS = 128;

    private static AppCipher instance;

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    private AppCipher(SecretKeySpec key) {
        this.key = key;
    }

    public static synchronized AppCipher getInstance(Context context) throws GeneralSecurityException {
        if (instance == null) {
            instance = new AppCipher(TextCipher.keyFor(context.getPackageName()));
        }
        return instance;
    }

    /**
     * Example: "abc" gives 3 cipher bytes plus 16 tag bytes, and with the 12-byte IV 31 bytes, or
     * 44 Base64 characters.
     */
    public String encrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        // Null means no associated data; decrypted must then also get null, or the same bytes if
        // some were used.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        // Input of at most 12 bytes has no room for cipher text; anything shorter than IV plus tag
        // fails later in doFinal.
        if (in.length <= IV_LENGTH) {
            throw new GeneralSecurityException();
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        // doFinal checks the tag and throws a GeneralSecurityException subclass if the key, IV,
        // data or associated data differ.
        byte[] data = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(data, StandardCharsets.UTF_8);
    }
}
