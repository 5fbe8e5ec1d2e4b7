/*
 * Adapts OnItemClickListener to a callback that takes the position before the item. The inherited
 * method only swaps the argument order and forwards the call.
 */
package com.app.bbrjk.base;

import android.view.View;

public interface ActionListener extends OnItemClickListener<Object> {
    void onItemClick(View view, int position, Object data);

    @Override
    default void onItemClick(View view, Object item, int position) {
        onItemClick(view, position, item);
    }
}
