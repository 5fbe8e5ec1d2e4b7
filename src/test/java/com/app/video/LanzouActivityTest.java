/*
 * Builds LanzouActivity with an empty category list and checks that it starts with zero tabs.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {

    @Test
    public void noCategoriesStartsWithNoTabs() {
        // The static list is replaced before the activity is built, so creation reads an empty
        // list.
        FirstActivity.lanzou = new ArrayList<>();
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();

        assertEquals(0, activity.binding.tabs.getTabCount());
    }
}
