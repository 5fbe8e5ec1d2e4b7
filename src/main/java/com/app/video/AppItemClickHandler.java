/*
 * Turns a tap on a search-result row into navigation to one of two screens. The clicked row's map
 * is checked for a marker in one of its fields: rows that have it open the folder screen, and all
 * others open the details screen. Both paths build one extra from a piece cut out of the
 * activity's current URL plus a value from the row. Both also pass the handler's stored position.
 * The target must be a SearchListCallback, because the activity is reached through its owner
 * chain.
 */
package com.app.video;

import android.content.Intent;
import android.view.View;

import com.app.bbrjk.base.ActionListener;

import java.util.HashMap;

import utils.CacheUtils;

public final class AppItemClickHandler implements ActionListener {

    /**
     * Held as Object but cast to SearchListCallback on every click, so any other type fails there
     * with a ClassCastException.
     */
    public final Object target;
    /**
     * Fixed at construction and sent in both intents, in place of the position argument that
     * onItemClick receives.
     */
    public final int position;

    public AppItemClickHandler(int position, Object target) {
        this.target = target;
        this.position = position;
    }

    /**
     * Opens the folder screen for folder entries, otherwise the app details screen.
     */
    @Override
    public void onItemClick(View view, int position, final Object item) {
        // The unchecked cast assumes the adapter hands over the row's HashMap; the value types
        // inside are not checked.
        final HashMap<String, Object> hashMap = (HashMap<String, Object>) item;
        final SearchListCallback context = (SearchListCallback) target;
        // String.valueOf turns a missing field into the text "null", so a row without that field
        // goes to the details branch instead of throwing.
        if (String.valueOf(((HashMap<?, ?>) hashMap).get(SearchListCallback.decodeString("6f322b27"))).contains(SearchListCallback.decodeString("fd5f3e4c70227c6e32"))) {
            final Intent intent = new Intent(context.owner.activity.context, LanzouFolderActivity.class);
            // The two markers are put back around the text CacheUtils cuts between them, and the
            // row's value is appended after the closing marker.
            intent.putExtra(SearchListCallback.decodeString("6e2831"), SearchListCallback.decodeString("73332f2b") + CacheUtils.substringBetween(SearchAppActivity.getUrl(context.owner.activity), SearchListCallback.decodeString("73332f2b"), SearchListCallback.decodeString("3562232d6d")) + SearchListCallback.decodeString("3562232d6d") + hashMap.get(SearchListCallback.decodeString("7222")));
            intent.putExtra(SearchListCallback.decodeString("6b3033353232292e"), this.position);
            context.owner.activity.startActivity(intent);
        } else {
            final Intent intent = new Intent(context.owner.activity.context, AppDetailsActivity.class);
            intent.putExtra(SearchListCallback.decodeString("6f32323726"), String.valueOf(hashMap.get(SearchListCallback.decodeString("752023271511222f"))).replace(SearchListCallback.decodeString("35603e34"), ""));
            intent.putExtra(SearchListCallback.decodeString("68353c30"), String.valueOf(hashMap.get(SearchListCallback.decodeString("68353c30"))));
            intent.putExtra(SearchListCallback.decodeString("6f322b27"), String.valueOf(hashMap.get(SearchListCallback.decodeString("6f322b27"))));
            intent.putExtra(SearchListCallback.decodeString("722b23292d"), SearchListCallback.decodeString("73332f2b2c663a2f692b23292d6476372f3a3a2f2f6e62232d6d692b23292d656925236f") + hashMap.get(SearchListCallback.decodeString("722523")));
            // Unlike the folder branch, this value is read from the activity's list at the clicked
            // position, not from the clicked map, so that list and the adapter's rows must stay in
            // the same order.
            intent.putExtra(SearchListCallback.decodeString("6e2831"), SearchListCallback.decodeString("73332f2b") + CacheUtils.substringBetween(SearchAppActivity.getUrl(context.owner.activity), SearchListCallback.decodeString("73332f2b"), SearchListCallback.decodeString("3562232d6d")) + SearchListCallback.decodeString("3562232d6d") + SearchAppActivity.getListmap(context.owner.activity).get(position).get(SearchListCallback.decodeString("7222")));
            intent.putExtra(SearchListCallback.decodeString("6b3033353232292e"), this.position);
            context.owner.activity.startActivity(intent);
        }
    }
}
