/*
 * Handles a follow-up results response for the search activity. It hides the loading dialog,
 * stores the parsed JSON map, and extracts one field as a list of row maps. That list is appended
 * to the activity's existing list rather than replacing it. Malformed JSON or a
 * NullPointerException is printed and skipped, and the UI-thread runnable is posted either way. On
 * request failure, only the loading dialog is dismissed on the UI thread.
 */
package com.app.video;

import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class SearchResultCallback extends TaskBase {

    /**
     * Its target must be the SearchAppActivity, since both callbacks cast it to that type.
     */
    public final DispatchCallback task;

    public SearchResultCallback(DispatchCallback task) {
        super(1);
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response_str) {
        final String str = (String) response_str;
        final DispatchCallback task1 = this.task;
        try {
            CacheUtils.loadingDialog.dismiss();
            final SearchAppActivity activity = (SearchAppActivity) task1.target;
            SearchAppActivity.setMap(activity, new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            SearchAppActivity.setList(activity, new Gson().fromJson(
                    new Gson().toJson(SearchAppActivity.getMap(activity).get(
                            decodeString("5c404c5d"))),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
            // addAll appends, so earlier rows keep their positions for click handling; a null list
            // here throws NullPointerException, which the catch below covers.
            SearchAppActivity.getListmap(activity).addAll(SearchAppActivity.getList(activity));
        } catch (final JsonSyntaxException | NullPointerException error) {
            error.printStackTrace();
        }
        ((SearchAppActivity) task1.target).runOnUiThread(new androidx.constraintlayout.helper.widget.RunnableDispatcher(6, this));
    }

    @Override
    public final void onFailure(Exception error) {
        ((SearchAppActivity) task.target).runOnUiThread(new DismissDialogRunnable(1));
    }

    /**
     * A third copy of the chained XOR decoder with its own constants; literals in this class
     * decode correctly only through it.
     */
    public static String decodeString(final String encodedString) {
        try {
            final int length = encodedString.length() / 2;
            final char[] encodedChars = encodedString.toCharArray();
            final byte[] decodedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                decodedBytes[i] = (byte) (("0123456789abcdef".indexOf(encodedChars[i * 2]) << 4) | "0123456789abcdef".indexOf(encodedChars[(i * 2) + 1]));
            }

            final byte key = (byte) 81;
            byte result = decodedBytes[0];
            result ^= (byte) 0x28;
            decodedBytes[0] = result;

            for (int i = 1; i < length; i++) {
                result ^= decodedBytes[i];
                result ^= key;
                decodedBytes[i] = result;
            }

            return new String(decodedBytes, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
