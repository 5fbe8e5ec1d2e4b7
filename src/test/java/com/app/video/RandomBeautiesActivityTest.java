/*
 * Starts RandomBeautiesActivity with an empty mvsp_api list and checks that pressing next neither
 * crashes nor closes it.
 */
package com.app.video;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {

    @Test
    public void emptyApiListStartsAndNextDoesNothing() {
        // Set before the activity is built, so both creation and the click see an empty list.
        FirstActivity.mvsp_api = new ArrayList<>();
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();

        activity.binding.button1.performClick();

        assertFalse(activity.isFinishing());
    }
}
