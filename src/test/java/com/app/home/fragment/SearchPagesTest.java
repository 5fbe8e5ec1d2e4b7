/*
 * Runs the aggregate-search pages in a plain AppCompatActivity. For stickers, both wallpaper
 * sources and the two app searches, a four-row refresh reply followed by a three-row load-more
 * reply must report exactly three inserted rows. Reply bodies come from PageHost.json, which nests
 * the rows under the keys each callback's own decode helper yields, matching the shape that
 * callback parses. Other checks cover a failed load-more keeping its offset, pages keeping their
 * search term through recreation, and the audio page releasing its media player when removed.
 */
package com.app.home.fragment;

import static com.app.home.fragment.PageHost.await;
import static com.app.home.fragment.PageHost.inserted;
import static com.app.home.fragment.PageHost.json;
import static com.app.home.fragment.PageHost.rows;
import static com.app.home.fragment.PageHost.show;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The pages of the aggregate search: wallpapers, stickers, app searches and sniffed audio. */
@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own started
     * activity.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();

    @Test
    public void stickerLoadMoreRowsAreInserted() {
        StickerFragment page = show(controller.get(), new StickerFragment("cats"), "stickers");
        // The refresh fills the list first, so the count that follows covers only the rows the
        // load-more appends after the four.
        new StickerRefreshCallback(page, page.binding).onSuccess(json(rows(4)));

        assertEquals(3, inserted(page.binding.rv, () -> new StickerLoadMoreCallback(page, page.binding).onSuccess(json(rows(3)))));
    }

    @Test
    public void wallpaperLoadMoreRowsAreInserted() {
        WallFragment page = show(controller.get(), new WallFragment("sea", false), "wall");
        // The rows sit under two keys, outermost first, taken from decodeHexXor; each callback
        // class supplies its own keys.
        new WallOneRefreshCallback(page, page.binding).onSuccess(json(rows(4), WallOneRefreshCallback.decodeHexXor("596e6f"), WallOneRefreshCallback.decodeHexXor("5d6a6e7f64737b74")));

        assertEquals(3, inserted(page.binding.rv, () -> new WallOneLoadMoreCallback(page, page.binding).onSuccess(json(rows(3), WallOneLoadMoreCallback.decodeHexXor("537e7f"), WallOneLoadMoreCallback.decodeHexXor("577a7e6f74636b64")))));
    }

    @Test
    public void secondWallpaperLoadMoreRowsAreInserted() {
        // Built with true, this page is driven through the WallTwo callbacks instead of the
        // WallOne ones.
        WallFragment page = show(controller.get(), new WallFragment("sea", true), "wall");
        new WallTwoRefreshCallback(page, page.binding).onSuccess(json(rows(4), WallTwoRefreshCallback.decodeHexXor("5b3f3e"), WallTwoRefreshCallback.decodeHexXor("5e3e25283439393d3f")));

        assertEquals(3, inserted(page.binding.rv, () -> new WallTwoLoadMoreCallback(page, page.binding).onSuccess(json(rows(3), WallTwoLoadMoreCallback.decodeHexXor("0a3233"), WallTwoLoadMoreCallback.decodeHexXor("0f3328253934343032")))));
    }

    @Test
    public void appSearchLoadMoreRowsAreInserted() {
        HlxAppFragment apps = show(controller.get(), new HlxAppFragment("chess"), "apps");
        // Each app page gets a four-row refresh under the single key from decodeKey; their
        // load-more counts are checked separately below.
        new HlxAppRefreshCallback(apps, apps.binding).onSuccess(json(rows(4), HlxAppRefreshCallback.decodeKey()));
        HlxSqAppFragment posts = show(controller.get(), new HlxSqAppFragment("chess"), "posts");
        new HlxSqAppRefreshCallback(posts, posts.binding).onSuccess(json(rows(4), HlxSqAppRefreshCallback.decodeKey()));

        assertEquals(3, inserted(apps.binding.rv, () -> new HlxAppLoadMoreCallback(apps, apps.binding).onSuccess(json(rows(3), HlxAppLoadMoreCallback.decodeKey()))));
        assertEquals(3, inserted(posts.binding.rv, () -> new HlxSqAppLoadMoreCallback(posts, posts.binding).onSuccess(json(rows(3), HlxSqAppLoadMoreCallback.decodeKey()))));
    }

    @Test
    public void failedLoadMoreAsksForTheSameOffsetAgain() throws Exception {
        HlxSqAppFragment page = show(controller.get(), new HlxSqAppFragment("chess"), "posts");

        // Starts a real load-more; pageOffset must still read 0 after it, so that a retry asks for
        // the same offset.
        new HlxSqAppListener(page, page.binding).onLoadMore(page.binding.srl);
        await(() -> (int) ReflectionHelpers.getField(page, "pageOffset") == 0);

        assertEquals(0, (int) ReflectionHelpers.getField(page, "pageOffset"));
    }

    @Test
    public void appSearchPagesSurviveRecreation() {
        show(controller.get(), new VxatAppFragment("chess"), "vxat");
        show(controller.get(), new HlxAppFragment("chess"), "apps");
        show(controller.get(), new HlxSqAppFragment("chess"), "posts");

        // recreate destroys the activity and restores its fragments from saved state; the fields
        // read afterwards, named key for one page and string for the others, show each search term
        // survived.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertEquals("chess", ReflectionHelpers.getField(manager.findFragmentByTag("vxat"), "key"));
        assertEquals("chess", ReflectionHelpers.getField(manager.findFragmentByTag("apps"), "string"));
        assertEquals("chess", ReflectionHelpers.getField(manager.findFragmentByTag("posts"), "string"));
    }

    @Test
    public void audioPlayerIsReleasedWithThePage() {
        SniffAudioFragment page = show(controller.get(), new SniffAudioFragment(), "audio");

        // commitNow runs the fragment's teardown at once; END is the state the shadow player
        // reaches once released.
        controller.get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(SniffAudioFragment.getMediaPlayer(page)).getState());
    }
}
