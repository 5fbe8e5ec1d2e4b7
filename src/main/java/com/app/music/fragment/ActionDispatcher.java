package com.app.music.fragment;

import android.graphics.Point;
import android.view.View;

import com.app.bbrjk.base.OnItemClickListener;
import com.app.bbrjk.databinding.FragmentPlaylistAllBinding;
import com.app.music.adapter.MovieButtonAdapter;

import java.util.Arrays;
import java.util.HashMap;

import analytics.EventCollector;
import analytics.EventContext;
import analytics.PlaybackListener;

import batch.EventBatch;

import collect.CollectChecks;
import collect.CollectionBuilder;
import collect.FixedList;
import collect.ListDefault;
import collect.ReadOnlyList;

import events.ListenerEvent;

import extras.EventPayload;

import items.BindPayload;

import model.MusicListBean;

import player.DetailPayload;
import player.ItemPayload;
import player.ListPayload;
import player.PlayerHandle;
import player.TrackFormat;

import search.SearchEvent;

import selection.SelectionParameters;
import selection.TaggedTrackEntry;
import selection.TrackEntryFactory;
import selection.VideoTrackEntry;

import tracks.TrackGroupInfo;

import util.EventFlags;
import util.FlagsCallback;
import util.NumberUtils;
import util.ResultCallback;

/**
 * One object serves several callback interfaces. What target and arg hold depends on the caller,
 * and each method casts them to the types it expects, so a mismatched pairing fails with
 * ClassCastException.
 */
