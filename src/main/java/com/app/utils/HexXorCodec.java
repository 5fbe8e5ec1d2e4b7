package com.app.utils;

import java.util.regex.Pattern;

public abstract class HexXorCodec {
    /**
     * Compiled once when the class loads. DownloadDialogTask replaces every match of it in a file
     * name.
     */
    public final static Pattern pattern = Pattern.compile(decode("3f3433402623262e2d317112"));

    /**
     * Expects lowercase hex pairs, and a trailing odd digit is dropped. Empty input fails at
     * buffer[0], which is caught, so "" is returned.
     */
    public static String decode(String str) {
        String decodedString = "";
        try {
            final String base = "0123456789abcdef";
            int randomByte = (int) 0x33;
            int initByte = (int) 0x64;

            // Extract length and convert string to char array
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();

            // Extract the bytes from the string and store it as byte array
            byte[] buffer = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                buffer[i] = (byte) (base.indexOf(charArray[pos]) << 4 | base.indexOf(charArray[pos + 1]));
            }

            // Unmask the first byte
            buffer[0] ^= initByte;

            // Unmask each following byte with the previous decoded byte
            for (int i = 1; i < length; i++) {
                // Each step uses the previous byte after it has been unmasked, so the loop must
                // run left to right. Example: 0x10 becomes 0x74 (0x10^0x64), then 0x20 becomes
                // 0x20^0x74^0x33 = 0x67.
                buffer[i] ^= buffer[i - 1] ^ randomByte;
            }

            decodedString = new String(buffer, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); }
        return decodedString;
    }
}
