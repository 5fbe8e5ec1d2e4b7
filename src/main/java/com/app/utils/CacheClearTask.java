/*
 * Clears the app's cache directories and then reports back on the UI thread, using one Runnable
 * class for both stages. A task with step 0 runs on whatever thread executes it. It clears the
 * internal cache directory, clears the external one too when the storage state matches a decoded
 * value, and then posts a step-1 task to the host Activity. Any other step dismisses the shared
 * loading dialog in CacheUtils and shows a short Toast. Both stages read the same FragmentHolder,
 * whose fragment must be a FourFragment and whose host must be an Activity.
 */
package com.app.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.home.fragment.FourFragment;

import utils.CacheUtils;

/**
 * 清理缓存目录，之后在界面线程关闭对话框并弹出提示
 */
public final class CacheClearTask implements Runnable {

    /**
     * 步骤：0 清理缓存目录，其他值关闭对话框并提示
     */
    public final int step;

    /**
     * 持有目标 Fragment 与宿主 Activity
     */
    public final FragmentHolder holder;

    public CacheClearTask(FragmentHolder holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                // Throws ClassCastException if holder.fragment is not a FourFragment; its context
                // supplies both cache directories.
                FragmentActivity context = ((FourFragment) holder.fragment).context;
                CacheUtils.clearDir(context.getCacheDir());

                // When the state differs, only the internal cache is cleared, and the UI step is
                // still posted afterward.
                if (Environment.getExternalStorageState().equals(decodeString("56716968696272"))) {
                    CacheUtils.clearDir(context.getExternalCacheDir());
                }

                ((Activity) holder.host).runOnUiThread(new CacheClearTask(holder, 1));
                break;
            }
            // Touches the dialog and the Toast, so it relies on step 0 having posted it to the UI
            // thread.
            default: {
                CacheUtils.loadingDialog.dismiss();
                FourFragment fragment = (FourFragment) holder.fragment;
                FragmentActivity activity = fragment.context;
                StringBuilder builder = new StringBuilder();
                String message;
                try {
                    // Parses the nine hex pairs into bytes, then undoes a chained XOR: the first
                    // byte with 0x6d, each later byte with the previous decoded byte and 76.
                    char[] hexChars = "882c781b12712e3b5a".toCharArray();
                    byte[] bytes = new byte[9];
                    for (int i = 0; i < 9; i++) {
                        bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
                    }
                    bytes[0] = (byte) (bytes[0] ^ 0x6d);
                    for (int i = 1; i < 9; i++) {
                        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 76);
                    }
                    // Any exception leaves message empty, so the Toast shows only the text from
                    // getStr.
                    message = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    message = "";
                }
                Toast.makeText(activity, builder.append(message).append(FourFragment.getStr(fragment)).toString(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Uses the same hex-pair and chained-XOR scheme with 0x3b for the first byte and 0x73
     * afterward; any exception prints a stack trace and yields an empty string.
     */
    public static String decodeString(String data) {
        try {
            byte[] bytes = new byte[data.length() / 2];
            char[] hexChars = data.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }
            bytes[0] = (byte) (bytes[0] ^ 0x3b);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 0x73);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