public final class ActionDispatcher implements ListenerEvent,
        OnItemClickListener,
        FlagsCallback,
        ResultCallback,
        TrackEntryFactory {

    public final int code;
    public final Object target;
    public final Object arg;

    public ActionDispatcher(int code, Object target, Object arg) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void invoke(Object listener) {
        // code picks the PlaybackListener method. Any code not listed falls to handleDefault,
        // which then requires arg to be an EventPayload.
        switch (code) {
            case 2 -> ((PlaybackListener) listener)
                    .loadList((EventContext) target,
                            (ListPayload) arg);

            case 3 -> ((PlaybackListener) listener)
                    .showDetail((EventContext) target,
                            (DetailPayload) arg);

            case 6 -> ((PlaybackListener) listener)
                    .bindItem((EventContext) target,
                            (BindPayload) arg);

            case 7 -> {
                var fragment = (EventContext) target;
                var musicListBean = (MusicListBean) arg;
                ((PlaybackListener) listener).refreshItems(fragment, musicListBean);
                int shortcircuit = musicListBean.code;
            }

            case 4 -> ((PlaybackListener) listener)
                    .openItem((EventContext) target,
                            (ItemPayload) arg);

            case 8 -> ((PlaybackListener) listener)
                    .setSelection((EventContext) target, arg);

            default -> ((PlaybackListener) listener)
                    .handleDefault((EventContext) target,
                            (EventPayload) arg);
        }
    }

    @Override
    public void onMoreClick(View view, int pos, Object item) {
        HashMap<String, Object> hashMap = (HashMap<String, Object>) item;
        // target must be a PlaylistAllTabHandler and arg the MovieButtonAdapter. The adapter
        // selection and the pager page both use pos, so they stay in step.
        var frame = (PlaylistAllTabHandler) target;
        ((MovieButtonAdapter) arg).setSelection(pos);
        ((FragmentPlaylistAllBinding) frame.fragment.binding).viewPager.setCurrentItem(pos);
    }

    /**
     * Here arg is the PlayerHandle and target the EventCollector whose eventContexts are bundled
     * with the flags.
     */
    @Override
    public void execute(Object listener, EventFlags assessmentInputTurkishBean) {
        ((PlaybackListener) listener)
                .setItems((PlayerHandle) arg,
                        new EventBatch(
                                assessmentInputTurkishBean, ((EventCollector) target).eventContexts));
    }

    @Override
    public void onResult(SearchEvent event) {
        // target must be the MusicListFragment and arg the search text.
        MusicListFragment.invokeSearchSongLambda((MusicListFragment) target, (String) arg, event);
    }

    /**
     * Builds one entry per format in lm, in order. Code 10 yields VideoTrackEntry items; every
     * other code yields TaggedTrackEntry items and needs arg to be a String.
     */
    @Override
    public ReadOnlyList buildItems(int cellSize,
                                   TrackGroupInfo lm,
                                   int[] spans) {
        switch (code) {
            case 10 -> {
                // arg is an int array indexed by cellSize, so cellSize must be inside its bounds.
                int mixedSupport = ((int[]) arg)[cellSize];
                var params = (SelectionParameters) target;
                int maxW = params.viewportWidth;
                int maxH = params.viewportHeight;

                // smallest pixel count among formats that cover at least 98% of the viewport
                int minArea = Integer.MAX_VALUE;
                final float tolerance = 0.98f;

                // If either viewport side is unbounded, no limit is computed, minArea stays
                // MAX_VALUE, and every format is marked rvLarge below.
                if (maxW != Integer.MAX_VALUE && maxH != Integer.MAX_VALUE) {
                    for (int i = 0; i < lm.length; i++) {
                        TrackFormat size = lm.formats[i];
                        if (size.width > 0 && size.height > 0) {
                            int largestH = maxH;
                            int largestW = maxW;
                            if (params.viewportOrientationMayChange) {
                                // Swap the viewport sides when format and viewport differ in
                                // orientation, so long side is matched to long side.
                                if (size.width > size.height == (maxH > maxW)) {
                                    largestH = maxW;
                                    largestW = maxH;
                                }
                            }
                            // Cross-multiplying compares aspect ratios. A 1920x1080 format in a
                            // 1280x1280 viewport gives 2457600 >= 1382400, so it fits to 1280 x
                            // ceil(1382400/1920) = 1280x720.
                            int sourceArea = size.width * largestH;
                            int displayArea = size.height * largestW;
                            Point displaySize;
                            if (sourceArea >= displayArea) {
                                displaySize = new Point(largestW, NumberUtils.ceilDivide(displayArea, size.width));
                            } else {
                                displaySize = new Point(NumberUtils.ceilDivide(sourceArea, size.height), largestH);
                            }

                            int area = size.width * size.height;
                            // A format qualifies when both sides reach 98% of the fitted size,
                            // truncated to int. The smallest qualifying pixel count is kept.
                            if (size.width >= (int) (tolerance * displaySize.x)
                            && size.height >= (int) (tolerance * displaySize.y)
                            && area < minArea) {
                                minArea = area;
                            }
                        }
                    }
                }

                ListDefault defaultList = FixedList.DEFAULT;
                CollectChecks.checkNonnegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int count = 0;
                for (int i = 0; i < lm.length; i++) {
                    TrackFormat size = lm.formats[i];
                    // A format with an unknown side (-1) is rvLarge only when no limit was found.
                    int area = (size.width != -1 && size.height != -1)
                            ? (size.width * size.height) : -1;
                    boolean rvLarge = (minArea == Integer.MAX_VALUE) || (area != -1 && area <= minArea);
                    // spans must hold at least lm.length values.
                    int spanSize = spans[i];

                    var entry = new VideoTrackEntry(
                            cellSize, lm, i, params,
                            spanSize, mixedSupport, rvLarge);
                    // The array starts at 4 slots and grows through expandedCapacity when full.
                    // Only the first count slots are passed on.
                    int needed = count + 1;
                    if (items.length < needed) {
                        items = Arrays.copyOf(items, CollectionBuilder.expandedCapacity(items.length, needed));
                    }
                    items[count] = entry;
                    count = needed;
                }
                return FixedList.fromArray(count, items);
            }

            default -> {
                ListDefault defaultList = FixedList.DEFAULT;
                CollectChecks.checkNonnegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int count = 0;
                for (int i = 0; i < lm.length; i++) {
                    int span = spans[i];
                    var entry = new TaggedTrackEntry(
                            cellSize, lm, i, (SelectionParameters) target, span,
                            (String) arg);
                    int needed = count + 1;
                    if (items.length < needed) {
                        items = Arrays.copyOf(items, CollectionBuilder.expandedCapacity(items.length, needed));
                    }
                    items[count] = entry;
                    count = needed;
                }
                return FixedList.fromArray(count, items);
            }
        }
    }

    /**
     * This form always sets code 8, so invoke routes to setSelection. marker is not kept.
     */
    public ActionDispatcher(EventContext eventContext, Object value, long marker) {
        this.code = 8;
        this.target = eventContext;
        this.arg = value;
    }
}
