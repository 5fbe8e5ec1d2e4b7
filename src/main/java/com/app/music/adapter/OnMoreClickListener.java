/*
 * Callback for a row's more action, given that row's map.
 */
package com.app.music.adapter;

import java.util.HashMap;

public interface OnMoreClickListener {
    void onMoreClick(HashMap item);
}
