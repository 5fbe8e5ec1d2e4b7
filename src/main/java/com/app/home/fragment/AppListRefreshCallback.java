/*
 * Callback of the list request sent for AppList1Fragment. It holds the AppList1FolderCallback
 * whose target is that fragment. Success and failure take different routes: the body is parsed on
 * a freshly started thread, while the failure path reaches the fragment's activity so that views
 * change on the UI thread.
 */
package com.app.home.fragment;

import com.app.utils.TaskBase;

/**
 * Handles the list request of a folder page: the body is parsed off the UI thread by
 * DataUpdateTask kind 0, a failure shows the empty layout through AppListUiTask kind 0.
 */
public final class AppListRefreshCallback extends TaskBase {

    public final AppList1FolderCallback state;

    public AppListRefreshCallback(AppList1FolderCallback state) {
        super(1);
        this.state = state;
    }

    /**
     * Same two-step decoding as the other helpers: character pairs become bytes through a lookup
     * string, the first byte is xored with 0x24, and each later byte with the previous result and
     * 0x26. Failures return an empty string.
     */
    public static String decodeHex(String hex) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                out[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) 0x26;
            out[0] = (byte) (out[0] ^ 0x24);
            for (int i = 1; i < out.length; i++) {
                out[i] = (byte) (out[i - 1] ^ out[i] ^ mask);
            }
            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onSuccess(Object o) {
        // The body is cast to String, so the request layer must deliver text. Starting a plain
        // Thread means parsing never blocks whoever calls onSuccess.
        new Thread(new DataUpdateTask(0, this, (String) o)).start();
    }

    /**
     * state.target is cast to AppList1Fragment, so this callback only works for folder callbacks
     * that target that fragment.
     */
    @Override
    public final void onFailure(Exception e) {
        ((AppList1Fragment) state.target).context.runOnUiThread(new AppListUiTask(this, 0));
    }
}
