/*
 * Converts strings to and from gzip form: compress gzips the string's bytes and turns the
 * compressed bytes back into a String, and decompress reverses that. Both pass null or empty input
 * back unchanged. Both turn bytes into text with a charset name from the same StringCipher.decrypt
 * call, and the round trip relies on that shared name.
 */
package DalreRen;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip utils
 */
public class GzipUtils {

    /**
     * compress gzip
     */
    public static String compress(String value) throws IOException {
        String output = value;
        if (!(value == null || value.length() == 0)) {
            //gzip
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip;
            gzip = new GZIPOutputStream(out);
            gzip.write(value.getBytes());
            // Closing finishes the gzip stream and writes its trailer into out, so it must happen
            // before out is read.
            gzip.close();
            output = out.toString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        return output;
    }

    /**
     * decompress gzip
     */
    public static String decompress(String value) throws IOException {
        String output = value;
        if (!(value == null || value.length() == 0)) {
            //gunzip
            GZIPInputStream gunzip;
            gunzip = new GZIPInputStream(new ByteArrayInputStream(value.getBytes(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))));
            BufferedReader in = new BufferedReader(new InputStreamReader(gunzip, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));

            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int count;
            // Reads up to 4096 chars per pass until read returns -1 at the end of the stream.
            while ((count = in.read(buffer)) != -1)
                text.append(buffer, 0, count);
            in.close();
            output = text.toString();
        }
        return output;
    }
}
