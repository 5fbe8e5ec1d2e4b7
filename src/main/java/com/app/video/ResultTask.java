/*
 * Background task result handler: on success it wraps the String[] result and the stored key in a
 * DispatchTask and runs it at once. Kind 4 is remapped to 8, and every other kind passes through
 * unchanged. It also holds static decoders that turn pairs of characters into bytes and undo a
 * chained XOR. Any failure there is printed and returns an empty string.
 */
package com.app.video;

import com.app.utils.TaskBase;

public final class ResultTask extends TaskBase {
    /**
     * ShortVideoLinkClickListener casts this to VideoParseCallback, so owners used there must hold
     * one.
     */
    public final Object target;
    public final String key;
    public final int kind;

    public ResultTask(Object target, String key, int kind) {
        super(0);
        this.target = target;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only kind 4 is changed: DispatchTask receives 8 instead.
        switch (this.kind) {
            case 4:
                // run() is called directly, so dispatch happens on the calling thread and no new
                // thread starts.
                new DispatchTask(this, (String[]) obj, this.key, 8).run();
                break;
            default:
                new DispatchTask(this, (String[]) obj, this.key, this.kind).run();
                break;
        }
    }

    /**
     * Each pair of characters becomes one byte, the second giving the low nibble; an odd trailing
     * character is ignored. Because b is 0, each byte after the first becomes itself XOR the
     * previous decoded byte: raw 0x10, 0x20, 0x30 become 0x10, 0x30, 0x00.
     */
    public static String decodeAtlasKey(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            // A zero mask means the XOR with b in the loop changes nothing.
            byte b = 0;
            byte b2 = (byte) (bArr[0] ^ 0);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps as decodeAtlasKey, so equal input gives equal output.
     */
    public static String decodeAtlasKeyAlt(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            byte b = 0;
            byte b2 = (byte) (bArr[0] ^ 0);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps as decodeAtlasKey, so equal input gives equal output.
     */
    public static String decodeHexXor3(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            byte b = 0;
            byte b2 = (byte) (bArr[0] ^ 0);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps as decodeAtlasKey; ShortVideoLinkClickListener uses it for all of its texts.
     */
    public static String decodeHexXor4(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            byte b = 0;
            byte b2 = (byte) (bArr[0] ^ 0);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps as decodeAtlasKey, so equal input gives equal output.
     */
    public static String decodeSniffText(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            byte b = 0;
            byte b2 = (byte) (bArr[0] ^ 0);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
