/*
 * Starts AppDetailsActivity with an empty JSON array as its intent extra and an empty related list
 * in FirstActivity.config, then checks that the hot row is hidden with GONE.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    @Test
    public void emptyRelatedListHidesTheHotRow() {
        // FirstActivity.config is static and shared between tests, so it is replaced here rather
        // than left with values from another test.
        FirstActivity.config = new HashMap<>();
        FirstActivity.config.put("", new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", "[]");
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.binding.hot.getVisibility());
    }
}
