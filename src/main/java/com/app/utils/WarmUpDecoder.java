/*
 * At class initialization, sets initState to 0 and runs two fixed hex strings through
 * decodeAndDiscard. That method is a hex-pair and chained-XOR decoder using 60 for the first byte
 * and 105 afterward. Exceptions are printed, not rethrown, so bad input does not fail class
 * initialization.
 */
package com.app.utils;

/**
 * 类加载时解码两段字符串，结果不保留
 */
public abstract class WarmUpDecoder {

    public static final int initState;

    static {
        // initState is not a compile-time constant, so reading it from another class triggers this
        // static block.
        initState = 0;
        decodeAndDiscard("7d58694c48746c");
        decodeAndDiscard("7d7a7261776572607a7e73666b7e737d6775");
    }

    /**
     * 解码十六进制串并丢弃结果
     * @param encodedSource 编码后的字符串
     */
    public static void decodeAndDiscard(String encodedSource) {
        try {
            int secretKey = 105;
            int chunkSize = encodedSource.length() / 2;
            char[] cipherText = encodedSource.toCharArray();
            byte[] workBuffer = new byte[chunkSize];

            for (int offset = 0; offset < workBuffer.length; offset++) {
                workBuffer[offset] = (byte) ((
                        "0123456789abcdef".indexOf(cipherText[offset * 2]) << 4)
                        | "0123456789abcdef".indexOf(cipherText[offset * 2 + 1]));
            }

            workBuffer[0] ^= 60;
            // Each byte is combined with the previous byte after that one is decoded, so this loop
            // must run front to back.
            for (int round = 1; round < workBuffer.length; round++) {
                workBuffer[round] = (byte) (workBuffer[round] ^ workBuffer[round - 1] ^ secretKey);
            }
            new String(workBuffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
