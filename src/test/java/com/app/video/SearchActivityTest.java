/*
 * Checks that back on SearchActivity's web tab steps one page back in the sniffing WebView's
 * history instead of finishing the activity.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void backOnTheWebTabStepsOnePage() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The switch layout is made visible and the looper idled, so its list lays out the child
        // that is clicked below.
        activity.binding.switchLayout.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.searchEdit.setText("http://sniff.local/1");
        // Clicking the first switch entry with a URL in the search box opens sniffWebFragment.
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView is reached through sniffWebFragment's AgentWeb, the same one its back
        // handling uses.
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        for (int page = 1; page <= 3; page++) {
            shadowOf(web).pushEntryToHistory("http://sniff.local/" + page);
        }

        activity.onBackPressed();

        // Going from page 3 to page 2 shows that back went to the web history first.
        assertEquals("http://sniff.local/2", web.getUrl());
        assertFalse(activity.isFinishing());
    }
}
