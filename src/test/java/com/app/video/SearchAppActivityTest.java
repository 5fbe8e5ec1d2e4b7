/*
 * Checks that SearchAppActivity closes the loading dialog when it gets a page that lacks the
 * search form.
 */
package com.app.video;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CacheUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {

    @Test
    public void pageWithoutTheSearchFormClosesTheLoadingDialog() {
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        CacheUtils.showLoading(activity);

        // DispatchCallback is called directly with 3, so the reply is handled without a request
        // being made.
        new DispatchCallback(3, activity).onSuccess("<html><body>maintenance</body></html>");
        // Idling runs anything the callback posts to the main looper, such as closing the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(CacheUtils.loadingDialog.isShowing());
    }
}
