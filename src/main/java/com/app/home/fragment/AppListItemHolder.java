/*
 * Holds the AppListRequestCallback that showed the first list page, so the row-click code reached
 * through DataUpdateTask kind 3 can get from a row back to that callback, its fragment and its
 * binding.
 */
package com.app.home.fragment;

/**
 * Click target of an AppListFragment row (dispatcher code 11).
 */
public final class AppListItemHolder {
    public final AppListRequestCallback callback;

    public AppListItemHolder(AppListRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds one byte from each pair of characters by their positions in a lookup string. It xors
     * the first byte with 0x14 and chains each later byte through the previous result and 0x47,
     * returning an empty string on any exception.
     */
    public static String decode(String hex) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                out[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) 0x47;
            out[0] = (byte) (out[0] ^ 0x14);
            for (int i = 1; i < out.length; i++) {
                out[i] = (byte) (out[i - 1] ^ out[i] ^ mask);
            }
            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
