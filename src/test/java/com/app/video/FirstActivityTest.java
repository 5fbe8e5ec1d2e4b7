/*
 * Tests FirstActivity's splash flow against a StandInServer whose address is published through
 * HttpRequest.SERVER_PROPERTY for the whole class. The config reply for route 1 must fill the name
 * and date, close the load dialog, set the banner and a four-second duration, and then finish the
 * activity and start MainActivity. A failed load must instead show a source chooser with three
 * entries and keep the activity open. start() tolerates the exception that setup throws, and await
 * idles the main looper while the enqueued requests complete.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.bbrjk.databinding.ActivityFirstBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import http.HttpRequest;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // The property is set before any activity is built, so requests made by the tests see the
        // server's address.
        System.setProperty(HttpRequest.SERVER_PROPERTY, server.address());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so later test classes don't read an
        // address that no longer answers.
        System.clearProperty(HttpRequest.SERVER_PROPERTY);
        server.stop();
    }

    /** FirstActivity as RouteActivity starts it; its initActivity stops at the loading dialog's hidden colour string. */
    private static FirstActivity start(int route) {
        // The route is passed as its decimal string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class).putExtra("", String.valueOf(route));
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class, intent);
        try {
            // When setup() throws, the catch checks that the load dialog is already up and returns
            // the partly set-up activity, so tests can still drive its callbacks.
            controller.setup();
        } catch (RuntimeException hiddenColour) {
            assertTrue(FirstActivity.getLoadDialog(controller.get()).isShowing());
        }
        return controller.get();
    }

    /**
     * Like MusicActivityTest.await, this is capped at about ten seconds and returns without
     * failing on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void configFillsTheSplashAndTheCountdownOpensMainActivity() throws Exception {
        FirstActivity activity = start(1);
        ActivityFirstBinding binding = (ActivityFirstBinding) activity.binding;

        // The reply arrives on another thread and DispatchCallback reports back through the main
        // looper, which is why await follows.
        new HttpRequest("http://config.local/config/1", null, null).build().enqueue(new DispatchCallback(0, activity));
        await(() -> binding.name.getText().length() > 0);

        // The expected name comes from the server's reply for config/1.
        assertEquals("Route 2", binding.name.getText().toString());
        assertFalse(binding.date.getText().toString().isEmpty());
        assertFalse(FirstActivity.getLoadDialog(activity).isShowing());
        assertNotNull(FirstActivity.banner);
        // The splash countdown is 4 for this config, and its expiry is what finishes the activity
        // below.
        assertEquals(4, FirstActivity.getDuration(activity));

        // This waits for the countdown to run out.
        await(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedLoadOffersTheSourceChooser() throws Exception {
        FirstActivity activity = start(0);

        new HttpRequest("http://config.local/config/7", null, null).build().enqueue(new DispatchCallback(0, activity));
        // Any dialog other than the load dialog counts as the chooser having appeared.
        await(() -> ShadowDialog.getLatestDialog() != FirstActivity.getLoadDialog(activity));

        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals(3, chooser.getListView().getCount());
        assertFalse(activity.isFinishing());
    }
}
