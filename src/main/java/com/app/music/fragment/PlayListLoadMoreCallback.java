/*
 * Receives the reply to a next-page request for PlayListFragment. It ends the load-more animation,
 * parses the JSON, stores the new items as the fragment's second list and appends them to the
 * displayed list. It then tells the RecyclerView's adapter exactly which range was added. On error
 * it reports a failed load and lowers the fragment's page by 30.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.FragmentPlaylistBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PlayListLoadMoreCallback extends TaskBase {

    public final PlayListFragment fragment;
    public final FragmentPlaylistBinding binding;

    public PlayListLoadMoreCallback(final PlayListFragment fragment, final FragmentPlaylistBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Decodes a built-in hex constant rather than an argument, using the same chained-XOR scheme
     * with its own constants. The resulting key is read at both nesting levels.
     */
    public static String decodeHex() {
        String hexEncoded = "1f001010";
        try {
            int len = hexEncoded.length() / 2;
            char[] chars = hexEncoded.toCharArray();
            byte[] b = new byte[len];

            for (int i = 0; i < len; i++) {
                b[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }

            b[0] = (byte) (b[0] ^ 0x7B);
            byte key = (byte) 0x05;
            for (int i = 1; i < b.length; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ key);
            }

            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        // finishLoadMore(true) runs before parsing, so a reply that fails to parse still ends the
        // spinner as a success.
        binding.srl.finishLoadMore(true);

        try {
            HashMap<String, Object> response = GsonFactory.getSingletonGson().fromJson(json,
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(response.get(decodeHex())),
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());

            ArrayList<HashMap<String, Object>> moreData = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(data.get(decodeHex())),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
            PlayListFragment.setSecondList(fragment, moreData);
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // The new items are appended after the existing ones. For example, with 40 shown and
            // 30 received, the list grows to 70 and the insert is reported as starting at 70 − 30
            // = 40 with a count of 30.
            PlayListFragment.getListmap(fragment).addAll(PlayListFragment.getSecondList(fragment));
            // The cache size is raised to the full list size, so views for every loaded item stay
            // cached.
            binding.rv.setItemViewCacheSize(PlayListFragment.getListmap(fragment).size());
            // requireNonNull throws if no adapter has been set yet; that NullPointerException is
            // caught below.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(
                    PlayListFragment.getListmap(fragment).size() - PlayListFragment.getSecondList(fragment).size(),
                    PlayListFragment.getSecondList(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        binding.srl.finishLoadMore(false);
        // On failure the page value is lowered by 30; the success path never changes it.
        fragment.page -= 30;
    }
}
