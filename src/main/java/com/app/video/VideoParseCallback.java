/*
 * Reacts to the end of a video parse task started from ShortVideoActivity. Both outcomes dismiss
 * CacheUtils.loadingDialog. On success, the String result is checked for a marker string, and each
 * piece after splitting starts its own thread with DispatchRunnable. A result without the marker,
 * or any exception, hides the binding's linear view with an animated transition and shows a toast.
 * type picks the marker, the toast text and the DispatchRunnable code (7 for 0, 8 otherwise);
 * decodeHexXorA and decodeHexXorB turn the hex constants into those strings.
 */
package com.app.video;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.ActivityShortVideoBinding;
import com.app.utils.TaskBase;

import utils.CacheUtils;

public final class VideoParseCallback extends TaskBase {
    public final int type;
    public final ShortVideoActivity activity;

    public VideoParseCallback(ShortVideoActivity shortVideoActivity, int i) {
        super(1);
        this.type = i;
        this.activity = shortVideoActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Both branches do the same thing: a failure only closes the loading dialog and gives the
        // user no message.
        switch (this.type) {
            default:
                CacheUtils.loadingDialog.dismiss();
                break;
            case 0:
                CacheUtils.loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            default:
                // obj must be a String; a ClassCastException here is thrown before the try block
                // and before the dismiss below, so the loading dialog stays open.
                String message = (String) obj;
                ShortVideoActivity shortVideoActivity = this.activity;
                CacheUtils.loadingDialog.dismiss();
                try {
                    // The marker is removed with CacheUtils.replace before splitting on it, and
                    // String.split treats the marker as a regular expression. Once the threads are
                    // started, the method returns without touching the view.
                    if (message.contains(decodeHexXorB("18233f3b"))) {
                        for (String str2 : CacheUtils.replace(message, decodeHexXorB("18233f3b"), "").split(decodeHexXorB("18233f3b"))) {
                            new Thread(new DispatchRunnable(8, this, str2)).start();
                        }
                        return;
                    }

                    // beginDelayedTransition is called before the visibility change so that change
                    // is animated; INVISIBLE keeps the view's space in the layout.
                    TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoActivity.binding).getRoot(), new AutoTransition());
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity.context, decodeHexXorB("98703b7a47314a7e2a66632e"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception, including a NullPointerException from a null message, ends in
                    // the same hide-and-toast as the no-marker case.
                    e.printStackTrace();
                    TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoActivity.binding).getRoot(), new AutoTransition());
                    ((ActivityShortVideoBinding) shortVideoActivity.binding).linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity.context, decodeHexXorB("98703b7a47314a7e2a66632e"), Toast.LENGTH_SHORT).show();
                }
                return;
            case 0:
                String message2 = (String) obj;
                ShortVideoActivity shortVideoActivity2 = this.activity;
                CacheUtils.loadingDialog.dismiss();
                try {
                    // Same flow as the default branch, but the marker and toast text come from
                    // decodeHexXorA and each piece goes to DispatchRunnable with code 7.
                    if (message2.contains(decodeHexXorA("740d1115"))) {
                        for (String str2 : CacheUtils.replace(message2, decodeHexXorA("740d1115"), "").split(decodeHexXorA("740d1115"))) {
                            new Thread(new DispatchRunnable(7, this, str2)).start();
                        }
                        return;
                    }

                    TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoActivity2.binding).getRoot(), new AutoTransition());
                    ((ActivityShortVideoBinding) shortVideoActivity2.binding).linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity2.context, decodeHexXorA("f45e1554691f645004484d00"), Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoActivity2.binding).getRoot(), new AutoTransition());
                    ((ActivityShortVideoBinding) shortVideoActivity2.binding).linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity2.context, decodeHexXorA("f45e1554691f645004484d00"), Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Reads the hex string two characters per byte, then reverses a chained XOR: the first byte is
     * XORed with 28, and each later byte with the already-decoded byte before it and with 17, so
     * the bytes must be processed left to right. Only lowercase hex digits map correctly, and an
     * odd trailing character is ignored. Input shorter than two characters leaves bytes empty, so
     * bytes[0] throws, and the catch returns an empty string.
     */
    public static String decodeHexXorA(String hex) {
        try {
            // 将十六进制字符串转换为字节数组
            int len = hex.length() / 2;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // Example: "a3" gives 10 << 4 = 160, OR 3 = 163, which is stored as the byte -93.
                bytes[i] = (byte) (("0123456789abcdef".indexOf(hex.charAt(i * 2)) << 4) | "0123456789abcdef".indexOf(hex.charAt(i * 2 + 1)));
            }
            // 解密
            byte key = 28;
            bytes[0] ^= key;
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 17);
            }
            // 将字节数组转换为字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same scheme as decodeHexXorA but with 112 for the first byte and 63 in the chain,
     * so a hex constant gives the intended text only with the method it was written for.
     */
    public static String decodeHexXorB(String hex) {
        try {
            // 将十六进制字符串转换为字节数组
            int len = hex.length() / 2;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(hex.charAt(i * 2)) << 4) | "0123456789abcdef".indexOf(hex.charAt(i * 2 + 1)));
            }
            // 解密
            byte key = 112;
            bytes[0] ^= key;
            for (int i = 1; i < len; i++) {
                // bytes[i - 1] already holds the decoded previous byte, which is why this loop
                // cannot run in reverse.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 63);
            }
            // 将字节数组转换为字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
