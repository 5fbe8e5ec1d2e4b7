/*
 * Handles the HTTP response for one hot-movie row: onSuccess parses the response text as a JSON
 * object, pulls one field out as a list of maps, and shows it in the row's RecyclerView through a
 * new MovieItemAdapter with a click dispatcher bound to this callback. The hot adapter and item
 * binding are fixed at construction so the callback always targets the row it was created for, and
 * failures leave that row unchanged.
 */
package com.app.movie.adapter;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMovieHotBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class MovieHotLoadCallback extends TaskBase {
    public final MovieHotAdapter hotAdapter;
    public final ItemMovieHotBinding binding;

    public MovieHotLoadCallback(MovieHotAdapter hotAdapter, ItemMovieHotBinding binding) {
        super(1);
        this.hotAdapter = hotAdapter;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object result) {
        String responseData = (String) result;
        try {
            // Gson reads the body as an untyped map, with nested JSON as maps and lists of Object;
            // a null or empty body makes fromJson return null, so the next line's jsons.get throws
            // NullPointerException, which the catch absorbs.
            HashMap<String, Object> jsons = GsonFactory.getSingletonGson().fromJson(responseData, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Writing the picked field back to JSON and parsing it again turns Gson's untyped
            // nested value into a typed list of maps; a missing key gives null, toJson writes the
            // JSON null, and fromJson yields null.
            ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(jsons.get(stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            // The transition must start before the adapter is swapped so that the RecyclerView
            // animates the resulting layout change.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new MovieItemAdapter(listmap);
            // item click handler
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(26, this));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
    }

    // Decodes an encoded string constant (hex pairs, XOR-chained)
    public static String stringDecrypt(String p) {
        // Every two characters form one byte, the first giving the high nibble and the second the
        // low nibble via indexOf; an odd trailing character is dropped by the integer division,
        // and any exception yields an empty string.
        try {
            int i, j;
            j = p.length() / 2;
            char[] k = p.toCharArray();
            byte[] l = new byte[j];
            for (i = 0; i < j; i++)
                l[i] = (byte) (("".indexOf(k[i * 2]) << 4) | "".indexOf(k[i * 2 + 1]));
            byte m, n;
            m = (byte) 41;
            n = (byte) l[0];
            n ^= 0x22;
            l[0] = n;
            // Each later byte is XORed with the previous decoded byte and the key 41, so decoding
            // must run strictly left to right.
            for (i = 1; i < j; i++) {
                n = (byte) (n ^ l[i] ^ m);
                l[i] = n;
            }
            return new String(l, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
