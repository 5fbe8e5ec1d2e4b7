/*
 * Loads an image from a source chosen out of FirstActivity.buyer_api and lets the user switch
 * sources or save the image. The chosen source is kept in api with its list index in position.
 * getImage shows the loading dialog and enqueues a GET whose response goes to BuyerImageTask. The
 * options menu opens a single-choice dialog that updates both fields and reloads. Saving starts
 * work on a new thread. saveBitmap writes the shown image as a PNG under the storage root, has the
 * media scanner index it, then posts DispatchRunnable back to the UI thread. The static helpers
 * let outside classes reach the private api field and showMessage.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityBuyerWeifareBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import storage.FileUtils;
import utils.CacheUtils;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {

    /**
     * Index into buyer_api of the current source, used to preselect the dialog row. It starts at 0
     * to match the entry read in initActivity.
     */
    private int position = 0;
    /**
     * Stays null if buyer_api is empty, because that lookup's IndexOutOfBoundsException is caught
     * and getImage still runs.
     */
    private String api;

    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.titleBar(binding.toolbar);
        // Both checks compare the full uiMode with 33: at that value the status text and
        // navigation icons are light, otherwise dark.
        if (getResources().getConfiguration().uiMode == 33) {
            bar.statusBarDarkFont(false);
        } else {
            bar.statusBarDarkFont(true);
        }
        if (getResources().getConfiguration().uiMode == 33) {
            bar.navigationBarDarkIcon(false);
        } else {
            bar.navigationBarDarkIcon(true);
        }
        bar.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new InsetsListener(this));
        binding.toolbar.setTitle(stringDecrypt("", 102));
        setSupportActionBar(binding.toolbar);
        // requireNonNull makes a missing action bar fail here, which the next line relies on.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar navigation and both buttons share one listener class, told apart by 0, 1 and
        // 2.
        binding.toolbar.setNavigationOnClickListener(new BuyerWelfareClickListener(this, 0));
        try {
            api = String.valueOf(FirstActivity.buyer_api.get(0).get(stringDecrypt("", 102)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        getImage();
        binding.button1.setOnClickListener(new BuyerWelfareClickListener(this, 1));
        binding.button2.setOnClickListener(new BuyerWelfareClickListener(this, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The ids 0 and 1 are the values onOptionsItemSelected branches on. 2 is
        // SHOW_AS_ACTION_ALWAYS, so both items stay on the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 102)).setShowAsAction(2);
        menu.add(0, 1, 0, stringDecrypt("", 102)).setIcon(R.drawable.dijffny).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem _item) {
        int _id = _item.getItemId();
        if (_id == 0) {
            // Labels follow buyer_api order, so a checked list position is also a valid buyer_api
            // index.
            String[] spnr = new String[FirstActivity.buyer_api.size()];
            for (int i = 0; i < FirstActivity.buyer_api.size(); i++) {
                spnr[i] = String.valueOf(FirstActivity.buyer_api.get(i).get(stringDecrypt("", 102)));
            }
            MaterialAlertDialogBuilder dial = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 102), (dia, which) -> {
                        final AlertDialog dd = (AlertDialog) dia;
                        // getCheckedItemPosition returns -1 when nothing is checked, and then
                        // nothing changes. Picking the third row gives 2: api takes
                        // buyer_api.get(2)'s value and position becomes 2, so that row is
                        // preselected next time.
                        final int checkedPosition = dd.getListView().getCheckedItemPosition();
                        if (checkedPosition != -1) {
                            api = String.valueOf(FirstActivity.buyer_api.get(checkedPosition).get(stringDecrypt("", 102)));
                            position = checkedPosition;
                            Toast.makeText(this, stringDecrypt("", 102), 0).show();
                            getImage();
                        }
                    }).setNegativeButton(stringDecrypt("", 102), null)
                    .setSingleChoiceItems(spnr, position, null);
            AlertDialog d = dial.create();
            d.setTitle(stringDecrypt("", 102));
            d.show();
        }
        if (_id == 1) {
            Toast.makeText(context, stringDecrypt("", 102), 0).show();
        }
        return super.onOptionsItemSelected(_item);
    }

    public static String stringDecrypt(String input, int key) {
        try {
            int len = input.length() / 2;
            final char[] chars = input.toCharArray();
            final byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | ""
                        .indexOf(chars[2 * i + 1]));
            }
            // Same pair-to-byte chain as in BrowserDownActivity, but seeded with 0x01. Key 102
            // (0x66) gives the mask 0x66 ^ 0x1f = 0x79.
            byte prev = (byte) 0x01;//密钥
            prev = (byte) (prev ^ data[0]);
            data[0] = prev;
            key ^= 0x1f;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ data[i] ^ key);
                data[i] = prev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    void onNavigateUpClicked(View _view) {
        finish();
    }

    void onRefreshClicked(View _view) {
        getImage();
    }

    private void getImage() {
        // The loading dialog is shown before the request is enqueued; BuyerImageTask receives this
        // activity to handle the result.
        CacheUtils.showLoading(context);
        CommonHelpers.getRequest(api, null, null)
                .enqueue(new BuyerImageTask(this, 0));
    }

    public static void dispatchShowMessage(BuyerWelfareActivity activity, String s) {
        activity.showMessage(s);
    }

    public static String getImageSource(BuyerWelfareActivity activity) {
        return activity.api;
    }

    private void showMessage(String _s) {
        // Removes the storage root from _s, so a saved file's path is shown relative to the root
        // after the fixed prefix.
        Toast.makeText(context, stringDecrypt("", 102)
                + CacheUtils.replace(_s, FileUtils.getRootPath(), ""), 0).show();
    }

    void onSaveClicked(View _view) {
        CacheUtils.showLoading(context);
        // Runs RunnableDispatcher with code 2 and this activity on a new thread, off the main
        // thread.
        new Thread(new androidx.constraintlayout.helper.widget.RunnableDispatcher(2, this)).start();
    }

    public void saveBitmap() {
        Bitmap bitmap = null;
        // Assumes the ImageView holds a BitmapDrawable; any other drawable type fails this cast.
        BitmapDrawable drawable = (BitmapDrawable) binding.img.getDrawable();
        bitmap = drawable.getBitmap();
        // fileNmae names the folder under the root path. dirFile is the file name, with the
        // current date formatted by a pattern in its middle.
        String fileNmae = stringDecrypt("", 102) + getString(R.string.dijber) + stringDecrypt("", 102);
        String dirFile = stringDecrypt("", 102) + new SimpleDateFormat(stringDecrypt("", 102)).format(new Date()) + stringDecrypt("", 102);
        String dirName = null;
        // With no bitmap, nothing is written and dirName stays null, so only the loading dialog is
        // dismissed below.
        if (bitmap != null) {
            if (!new File(FileUtils.getRootPath().concat(fileNmae)).exists()) {
                FileUtils.makeDirs(FileUtils.getRootPath().concat(fileNmae));
            }
            File vFileDir = new File(FileUtils.getRootPath().concat(fileNmae));
            File vRealFile = new File(vFileDir, dirFile);
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(vRealFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                // Set only after compress and flush succeed, so a failed write takes the else
                // branch below.
                dirName = vRealFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (dirName != null) {
            // dirName is assigned more than once, so the lambda captures this effectively final
            // copy instead.
            String finalVPath = dirName;
            // The completion callback can run on a non-UI thread, which is why DispatchRunnable is
            // posted through runOnUiThread with the saved path.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{dirName},
                    null,
                    (path, uri) -> {
                        Intent vBroadcastIntent = new Intent(stringDecrypt("", 102));
                        vBroadcastIntent.setData(uri);
                        context.sendBroadcast(vBroadcastIntent);
                        CacheUtils.loadingDialog.dismiss();
                        runOnUiThread(new DispatchRunnable(2, this, finalVPath));
                    }
            );
        } else {
            CacheUtils.loadingDialog.dismiss();
        }
    }
}
