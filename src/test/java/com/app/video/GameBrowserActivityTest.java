/*
 * Checks that back in GameBrowserActivity steps one page back in its WebView history instead of
 * closing the screen.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameBrowserActivityTest {

    @Test
    public void backStepsOnePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBrowserActivity.class).putExtra("", "http://game.local/1");
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        // The activity's WebView is the first child of the web container.
        WebView web = (WebView) activity.binding.web.getChildAt(0);
        for (int page = 1; page <= 3; page++) {
            // Three history entries are pushed, so the WebView stands on page 3 and can go back.
            shadowOf(web).pushEntryToHistory("http://game.local/" + page);
        }

        activity.onBackPressed();

        // One back press moves from page 3 to page 2, and the activity keeps running.
        assertEquals("http://game.local/2", web.getUrl());
        assertFalse(activity.isFinishing());
    }
}
