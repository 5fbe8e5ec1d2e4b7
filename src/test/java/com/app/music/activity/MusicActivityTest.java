/*
 * Robolectric tests that call MusicActivity's network callbacks directly with hand-built reply
 * strings instead of going through the network. They check that a malformed lyrics reply doesn't
 * kill the thread that handles replies, that empty discover replies leave no loading dialog up,
 * and that load-more reports its rows to the list adapter as an insertion. Every test builds the
 * activity through start(), which marks the media service unbindable first. await idles the main
 * looper in a loop, so results that another thread posts back to the main thread run before the
 * assertions.
 */
package com.app.music.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.MusicTwoFragmentCallback;
import com.app.music.fragment.PlayListFragment;
import com.app.music.fragment.PlayListLoadMoreCallback;
import com.app.music.fragment.PlayListRefreshCallback;
import com.app.music.notification.MediaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import utils.CacheUtils;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    /** Idles the main looper until done holds, for work that other threads hand it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The wait is capped at 400 rounds of 25 ms, about ten seconds. On timeout it returns
        // without failing, so the assertion that follows is what reports the failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static String lyricKey(String hex) {
        // The decoded text is wrapped in double quotes so it can be spliced straight into the
        // hand-built JSON as an object key.
        return "\"" + UrlLoadCallback.decodeLyricText(hex) + "\"";
    }

    /** MusicActivity with its media service left unbound: the host can't hand MediaBrowser a service binder. */
    private static MusicActivity start() {
        // This runs before the activity is built, so any bind request made during setup() already
        // finds the component unbindable.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(RuntimeEnvironment.getApplication(), MediaService.class));
        return Robolectric.buildActivity(MusicActivity.class).setup().get();
    }

    @Test
    public void malformedLyricsReplyLeavesTheParseThreadAlive() throws Exception {
        MusicActivity activity = start();
        // A one-element array lets the handler lambda record the exception while the local
        // variable stays effectively final.
        Throwable[] uncaught = new Throwable[1];
        // The previous handler is kept and restored in finally, so other tests don't run with this
        // recording handler.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        try {
            // The empty object comes first. The well-formed reply after it can only reach the
            // lyric view if handling the first reply left the work going.
            new UrlLoadCallback(1, activity.controllerCallback).onSuccess("{}");
            new UrlLoadCallback(1, activity.controllerCallback).onSuccess("{" + lyricKey("3f425252") + ":{" + lyricKey("37595648425d40")
                    + ":[{" + lyricKey("2f5a434f") + ":12.7," + lyricKey("3742404c6e724c5c4d") + ":\"first line\"}]}}");
            // await doesn't fail on timeout, so the next line asserts the same condition.
            await(() -> String.valueOf(activity.lrcFragment.lrcView.getText()).contains("first line"));
            assertTrue(String.valueOf(activity.lrcFragment.lrcView.getText()).contains("first line"));
            // The short pause gives an exception thrown late on another thread time to reach the
            // recording handler before the check.
            Thread.sleep(100);
            assertNull(uncaught[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void emptyOrFieldlessDiscoverReplyLeavesTheScreenUp() {
        MusicActivity activity = start();
        // Passing false jumps to page 1 without smooth scrolling, and the idle after it lets that
        // page's fragment be created and attached.
        activity.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws if no MusicTwoFragment is attached, which fails the test before any
        // callback runs.
        MusicTwoFragment fragment = (MusicTwoFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MusicTwoFragment).findFirst().get();

        // Both replies are tried: an empty string and an object with no fields. Neither may leave
        // the loading dialog showing.
        new MusicTwoFragmentCallback(fragment).onSuccess("");
        new MusicTwoFragmentCallback(fragment).onSuccess("{}");

        assertFalse(CacheUtils.loadingDialog.isShowing());
    }

    @Test
    public void loadMoreReportsTheNewPlaylistsAsInserted() {
        PlayListFragment fragment = new PlayListFragment();
        // The fragment gets an empty Bundle, so code that reads its arguments finds a Bundle
        // rather than none.
        fragment.setArguments(new Bundle());
        // commitNow attaches the fragment synchronously, so fragment.binding exists before the
        // callbacks below use it.
        start().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String rows = ":[{\"\":\"5\"},{\"\":\"7\"}]}}";
        // The refresh reply loads the same two rows first, so the list already holds two items
        // before load-more runs.
        new PlayListRefreshCallback(fragment, fragment.binding).onSuccess("{\"" + PlayListRefreshCallback.decodeHex("31190909") + "\":{\"" + PlayListRefreshCallback.decodeHex("31190909") + "\"" + rows);
        int[] inserted = new int[2];
        // The observer is registered after the refresh, so only load-more's notification is
        // recorded.
        fragment.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });

        new PlayListLoadMoreCallback(fragment, fragment.binding).onSuccess("{\"" + PlayListLoadMoreCallback.decodeHex() + "\":{\"" + PlayListLoadMoreCallback.decodeHex() + "\"" + rows);

        // Two rows from the refresh, then two more appended, give an insertion that starts at
        // position 2 with count 2.
        assertArrayEquals(new int[]{2, 2}, inserted);
    }
}
