/*
 * Handles a string result for AtlasActivity. The text is split on a decoded token, and each piece
 * is processed on its own new thread by a DispatchRunnable. The runnable's kind, 0 or 1, follows
 * this task's kind. Each branch decodes its token with its own helper; the two helpers run
 * identical steps.
 */
package com.app.video;

import com.app.utils.TaskBase;

import utils.CacheUtils;

public final class AtlasResultTask extends TaskBase {
    public final int kind;
    public final AtlasActivity activity;

    public AtlasResultTask(AtlasActivity atlasActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = atlasActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        String message = (String) obj;
        try {
            switch (this.kind) {
                case 0:
                    // The message first goes through CacheUtils.replace with the decoded token,
                    // then is split on that same token, and each piece starts one thread.
                    for (String str : CacheUtils.replace(message, decodeHexXor1("504f5357"), "").split(decodeHexXor1("504f5357"))) {
                        // Threads are started without being joined, so pieces are processed
                        // concurrently and in no fixed order.
                        new Thread(new DispatchRunnable(0, this, str)).start();
                    }
                    break;
                default:
                    for (String str : CacheUtils.replace(message, decodeHexXor2("3b071b1f"), "").split(decodeHexXor2("3b071b1f"))) {
                        new Thread(new DispatchRunnable(1, this, str)).start();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String decodeHexXor1(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            // With a zero seed, each output byte is the input byte XOR the previous output byte.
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
     * Same steps and zero seed as decodeHexXor1.
     */
    public static String decodeHexXor2(String str) {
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
