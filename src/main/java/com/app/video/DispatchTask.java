/*
 * Performs one of nine deferred actions, picked by an integer kind fixed at construction, using
 * three untyped slots (owner, first, second) that each case casts to the types it expects. Kinds 0
 * and 1 append a media entry to the AtlasActivity short-video adapter. Kinds 2 and 3 reveal and
 * start the player on ShortVideoActivity and wire its two buttons. Kinds 4 to 6 forward to adapter
 * item loaders or a GameFragment refresh, 7 parses a page string into the fragment's list and
 * posts a UI update, and 8 files a sniffed resource into the image, video or audio list of
 * SniffWebFragment and relabels the matching SearchActivity tab. Callers must pair each kind with
 * matching argument types, since every case casts its slots without checks.
 */
package com.app.video;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.ShortVideoAdapter;
import com.app.bbrjk.adapter.VideoSniffAdapter;
import com.app.bbrjk.databinding.ActivityShortVideoBinding;
import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.app.bbrjk.databinding.ItemShortVideoBinding;
import com.app.bbrjk.databinding.ItemVideoSniffBinding;
import com.app.home.fragment.DataUpdateTask;
import com.app.home.fragment.GameFragment;
import com.app.home.fragment.GameRefreshCallback;
import com.app.home.fragment.SniffWebClient;
import com.app.home.fragment.SniffWebFragment;
import com.app.utils.TaskBase;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import utils.CacheUtils;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Runnable that carries out one of several deferred actions, chosen by {@link #kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run; a value outside 0 to 8 makes run return without doing
     * anything.
     */
    public final int kind;
    /**
     * Depending on kind, a ResultTask, an adapter, a GameFragment or a GameRefreshCallback.
     */
    public final Object owner;
    /**
     * Depending on kind, a String array whose indexes 0 and 1 are read, a row binding, a
     * FragmentMovieBinding or an ExecutorService.
     */
    public final Object first;
    /**
     * Depending on kind, a String payload, a HashMap of item data or a FragmentMovieBinding.
     */
    public final Object second;

    /**
     * Typed constructor for the ResultTask-based kinds: the string array fills first and the key
     * string fills second.
     */
    public DispatchTask(TaskBase task, String[] data, String key, int type) {
        this.kind = type;
        this.owner = task;
        this.first = data;
        this.second = key;
    }

    @Override
    public final void run() {
        // Loop index for the split pieces in case 7, the only branch that uses it.
        int i = 0;
        Object firstArg = first;
        Object secondArg = second;
        Object ownerArg = owner;
        switch (kind) {
            case 0:
                {
                    String s = (String) secondArg;
                    String[] ss = (String[]) firstArg;
                    ResultTask task = (ResultTask) ownerArg;
                    try {
                        HashMap map = new HashMap<>();
                        // The map gets three entries: a URL that UrlExtractor.firstUrl takes from
                        // a fixed prefix joined to the key string with one substring removed, then
                        // ss[0] and ss[1].
                        map.put(ResultTask.decodeAtlasKey("30273e"),
                                com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeAtlasKey("2d3c2024")
                                + s.replace(ResultTask.decodeAtlasKey("19"), "")));
                        map.put(ResultTask.decodeAtlasKey("312d2935"), ss[0]);
                        map.put(ResultTask.decodeAtlasKey("363a333f"), ss[1]);
                        // The target must be an AtlasResultTask; the map goes to its activity's
                        // adapter through addData.
                        AtlasActivity.getShortVideoAdapter(((AtlasResultTask) task.target).activity)
                                .addData(map);
                    } catch (Exception e) {
                        // Any failure inside the try, such as a null key string or an array
                        // shorter than two, is printed and the entry is dropped.
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                {
                    String s = (String) secondArg;
                    String[] ss = (String[]) firstArg;
                    ResultTask task = (ResultTask) ownerArg;
                    try {
                        HashMap map = new HashMap<>();
                        // Same steps as case 0, except that the keys, the URL prefix and the
                        // removed substring all come from decodeAtlasKeyAlt.
                        map.put(ResultTask.decodeAtlasKeyAlt("7b3128"),
                                com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeAtlasKeyAlt("662a3632")
                                + s.replace(ResultTask.decodeAtlasKeyAlt("52"), "")));
                        map.put(ResultTask.decodeAtlasKeyAlt("7a3b3f23"), ss[0]);
                        map.put(ResultTask.decodeAtlasKeyAlt("7d2c2529"), ss[1]);
                        AtlasActivity.getShortVideoAdapter(((AtlasResultTask) task.target).activity)
                                .addData(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 2:
                {
                    ResultTask task = (ResultTask) ownerArg;
                    // Acts only when the first array value contains a marker string; otherwise the
                    // result is ignored. There is no try block here, so an exception from a cast
                    // or a view call propagates out of run.
                    if (((String[]) firstArg)[0].contains(ResultTask.decodeHexXor3("026b79757e"))) {
                        VideoParseCallback callback = (VideoParseCallback) task.target;
                        // Starting the delayed transition before the visibility change lets the
                        // layout change below animate; called afterwards, the change would appear
                        // at once.
                        TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) callback.activity.binding)
                                .getRoot(), new AutoTransition());
                        // The linear container is then shown with visibility 0, which is
                        // View.VISIBLE.
                        ShortVideoActivity activity = callback.activity;
                        ((ActivityShortVideoBinding) activity.binding).linear.setVisibility(0);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity.context,
                                ResultTask.decodeHexXor3("9c3b70310c7a021a6c011b61"), 0).show();
                        BaseVideoView videoview = ((ActivityShortVideoBinding) activity.binding).videoview;
                        String s = ResultTask.decodeHexXor3("1c687470");
                        String s1 = ResultTask.decodeHexXor3("28");
                        // The raw key string is kept for both button listeners, which differ only
                        // in their last flag: button1 gets 1 and button2 gets 0.
                        String s2 = (String) secondArg;
                        // The player URL is built as in cases 0 and 1 and set before start is
                        // called.
                        videoview.setUrl(com.bumptech.glide.UrlExtractor.firstUrl(s
                                + s2.replace(s1, "")));
                        ((ActivityShortVideoBinding) activity.binding).videoview.start();
                        ((ActivityShortVideoBinding) activity.binding).button1
                                .setOnClickListener(new ShortVideoLinkClickListener(task, s2, 1));
                        ((ActivityShortVideoBinding) activity.binding).button2
                                .setOnClickListener(new ShortVideoLinkClickListener(task, s2, 0));
                    }
                    return;
                }
            case 3:
                {
                    ResultTask task = (ResultTask) ownerArg;
                    if (((String[]) firstArg)[0].contains(ResultTask.decodeHexXor4("1b34262a21"))) {
                        // Mirrors case 2 with decodeHexXor4 strings, but the buttons get
                        // InfoDialogClickListener with the flags swapped: button1 gets 0 and
                        // button2 gets 1.
                        VideoParseCallback callback = (VideoParseCallback) task.target;
                        TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) callback.activity.binding)
                                .getRoot(), new AutoTransition());
                        ShortVideoActivity activity = callback.activity;
                        ((ActivityShortVideoBinding) activity.binding).linear.setVisibility(0);
                        Toast.makeText(activity.context,
                                ResultTask.decodeHexXor4("85642f6e53255d45335e443e"), 0).show();
                        BaseVideoView videoview = ((ActivityShortVideoBinding) activity.binding).videoview;
                        String s = ResultTask.decodeHexXor4("05372b2f");
                        String s1 = ResultTask.decodeHexXor4("31");
                        String s2 = (String) secondArg;
                        videoview.setUrl(com.bumptech.glide.UrlExtractor.firstUrl(s
                                + s2.replace(s1, "")));
                        ((ActivityShortVideoBinding) activity.binding).videoview.start();
                        ((ActivityShortVideoBinding) activity.binding).button1
                                .setOnClickListener(new InfoDialogClickListener(task, s2, 0));
                        ((ActivityShortVideoBinding) activity.binding).button2
                                .setOnClickListener(new InfoDialogClickListener(task, s2, 1));
                    }
                    return;
                }
            case 4:
                {
                    HashMap map = (HashMap) secondArg;
                    // Forwards the item map and the row binding to the adapter's static loader;
                    // owner must be the adapter and first the row binding.
                    ShortVideoAdapter.loadItem((ShortVideoAdapter) ownerArg, map, (ItemShortVideoBinding) firstArg);
                    return;
                }
            case 5:
                // Same forwarding as case 4, for VideoSniffAdapter rows.
                VideoSniffAdapter.loadItem((VideoSniffAdapter) ownerArg, (HashMap) secondArg, (ItemVideoSniffBinding) firstArg);
                return;
            case 6:
                // Here the binding sits in second and the executor in first, the reverse of where
                // case 7 keeps its binding.
                GameFragment.runInitRefresh((GameFragment) ownerArg, (FragmentMovieBinding) secondArg, (ExecutorService) firstArg);
                return;
            case 7:
                {
                    String s = (String) secondArg;
                    FragmentMovieBinding binding = (FragmentMovieBinding) firstArg;
                    GameRefreshCallback task = (GameRefreshCallback) ownerArg;
                    GameFragment fragment = task.fragment;
                    try {
                        // The list is cleared before parsing, so a parse failure leaves it empty
                        // or holding only the entries added before the exception.
                        GameFragment.getListmap(fragment).clear();
                        FragmentActivity activity = fragment.context;
                        FragmentActivity activity1 = fragment.context;
                        // The outer substringBetween narrows s to one region. The inner cut starts
                        // at a marker that is also the split delimiter, so each split piece holds
                        // the text of one listed item.
                        String[] ss = CacheUtils.substringBetween(CacheUtils.substringBetween(s,
                                GameRefreshCallback.decrypt("9e23452a365923124c12224b"),
                                GameRefreshCallback.decrypt("9c107f231074250458")),
                                GameRefreshCallback.decrypt("441441531a0f43415e4c02530d404f0d0c4505525f0f404f0d194712575850"),
                                GameRefreshCallback.decrypt("9c107e221074250458"))
                                .split(GameRefreshCallback.decrypt("441441531a0f43415e4c02530d404f0d0c4505525f0f404f0d194712575850"));
                        int length = ss.length;
                        for (; i < length; i++) {
                            String s1 = ss[i];
                            HashMap map = new HashMap<>();
                            // Each item map gets three fields, each cut from the piece by
                            // substringBetween with fixed markers.
                            String s2 = GameRefreshCallback.decrypt("114846");
                            FragmentActivity activity2 = fragment.context;
                            map.put(s2,
                                    CacheUtils.substringBetween(s1,
                                    GameRefreshCallback.decrypt("441948460b0f43415e4c02530748460b05484606135f44565a4d0a4e1f4d5d1253"),
                                    GameRefreshCallback.decrypt("5a")));
                            String s3 = GameRefreshCallback.decrypt("0d4b52");
                            FragmentActivity activity3 = fragment.context;
                            FragmentActivity activity4 = fragment.context;
                            // This field and the next start from the same inner region of the
                            // piece; this one takes the text between two further markers and then
                            // replaces one substring with another.
                            map.put(s3,
                                    CacheUtils.substringBetween(CacheUtils.substringBetween(s1,
                                    GameRefreshCallback.decrypt("441810580f43415e4c02530d4e5f5a05024e5d48514a4d0050"),
                                    GameRefreshCallback.decrypt("445f0b1046")),
                                    GameRefreshCallback.decrypt("10565b4f1753"),
                                    GameRefreshCallback.decrypt("5a50"))
                                    .replace(GameRefreshCallback.decrypt("5e0b405107"),
                                    GameRefreshCallback.decrypt("5e")));
                            String s4 = GameRefreshCallback.decrypt("16434044");
                            FragmentActivity activity5 = fragment.context;
                            FragmentActivity activity6 = fragment.context;
                            // Uses the same region as the previous field, but its start marker is
                            // the previous field's end marker, so it reads the text that follows
                            // that range.
                            map.put(s4,
                                    CacheUtils.substringBetween(CacheUtils.substringBetween(s1,
                                    GameRefreshCallback.decrypt("441810580f43415e4c02530d4e5f5a05024e5d48514a4d0050"),
                                    GameRefreshCallback.decrypt("445f0b1046")),
                                    GameRefreshCallback.decrypt("5a50"),
                                    GameRefreshCallback.decrypt("445f0213")));
                            GameFragment.getListmap(fragment).add(map);
                        }
                        // Runs only after every piece has been added; DataUpdateTask kind 4 is
                        // queued through runOnUiThread, which posts it to the main thread when
                        // this runs on another thread.
                        fragment.context.runOnUiThread(new DataUpdateTask(4, task, binding));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 8:
                {
                    String[] ss = (String[]) firstArg;
                    ResultTask task = (ResultTask) ownerArg;
                    boolean contains;
                    try {
                        // An empty or null first value ends the action with no change.
                        if (TextUtils.isEmpty(ss[0])) {
                            return;
                        }
                        // The first marker test sits in its own try so that a failure there
                        // returns early; the later tests check the same value again.
                        contains = ss[0].contains(ResultTask.decodeSniffText("394a42484c"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // From here the target must be a SniffWebClient, whose fragment owns the three
                    // result lists.
                    SniffWebClient callback = (SniffWebClient) task.target;
                    String s = (String) secondArg;
                    SniffWebFragment fragment = callback.fragment;
                    try {
                        if (contains) {
                            // Entries matching the first marker get only two fields, the key
                            // string and ss[1], and go to the list shown on tab 1.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(ResultTask.decodeSniffText("b93463162665"), s);
                            map.put(ResultTask.decodeSniffText("b50f4d0c1b71"), ss[1]);
                            SniffWebFragment.getImageList(fragment).add(map);
                            TabLayout.Tab tab = ((SearchActivity) fragment.requireActivity())
                                    .getBinding().tabs.getTabAt(1);
                            // A missing tab throws here and is caught below, after the map has
                            // already been added to the list.
                            Objects.requireNonNull(tab);
                            // Tab text is a fixed prefix, the list's new size and a fixed suffix;
                            // with three entries already stored, adding one shows 4.
                            tab.setText(ResultTask.decodeSniffText("b5306b172040e1")
                                    + SniffWebFragment.getImageList(fragment).size()
                                    + ResultTask.decodeSniffText("79"));
                            ((SearchActivity) fragment.requireActivity()).sniffImageFragment.addImages(map);
                            return;
                        }
                        // Markers are tested in order, so a value matching more than one goes only
                        // to the first matching list, and one matching none is dropped.
                        if (ss[0].contains(ResultTask.decodeSniffText("2651434f44"))) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(ResultTask.decodeSniffText("b93463162665"), s);
                            // Video and audio entries also keep ss[0], under a third key.
                            map.put(ResultTask.decodeSniffText("b7184410355b"), ss[0]);
                            map.put(ResultTask.decodeSniffText("b50f4d0c1b71"), ss[1]);
                            SniffWebFragment.getVideoList(fragment).add(map);
                            TabLayout.Tab tab = ((SearchActivity) fragment.requireActivity())
                                    .getBinding().tabs.getTabAt(2);
                            Objects.requireNonNull(tab);
                            // Same labeling as the tab 1 branch, applied to tab 2 and the video
                            // list size.
                            tab.setText(ResultTask.decodeSniffText("b8016f21057df7")
                                    + SniffWebFragment.getVideoList(fragment).size()
                                    + ResultTask.decodeSniffText("79"));
                            ((SearchActivity) fragment.requireActivity()).sniffVideoFragment.addImages(map);
                            return;
                        }
                        // Audio entries go to tab 3 and reach sniffAudioFragment through its
                        // addImages method.
                        if (ss[0].contains(ResultTask.decodeSniffText("315a5f4348"))) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(ResultTask.decodeSniffText("b93463162665"), s);
                            map.put(ResultTask.decodeSniffText("b7184410355b"), ss[0]);
                            map.put(ResultTask.decodeSniffText("b50f4d0c1b71"), ss[1]);
                            SniffWebFragment.getAudioList(fragment).add(map);
                            TabLayout.Tab tab = ((SearchActivity) fragment.requireActivity())
                                    .getBinding().tabs.getTabAt(3);
                            Objects.requireNonNull(tab);
                            tab.setText(ResultTask.decodeSniffText("b9386214057df7")
                                    + SniffWebFragment.getAudioList(fragment).size()
                                    + ResultTask.decodeSniffText("79"));
                            ((SearchActivity) fragment.requireActivity()).sniffAudioFragment.addImages(map);
                        }
                        return;
                    } catch (Exception e) {
                        // A failure after the list add, such as requireActivity throwing when the
                        // fragment is detached, is printed and the action ends.
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    /**
     * Untyped constructor: behavior fills second and resource fills first, so callers pass the
     * second slot before the first.
     */
    public DispatchTask(Object action0, Object behavior, Object resource, int type) {
        this.kind = type;
        this.owner = action0;
        this.second = behavior;
        this.first = resource;
    }
}
