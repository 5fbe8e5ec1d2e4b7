/*
 * Decodes Base64 text and reads the resulting bytes as UTF-8.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TextDecoder {

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
