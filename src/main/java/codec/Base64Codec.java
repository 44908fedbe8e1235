/*
 * Wraps Android Base64 in NO_WRAP mode with UTF-8 text conversion; both string methods return null
 * for null input.
 */
package codec;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 (NO_WRAP, no line breaks) for config values, uploads and URL parameters.
 */
public class Base64Codec {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        // Malformed Base64 input makes Base64.decode throw IllegalArgumentException, which is not
        // caught here.
        return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // Base64 output is plain ASCII, so reading the bytes as UTF-8 yields the encoded text.
        return new String(encode(text.getBytes(UTF8)), UTF8);
    }
}
