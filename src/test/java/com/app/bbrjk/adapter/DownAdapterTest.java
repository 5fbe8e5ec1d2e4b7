/*
 * Checks that after a row is deleted through its long-press dialog, a progress update for a later
 * task lands on that task's row. Three tasks are bound, row 0 is long-pressed and its dialog
 * confirmed, then progress for task 2 must leave two rows, with the update object at position 1.
 */
package com.app.bbrjk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemDownBinding;
import com.app.video.DownActivity;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownAdapterTest {

    /**
     * Tasks built with the same i are distinct objects that share a URL and file name.
     */
    private static DownloadEntity task(int i) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl("http://127.0.0.1/file-" + i);
        entity.setFileName("file-" + i);
        return entity;
    }

    @Test
    public void progressAfterADeletedRowReachesItsOwnRow() {
        DownActivity activity = Robolectric.buildActivity(DownActivity.class).setup().get();
        RecyclerView rv = activity.binding.rv;
        ArrayList<AbsEntity> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) rows.add(task(i));
        DownAdapter adapter = new DownAdapter(rows);
        rv.setAdapter(adapter);
        // Lets the RecyclerView lay out, so that a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();

        BaseAdapter.BindingHolder first = (BaseAdapter.BindingHolder) rv.findViewHolderForAdapterPosition(0);
        ((ItemDownBinding) first.binding).cardview.performLongClick();
        // Runs the looper so the dialog is showing before its positive button is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        DownloadEntity progress = task(2);
        progress.setCurrentProgress(50);
        adapter.setProgress(progress);
        assertEquals(2, adapter.data.size());
        assertSame(progress, adapter.data.get(1));
    }
}
