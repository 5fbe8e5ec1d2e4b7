/*
 * Checks that DownloadDialogTask.onSuccess, given a reply with no modules (an empty object, or an
 * empty array under the decoded key), closes the loading dialog that CacheUtils.showLoading opened
 * and opens no choice dialog.
 */
package com.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.video.RouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.CacheUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTaskTest {

    @Test
    public void aReplyWithoutModulesClosesTheLoadingDialogWithoutAChoice() {
        Activity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        DownloadDialogTask task = new DownloadDialogTask(activity, "http://127.0.0.1/song/1", new CoordinatorLayout(activity));

        for (String reply : new String[] {"{}", "{\"" + DownloadDialogTask.decodeText("18677a726f") + "\":[]}"}) {
            // The loading dialog is reopened on each round, so the second reply is also checked
            // against a dialog that is showing.
            CacheUtils.showLoading(activity);
            task.onSuccess(reply);
            assertFalse(CacheUtils.loadingDialog.isShowing());
            // The latest dialog is still the loading one, which proves no other dialog was opened.
            assertSame(CacheUtils.loadingDialog, ShadowDialog.getLatestDialog());
        }
    }
}
