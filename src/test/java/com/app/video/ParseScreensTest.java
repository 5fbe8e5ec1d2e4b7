/*
 * Checks on ShortVideoActivity and VideoParseActivity that back first leaves full screen and keeps
 * the screen open.
 */
package com.app.video;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class ParseScreensTest {

    @Test
    public void backLeavesFullScreenFirst() {
        // Each screen is tested in turn, and its simple name is the assertion message, so a
        // failure names the screen.
        for (Class<? extends Activity> screen : List.of(ShortVideoActivity.class, VideoParseActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            VideoView video = activity.findViewById(R.id.videoview);
            video.startFullScreen();

            activity.onBackPressed();

            assertFalse(screen.getSimpleName(), video.isFullScreen());
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
