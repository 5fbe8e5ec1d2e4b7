/*
 * Builds MainActivity with an empty config and checks that no notice dialog is shown.
 */
package com.app.video;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void configWithoutNoticeShowsNoNotice() {
        FirstActivity.config = new HashMap<>();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // Only create() runs, which is enough to reach any dialog shown while the activity is
        // created.
        Robolectric.buildActivity(MainActivity.class).create();

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A notice is recognised as an AlertDialog that contains R.id.imageCard. Any other
            // dialog passes.
            assertFalse(dialog instanceof AlertDialog && dialog.findViewById(R.id.imageCard) != null);
        }
    }
}
