/*
 * Covers the app-list tab. A load-more must append to the rows a refresh produced, a failed
 * load-more must keep the page, the list page must survive activity recreation, and TwoFragment
 * must build one tab per entry of FirstActivity.lanzou. Because lanzou is static and shared
 * between tests, @Before resets it to a single empty category before each one. showList builds an
 * AppList1Fragment from a freshly inflated FragmentTwoBinding holding one tab and a single package
 * folder.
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

import com.app.bbrjk.databinding.FragmentTwoBinding;
import com.app.video.FirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();

    @Before
    public void oneCategory() {
        FirstActivity.lanzou.clear();
        FirstActivity.lanzou.add(new HashMap<>(Collections.singletonMap("", new ArrayList<>())));
    }

    private AppList1Fragment showList() {
        FragmentTwoBinding two = FragmentTwoBinding.inflate(controller.get().getLayoutInflater());
        // Gives the list page one tab to work with before it is shown.
        two.tabs.addTab(two.tabs.newTab());
        return show(controller.get(), new AppList1Fragment(two, new ArrayList<>(Collections.singletonList("folder")), 0, new ArrayList<>()), "page");
    }

    @Test
    public void loadMoreRowsAreInsertedBelowTheList() throws Exception {
        AppList1Fragment fragment = showList();
        // The refresh goes through the folder callback for page 1; the adapter is set
        // asynchronously, so the test polls for it.
        new AppListRefreshCallback(new AppList1FolderCallback(1, fragment)).onSuccess(json(rows(4), ""));
        await(() -> fragment.binding.rv.getAdapter() != null);

        // Page 2 is delivered through PlayOrNextPageCallback, with its rows nested under the key
        // from decodeHexXor.
        int added = inserted(fragment.binding.rv, () -> new AppList1LoadMoreCallback(new PlayOrNextPageCallback(2, fragment, fragment.binding)).onSuccess(json(rows(3), AppList1LoadMoreCallback.decodeHexXor())));

        assertEquals(3, added);
        // 4 refreshed rows plus 3 appended gives 7.
        assertEquals(7, fragment.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        AppList1Fragment fragment = showList();
        // Starting from page 1 shows whether the failed load-more moves the page.
        fragment.page = "1";

        new AppList1LoadMoreListener(fragment, fragment.binding).onLoadMore(fragment.binding.srl);
        await(() -> "1".equals(fragment.page));

        assertEquals("1", fragment.page);
    }

    @Test
    public void listPageSurvivesRecreation() throws Exception {
        showList();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        AppList1Fragment restored = (AppList1Fragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        // getPackages must return the folder list given before recreation, so it has to come back
        // from saved state.
        assertEquals(Collections.singletonList("folder"), restored.getPackages());
        new AppListRefreshCallback(new AppList1FolderCallback(1, restored)).onSuccess(json(rows(4), ""));
        await(() -> restored.binding.rv.getAdapter() != null);
        assertEquals(4, restored.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void shownAgainTheTabKeepsOneTabPerCategory() {
        TwoFragment fragment = show(controller.get(), new TwoFragment(), "two");
        // Detaching destroys the view and attaching rebuilds it, so tab setup done during view
        // creation runs twice; one category must still give exactly one tab.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.binding.tabs.getTabCount());
    }

    @Test
    public void listToggleWithoutCategoriesKeepsTheTab() {
        // With no categories, tapping the list card must not create a tab, so the count stays at
        // 0.
        FirstActivity.lanzou.clear();
        TwoFragment fragment = show(controller.get(), new TwoFragment(), "two");

        fragment.binding.listCard.performClick();

        assertEquals(0, fragment.binding.tabs.getTabCount());
    }
}
