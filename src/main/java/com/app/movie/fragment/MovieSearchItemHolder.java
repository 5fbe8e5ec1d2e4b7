/*
 * Pairs a MovieSearchFragment with a string decoder. SearchRefreshCallback builds one on each
 * refresh and hands it to the listener for result clicks.
 */
package com.app.movie.fragment;

/**
 * Target of a search result click: the fragment that shows the results and the decoder of the
 * result keys.
 */
public final class MovieSearchItemHolder {
    public final MovieSearchFragment fragment;

    public MovieSearchItemHolder(MovieSearchFragment fragment) {
        this.fragment = fragment;
    }

    // Decodes an encoded string constant (hex pairs, XOR-chained)
    public String decode(String p) {
        try {
            int i, j;
            j = p.length() / 2;
            char[] k = p.toCharArray();
            byte[] l = new byte[j];
            for (i = 0; i < j; i++)
                l[i] = (byte) (("".indexOf(k[i * 2]) << 4) | "".indexOf(k[i * 2 + 1]));
            byte m, n;
            m = (byte) 71;
            n = (byte) l[0];
            // The first byte is XORed with 0x2e only; each later byte is XORed with the byte
            // decoded before it and with m.
            n ^= 0x2e;
            l[0] = n;
            for (i = 1; i < j; i++) {
                // With l[0] decoded to 0x01 and l[1] = 0x00, l[1] becomes 0x01 ^ 0x00 ^ 0x47 =
                // 0x46.
                n = (byte) (n ^ l[i] ^ m);
                l[i] = n;
            }
            return new String(l, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure returns an empty string, which callers cannot tell apart from a
            // decoded empty value.
            return "";
        }
    }
}
