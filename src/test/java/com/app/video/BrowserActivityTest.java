/*
 * Feeds BrowserActivity's download listener a URL whose file name holds a percent-encoded percent
 * sign, accepts the confirmation dialog and checks that DownActivity is started. A StandInServer
 * on a free port serves the page and the file. Afterwards the test waits for Aria's entity for
 * that URL to fall to STATE_STOP or below, so the server isn't stopped during the transfer.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.IEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void downloadOfANameWithAPercentSignOpensTheDownloads() throws Exception {
        StandInServer server = StandInServer.start(0);
        // Here %25 is the encoded form of a percent sign, so the name must survive decoding
        // without being decoded a second time.
        String url = server.address() + "/files/100%25+off.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", server.address() + "/files/page.png");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The activity adds its WebView as the first child of the scroll container.
        WebView web = (WebView) activity.binding.scroll.getChildAt(0);

        // The download is announced as image/png with a length of 10 bytes, and no content
        // disposition.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", null, "image/png", 10);
        // Idling lets the confirmation dialog that the listener posts appear before its positive
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Bounded at 400 rounds of 25 ms. It ends as soon as the entity's state is STATE_STOP or
        // lower.
        for (int i = 0; i < 400 && Aria.download(activity).getFirstDownloadEntity(url).getState() > IEntity.STATE_STOP; i++) {
            Thread.sleep(25);
        }
        server.stop();
    }
}
