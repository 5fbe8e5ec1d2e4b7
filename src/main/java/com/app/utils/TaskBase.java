/*
 * Base HTTP callback whose type, fixed at construction, decides what parseResponse hands on to the
 * subclass. Type 0 reads one response header, whose name is unmasked from embedded hex digits the
 * same way as DownloadDialogTask's decoders. It then returns that header's value and the body as a
 * two-element array. Any other type returns the body alone as a String. parseResponse is final, so
 * subclasses choose only the type.
 */
package com.app.utils;

import java.io.IOException;

import callback.HttpCallback;
import http.HttpResponse;

public abstract class TaskBase extends HttpCallback {
    /**
     * Only 0 selects the header-plus-body form; any other value returns the body alone.
     */
    public final int type;

    public TaskBase(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object parseResponse(HttpResponse chain) throws IOException {
        switch (type) {
            case 0 -> {
                String jsonUrl = "";
                try {
                    String hexData = "2748455e554f5e1d1d494d51";
                    final String base = "0123456789abcdef";
                    int randomByte = (int) 0x44;
                    int initByte = (int) 0x44;

                    int length = hexData.length() / 2;
                    char[] hexChars = hexData.toCharArray();
                    byte[] buffer = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        buffer[i] = (byte) (base.indexOf(hexChars[pos]) << 4 | base.indexOf(hexChars[pos + 1]));
                    }

                    // Both masks are 0x44 here: the first byte is XORed with 0x44, and each later
                    // one with the previous decoded byte and 0x44.
                    buffer[0] ^= initByte;
                    for (int i = 1; i < length; i++) {
                        buffer[i] ^= buffer[i - 1] ^ randomByte;
                    }

                    jsonUrl = new String(buffer, "UTF-8");
                } catch (Exception e) { e.printStackTrace(); }
                // The header name decodes to "" if unmasking threw; the header is read before the
                // body is consumed.
                jsonUrl = HttpResponse.header(jsonUrl, chain);
                // Index 0 holds the header value and index 1 the body; the body is read once here.
                return new String[]{jsonUrl, chain.body.string()};
            }
        }
        // The result for every type other than 0, including the 1 that DownloadDialogTask passes.
        return chain.body.string();
    }
}
