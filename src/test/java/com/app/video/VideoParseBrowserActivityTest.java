/*
 * Checks that VideoParseBrowserActivity passes its lifecycle on to its page's WebView: pause and
 * resume reach the WebView, and destroying the activity destroys the WebView.
 */
package com.app.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoParseBrowserActivityTest {

    @Test
    public void leavingPausesAndDestroysThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoParseBrowserActivity.class).putExtra("", "http://movies.local/");
        ActivityController<VideoParseBrowserActivity> controller = Robolectric.buildActivity(VideoParseBrowserActivity.class, intent).setup();
        // The WebView is taken from the activity's AgentWeb, so the checks apply to the view the
        // activity controls.
        WebView web = VideoParseBrowserActivity.getAgentWeb(controller.get()).getWebCreator().getWebView();

        // One pause and resume cycle must reach the WebView's onPause and onResume.
        controller.pause().resume();
        assertTrue(shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasOnResumeCalled());
        // A full teardown through stop must end in the WebView's destroy.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
