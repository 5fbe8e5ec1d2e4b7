/*
 * Optional callback for an item's more action. The default does nothing, so implementers override
 * it only when needed.
 */
package com.app.bbrjk.adapter;

import java.util.HashMap;

public interface AdapterItemListener {
    default void onMoreClick(HashMap<String, Object> item, int position) {
    }
}
