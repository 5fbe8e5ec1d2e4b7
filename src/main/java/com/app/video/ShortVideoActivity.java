/*
 * Screen that asks for a share link and sends a parse request for it. The user picks a source from
 * FirstActivity.shortvideo_api and types or pastes text. The floating button then builds the
 * request from that source's stored headers and parameters and hands the answer to
 * VideoParseCallback. The api and position fields hold the current source and change together:
 * first from entry 0 at startup, then from the choice dialog. A VideoView with a
 * StandardVideoController follows the activity's pause, resume and destroy. Back leaves fullscreen
 * before it closes the screen.
 */
package com.app.video;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

import http.HttpRequest;
import utils.CacheUtils;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding>{

    /**
     * Value read from the selected source entry, passed to getVideoUrl as its url argument; null
     * if the source list was empty at startup.
     */
    private String api;
    private StandardVideoController controller;
    /**
     * Index into FirstActivity.shortvideo_api of the selected source; it also preselects that row
     * when the choice dialog opens.
     */
    private int position=0;

    private void getVideoUrl(String url,String api,HashMap<String,String> headers,HashMap<String,String> params,String link) {
        // Releases the current playback before a new request, so the old video does not keep
        // running while loading.
        binding.videoview.release();
        CacheUtils.showLoading(context);
        if (api.equals(stringDecrypt("", 43))) {
            // Request URL is the base url followed by the first URL found inside the user's link
            // text.
            String requestUrl = CommonHelpers.newStringBuilder(url)
                    .append(com.bumptech.glide.UrlExtractor.firstUrl(link)).toString();
            if (params != null && requestUrl != null && !params.isEmpty()) {
                Uri uri = Uri.parse(requestUrl);
                Uri.Builder builder = uri.buildUpon();
                for (String key: params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                requestUrl = builder.build().toString();
            }
            // Callback mode 0 marks a response from this GET path.
            CommonHelpers.getRequest(requestUrl, params, headers).enqueue(new VideoParseCallback(this, 0));
        }
        if (api.equals(stringDecrypt("", 43))) {
            // The second path sends the bare url with headers and params through HttpRequest,
            // answered to the callback in mode 1.
            HttpRequest requestBuilder = new HttpRequest();
            requestBuilder.headers = headers;
            requestBuilder.params = params;
            requestBuilder.url = url;
            requestBuilder.build().enqueue(new VideoParseCallback(this, 1));
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onFabClick(View view) {
        // Only non-empty input triggers a request; otherwise the input layout shows an error
        // instead.
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            // Arguments come from the source at position: the api field as url, one stored field
            // as the api selector, one JSON field parsed as headers, and one JSON field as params.
            // In the params field a placeholder is replaced by the first URL in the input before
            // parsing, so the link travels inside the parameters.
            getVideoUrl(api,
                    String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 43))),
                    GsonFactory.getSingletonGson()
                            .fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 43))),
                                    new TypeToken<HashMap<String, String>>() {}.getType()),
                    GsonFactory.getSingletonGson()
                            .fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 43)))
                                            .replace(stringDecrypt("", 43),
                                                    com.bumptech.glide.UrlExtractor.firstUrl(String.valueOf(binding.textInputEditText.getText()))),
                                    new TypeToken<HashMap<String, String>>() {}.getType()),
                    String.valueOf(binding.textInputEditText.getText()));
            return;
        }
        binding.textInputLayout1.setErrorEnabled(true);
        binding.textInputLayout1.setError(stringDecrypt("", 43));
    }

    private void onEndIconClick(View view) {
        binding.textInputEditText.setText(CacheUtils.getClipboardText(context));
    }

    private void onApiDialogConfirm(DialogInterface dialogInterface, int which) {
        // -1 means no row is checked, in which case the current source stays unchanged.
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            api = String.valueOf(FirstActivity.shortvideo_api.get(checkedItemPosition).get(stringDecrypt("", 43)));
            // api and position are updated together so a later fab click reads fields from the
            // same entry that supplied api.
            position = checkedItemPosition;
            Toast.makeText(this, stringDecrypt("", 43), Toast.LENGTH_SHORT).show();
        }
    }

    // Decodes a hex string and reverses the chained XOR applied to it.
    public static String stringDecrypt(String data,int key){
        try {
            byte[] bytes = new byte[data.length()/2];
            char[] data2 = data.toCharArray();
            final String HEX = "";
            for (int i = 0,j = 0; i < bytes.length; i++,j+=2){
                bytes[i] = (byte) (HEX.indexOf(data2[j]) << 4 | HEX.indexOf(data2[j+1]));
            }

            byte xor = (byte) (key^0x12);
            bytes[0] ^= 0x63; //99
            for (int i = 1; i < bytes.length; i++){
                bytes[i] ^= bytes[i-1]^xor;
            }
            return new String(bytes,"");
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // Entry points used by the shared listener classes.
    public static void dispatchNavigationClick(ShortVideoActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void dispatchEndIconClick(ShortVideoActivity activity, View view) {
        activity.onEndIconClick(view);
    }

    public static void dispatchFabClick(ShortVideoActivity activity, View view) {
        activity.onFabClick(view);
    }

    public static void dispatchApiDialogConfirm(ShortVideoActivity activity, DialogInterface dialogInterface, int which) {
        activity.onApiDialogConfirm(dialogInterface, which);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status and navigation icons are used unless uiMode equals exactly night-yes
        // combined with type-normal.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("",43));
        binding.toolbar.setSubtitle(stringDecrypt("",43));
        binding.toolbar.setNavigationOnClickListener(new ShortVideoClickListener(this, 0));

        // The player factory must be set before the view plays anything, so playback goes through
        // ExoMediaPlayerFactory.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());

        controller = new StandardVideoController(this);

        // Components are added one by one to the same controller; the controller is attached to
        // the view only after all of them.
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        binding.videoview.setVideoController(controller);
        try {
            // Defaults to the first source; an empty list throws IndexOutOfBoundsException, which
            // is caught, and api stays null.
            api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("",43)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Watches the input text through SheetStateCallback in mode 5.
        binding.textInputEditText.addTextChangedListener(new SheetStateCallback(this, 5));
        binding.fab.setOnClickListener(new ShortVideoClickListener(this, 1));
        binding.textInputLayout1.setEndIconOnClickListener(new ShortVideoClickListener(this, 2));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // In fullscreen, back only forces portrait and exits fullscreen; a second press, once out
        // of fullscreen, finishes the activity.
        if (binding.videoview.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        } else {
            supportFinishAfterTransition();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 (choose source) and 1 (downloads) are the values that onOptionsItemSelected
        // switches on.
        menu.add(0, 0, 0, stringDecrypt("",43)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("",43)).setIcon(R.drawable.downloads_32px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the superclass teardown so it does not outlive the screen.
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 0) {
            // One dialog row per source, labelled by a field of that entry, in list order so the
            // row index equals the list index.
            String[] showInfo = new String[FirstActivity.shortvideo_api.size()];
            for (int showIndex =0; showIndex < FirstActivity.shortvideo_api.size(); showIndex++) {
                showInfo[showIndex] = String.valueOf(FirstActivity.shortvideo_api.get(showIndex).get(stringDecrypt("",43)));
            }
            // The single-choice rows have no listener of their own; the checked row is read from
            // the list view only when the positive button fires. The negative button just closes
            // the dialog.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                  .setPositiveButton(stringDecrypt("",43), new ChoiceConfirmListener(4, this))
                  .setNegativeButton(stringDecrypt("",43), null)
                  .setSingleChoiceItems(showInfo, position , null).create();
            dialog.setTitle(stringDecrypt("",43));
            dialog.show();
        }
        if (id == 1) {
            // Item 1 opens DownActivity.
            startActivity(new Intent(context, DownActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground and resumes in onResume.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }
}
