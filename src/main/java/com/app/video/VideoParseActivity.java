/*
 * Lets the user paste a link, joins it to the selected parse endpoint in api and hands the result
 * to a shared VideoSniffer, whose callback is a VideoParseHelper bound to this activity. The
 * toolbar menu opens a single-choice dialog over FirstActivity.movies_api that sets api and
 * position, and a list built from FirstActivity.movies opens VideoParseBrowserActivity for the
 * tapped item. Two right-side drawers, opened from an extra control component on the player,
 * change the screen scale type and the playback speed. Each drawer records its choice in
 * proportion or speed, and reads that field back to highlight the current entry when it is opened
 * again.
 */
package com.app.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.VideoParseAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityVideoParsseBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import controlview.ExtraControlComponent;
import com.lxj.xpopup.enums.PopupPosition;
import helper.VideoParseHelper;
import videoparse.SniffFilter;
import videoparse.VideoSniffer;
import utils.CacheUtils;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
    /**
     * Built and filled with its control components in initActivity, then attached to videoview.
     */
    private StandardVideoController controller;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Endpoint prefix for every parse request: first taken from entry 0 of
     * FirstActivity.movies_api in initActivity, later replaced by onSourcePicked; it stays null if
     * that list is empty.
     */
    private String api;
    /**
     * Index of the chosen source, used to pre-check the same row the next time the source dialog
     * opens; 0 matches the default that initActivity picks.
     */
    private int position = 0;
    /**
     * Label of the current playback speed. Written by the applySpeed methods and compared in
     * CustomDrawerPopupView.onCreate, so the highlighted entry survives the drawer being rebuilt
     * on each opening.
     */
    private String speed = stringDecrypt("", 38);
    /**
     * Label of the current scale type, kept for CustomDrawerPopupView1 in the same way that speed
     * is kept for the speed drawer.
     */
    private String proportion = stringDecrypt("", 38);

    /**
     * Shows the loading indicator and releases the current playback before a new parse starts. The
     * sniffer is a static singleton shared beyond this activity, so every call reassigns timeout,
     * callback, filter and url before start() and no earlier setting carries over.
     */
    private void getVideoUrl(String api, String url) {
        CacheUtils.showLoading(context);
        binding.videoview.release();
        Toast.makeText(context, stringDecrypt("", 38), Toast.LENGTH_SHORT).show();
        // The cast requires context to be an Activity, because the sniffer is constructed from one
        // on first use.
        Activity activity = (Activity) context;
        // Shared parser instance, created on first use
        if (VideoSniffer.instance == null) {
            VideoSniffer.instance = new VideoSniffer(activity);
        }
        VideoSniffer parser = VideoSniffer.instance;
        // 15000 ms, a 15-second limit for the sniff.
        parser.timeout = 15000L;
        // userAgent is a static field, so setting it here affects every user of VideoSniffer, not
        // only this instance.
        VideoSniffer.userAgent = WebSettings.getDefaultUserAgent(context);
        parser.callback = new VideoParseHelper(1, this);
        parser.filter = new SniffFilter();
        // The request address is built by CommonHelpers.concat from the endpoint prefix first and
        // the typed link second.
        parser.url = CommonHelpers.concat(api, url);
        parser.start();
    }
    private void onBackClick(View v) {
        onBackPressed();
    }
    /**
     * Opens the speed drawer. It slides in from the right and closes on Back or an outside touch;
     * popupInfo must be assigned before show().
     */
    private void onFirstDrawerClick(View v) {
        PopupInfo popupInfo = new PopupInfo();
        Boolean enabled = Boolean.TRUE;
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDismissOnBackPressed = enabled;
        popupInfo.isDismissOnTouchOutside = enabled;
        BasePopupView popupView = new CustomDrawerPopupView(context);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
    /**
     * Opens the scale drawer, with the same position and dismiss settings as the speed drawer.
     */
    private void onSecondDrawerClick(View view1) {
        PopupInfo popupInfo = new PopupInfo();
        Boolean enabled = Boolean.TRUE;
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDismissOnBackPressed = enabled;
        popupInfo.isDismissOnTouchOutside = enabled;
        BasePopupView popupView = new CustomDrawerPopupView1(context);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
    /**
     * An empty field shows an error on textInputLayout1 instead of starting a request; the
     * TextWatcher added in initActivity clears that error on the next edit.
     */
    private void onParseClick(View v) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
        } else {
            binding.textInputLayout1.setErrorEnabled(true);
            binding.textInputLayout1.setError(stringDecrypt("", 38));
        }
    }
    /**
     * The end icon of the input layout replaces the field's text with the clipboard text.
     */
    private void onPasteClick(View v) {
        binding.textInputEditText.setText(CacheUtils.getClipboardText(context));
    }
    /**
     * Passes one value from the tapped item's map as a string extra. A missing key becomes the
     * text "null" through String.valueOf, not a null extra.
     */
    private void onMovieClick(View v, HashMap o, int pos) {
        startActivity(new Intent(context, VideoParseBrowserActivity.class).putExtra(stringDecrypt("", 38), String.valueOf(o.get(stringDecrypt("", 38)))));
    }
    /**
     * Reads the checked row from the dialog's own list, since the single-choice items have no
     * listener of their own. -1 means nothing is checked, which leaves api and position unchanged.
     */
    private void onSourcePicked(DialogInterface d, int w) {
        int idx = ((androidx.appcompat.app.AlertDialog) d).getListView().getCheckedItemPosition();
        if (idx != -1) {
            // Row indices match FirstActivity.movies_api because onOptionsItemSelected builds the
            // names array in that list's order.
            api = String.valueOf(FirstActivity.movies_api.get(idx).get(stringDecrypt("", 38)));
            position = idx;
            Toast.makeText(context, stringDecrypt("", 38), Toast.LENGTH_SHORT).show();
        }
    }
    // Decodes an encoded hex string
    public static String stringDecrypt(String input, int offset) {
        try {
            // Each pair of input characters makes one byte, so n characters give n/2 bytes and an
            // odd last character is ignored.
            int len = input.length() / 2;
            String key = "";
            char[] chs = input.toCharArray();
            byte[] buf = new byte[len];
            for (int i = 0; i < len; i++) {
                // The first character's index in key supplies the high nibble and the second's the
                // low nibble. A character absent from key gives -1, which sets every bit of that
                // byte.
                buf[i] = (byte) (key.indexOf(chs[i*2]) << 4 | key.indexOf(chs[i*2+1]));
            }
            // For offset 38 (0x26) the seed is 0x26 ^ 0x2B = 0x0D.
            int seed = offset ^ 0x2B;
            // Only the first byte uses the fixed mask; each later byte is XORed with the previous,
            // already transformed byte and the seed, so the loop must run in ascending order.
            buf[0] = (byte) (buf[0] ^ (byte)0x26);
            for (int i = 1; i < len; i++) {
                buf[i] = (byte) (buf[i] ^ buf[i-1] ^ seed);
            }
            // key also serves as the charset name. Any exception is printed and the method returns
            // the empty string.
            return new String(buf, key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Drawer for the video scale type. It reads and writes the outer activity's proportion field
     * and player, so it only works as an inner instance of a live activity.
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        @Override
        public int getImplLayoutId() {
            return R.layout.layout_drawer_popup_view;
        }
        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }
        @Override
        public void onCreate() {
            super.onCreate();
            TextView tv1 = findViewById(R.id.tv1);
            TextView tv2 = findViewById(R.id.tv2);
            TextView tv3 = findViewById(R.id.tv3);
            TextView tv4 = findViewById(R.id.tv4);
            TextView tv5 = findViewById(R.id.tv5);
            // Each check compares proportion with one entry's label, so at most the entry matching
            // the current scale gets the highlight color.
            if (proportion.equals(stringDecrypt("", 22))) {
                tv1.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            }
            if (proportion.equals(stringDecrypt("", 22))) {
                tv2.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            }
            if (proportion.equals(stringDecrypt("", 22))) {
                tv3.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            }
            if (proportion.equals(stringDecrypt("", 22))) {
                tv4.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            }
            if (proportion.equals(stringDecrypt("", 22))) {
                tv5.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            }
            // The clicked item's text view comes first
            findViewById(R.id.btn1).setOnClickListener(v -> applyScale0(tv1, tv2, tv3, tv4, tv5, v));
            // Buttons do not map to scale types in numeric order: btn3 calls applyScale4 and btn4
            // calls applyScale3, so tapping btn3 sets scale type 4 and puts tv3 first.
            findViewById(R.id.btn2).setOnClickListener(v -> applyScale1(tv2, tv1, tv3, tv4, tv5, v));
            findViewById(R.id.btn3).setOnClickListener(v -> applyScale4(tv3, tv2, tv1, tv4, tv5, v));
            findViewById(R.id.btn4).setOnClickListener(v -> applyScale3(tv4, tv2, tv3, tv1, tv5, v));
            findViewById(R.id.btn5).setOnClickListener(v -> applyScale5(tv5, tv2, tv3, tv4, tv1, v));
        }
        /**
         * Sets scale type 0 on the player and stores this entry's label in proportion, so the next
         * opening highlights it. The first text view, the tapped one, gets one color and the other
         * four are recolored.
         */
        void applyScale0(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setScreenScaleType(0);
            proportion = stringDecrypt("", 22);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 22)));
        }
        /**
         * Same steps as applyScale0 with scale type 1; the other applyScale methods differ only in
         * the type number.
         */
        void applyScale1(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setScreenScaleType(1);
            proportion = stringDecrypt("", 22);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 22)));
        }
        void applyScale3(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setScreenScaleType(3);
            proportion = stringDecrypt("", 22);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 22)));
        }
        void applyScale4(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setScreenScaleType(4);
            proportion = stringDecrypt("", 22);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 22)));
        }
        void applyScale5(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setScreenScaleType(5);
            proportion = stringDecrypt("", 22);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 22)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 22)));
        }
        /**
         * Unqualified stringDecrypt calls inside this class resolve to this method, not the outer
         * one, because Java searches the innermost class first. It uses a different first-byte
         * mask (0x5F) and seed base; for offset 22 (0x16) the seed is 0x16 ^ 0x22 = 0x34.
         */
        public static String stringDecrypt(String input, int offset) {
            try {
                int len = input.length() / 2;
                String key = "";
                char[] chs = input.toCharArray();
                byte[] buf = new byte[len];
                for (int i = 0; i < len; i++) {
                    buf[i] = (byte) (key.indexOf(chs[i*2]) << 4 | key.indexOf(chs[i*2+1]));
                }
                int seed = offset ^ (byte)0x22;
                buf[0] = (byte) (buf[0] ^ (byte)0x5F);
                for (int i = 1; i < len; i++) {
                    buf[i] = (byte) (buf[i] ^ buf[i-1] ^ seed);
                }
                return new String(buf, key);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
    /**
     * Drawer for playback speed. Like the scale drawer, it keeps its selection in the outer
     * activity's speed field.
     */
    public class CustomDrawerPopupView extends DrawerPopupView {
        @Override
        public int getImplLayoutId() {
            return R.layout.layout_drawer_popup_view_speed;
        }
        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }
        @Override
        public void onCreate() {
            super.onCreate();
            TextView tv1 = findViewById(R.id.tv1);
            TextView tv2 = findViewById(R.id.tv2);
            TextView tv3 = findViewById(R.id.tv3);
            TextView tv4 = findViewById(R.id.tv4);
            TextView tv5 = findViewById(R.id.tv5);
            // At most the entry whose label equals the stored speed gets the highlight color.
            if (speed.equals(stringDecrypt("", 3))) {
                tv1.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            }
            if (speed.equals(stringDecrypt("", 3))) {
                tv2.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            }
            if (speed.equals(stringDecrypt("", 3))) {
                tv3.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            }
            if (speed.equals(stringDecrypt("", 3))) {
                tv4.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            }
            if (speed.equals(stringDecrypt("", 3))) {
                tv5.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            }
            // The clicked item's text view comes first
            findViewById(R.id.btn1).setOnClickListener(v -> applySpeed0(tv1, tv2, tv3, tv4, tv5, v));
            // Speeds by button: btn1 0.75, btn2 1, btn3 1.25, btn4 1.5, btn5 2. The tapped entry's
            // text view is always passed first.
            findViewById(R.id.btn2).setOnClickListener(v -> applySpeed1(tv2, tv1, tv3, tv4, tv5, v));
            findViewById(R.id.btn3).setOnClickListener(v -> applySpeed2(tv3, tv2, tv1, tv4, tv5, v));
            findViewById(R.id.btn4).setOnClickListener(v -> applySpeed3(tv4, tv2, tv3, tv1, tv5, v));
            findViewById(R.id.btn5).setOnClickListener(v -> applySpeed4(tv5, tv2, tv3, tv4, tv1, v));
        }
        /**
         * Sets 0.75x on the player, saves the matching label in speed and recolors the entries,
         * the tapped one first. The later applySpeed methods differ only in the rate.
         */
        void applySpeed0(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setSpeed(0.75f);
            speed = stringDecrypt("", 3);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 3)));
        }
        void applySpeed1(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setSpeed(1f);
            speed = stringDecrypt("", 3);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 3)));
        }
        void applySpeed2(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setSpeed(1.25f);
            speed = stringDecrypt("", 3);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 3)));
        }
        void applySpeed3(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setSpeed(1.5f);
            speed = stringDecrypt("", 3);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 3)));
        }
        void applySpeed4(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v) {
            binding.videoview.setSpeed(2f);
            speed = stringDecrypt("", 3);
            tv1.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv2.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv3.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv4.setTextColor(Color.parseColor(stringDecrypt("", 3)));
            tv5.setTextColor(Color.parseColor(stringDecrypt("", 3)));
        }
        /**
         * This copy shadows the outer one for calls in this class. Its first-byte mask is 0x6F,
         * and for offset 3 the seed is 0x03 ^ 0x23 = 0x20.
         */
        public static String stringDecrypt(String input, int offset) {
            try {
                int len = input.length() / 2;
                String key = "";
                char[] chs = input.toCharArray();
                byte[] buf = new byte[len];
                for (int i = 0; i < len; i++) {
                    buf[i] = (byte) (key.indexOf(chs[i*2]) << 4 | key.indexOf(chs[i*2+1]));
                }
                int seed = offset ^ (byte)0x23;
                buf[0] = (byte) (buf[0] ^ (byte)0x6F);
                for (int i = 1; i < len; i++) {
                    buf[i] = (byte) (buf[i] ^ buf[i-1] ^ seed);
                }
                return new String(buf, key);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
    /**
     * Sets up the bars, toolbar, player, input handling and movie list. The controller components
     * are added before setVideoController, and the extra component's click listeners are attached
     * before it joins the controller.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 equals UI_MODE_NIGHT_YES (0x20) plus UI_MODE_TYPE_NORMAL (0x01), so dark status and
        // navigation icons are used unless uiMode has exactly that value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 38));
        binding.toolbar.setSubtitle(stringDecrypt("", 38));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Playback goes through the ExoPlayer-based factory set here, before any video is started.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new GestureView(this));
        ExtraControlComponent extraControlComponent = new ExtraControlComponent(this);
        extraControlComponent.findViewById(R.id.extra_first_item).setOnClickListener(this::onFirstDrawerClick);
        extraControlComponent.findViewById(R.id.extra_second_item).setOnClickListener(this::onSecondDrawerClick);
        controller.addControlComponent(extraControlComponent);
        binding.videoview.setVideoController(controller);
        // With an empty source list the exception is only printed, and api stays null.
        try {
            api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 38)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that onParseClick shows for an empty field.
                binding.textInputLayout1.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(this::onParseClick);
        binding.textInputLayout1.setEndIconOnClickListener(this::onPasteClick);
        // Animates the next layout change of moviesRv, which here is the adapter being set.
        TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());
        // The adapter is built directly on FirstActivity.movies, and taps on its rows go to
        // onMovieClick.
        BaseAdapter<HashMap<String, Object>> adapter = new VideoParseAdapter(FirstActivity.movies);
        adapter.setOnItemClickListener(this::onMovieClick);
        binding.moviesRv.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // Outside full screen, Back closes the activity with its exit transition.
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition();
            return;
        }
        // In full screen, Back only restores free orientation and leaves full screen, and the
        // activity stays open.
        Activity activity = PlayerUtils.scanForActivity(context);
        if (activity != null && binding.videoview.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            binding.videoview.stopFullScreen();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one onOptionsItemSelected checks to open the source dialog.
        menu.add(0, 0, 0, stringDecrypt("", 38)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed.
        binding.videoview.release();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Built in movies_api order, so a dialog row index is also a list index for
            // onSourcePicked.
            String[] names = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                names[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 38)));
            }
            // The positive button applies the choice through onSourcePicked. The negative button
            // just closes, and position pre-checks the last saved source.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 38), this::onSourcePicked)
                    .setNegativeButton(stringDecrypt("", 38), null)
                    .setSingleChoiceItems(names, position, null)
                    .create();
            dialog.setTitle(stringDecrypt("", 38));
            dialog.show();
        }
        // Always defers to super, including after handling item 0.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity lifecycle.
        binding.videoview.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }
    /**
     * Static forwarders: each one calls a single private handler or field on the given activity
     * instance and adds no logic.
     */
    public static void dispatchSourcePicked(VideoParseActivity videoParseActivity, DialogInterface dialogInterface, int n) {
        videoParseActivity.onSourcePicked(dialogInterface, n);
    }

    public static void dispatchSecondDrawerClick(VideoParseActivity videoParseActivity, View view) {
        videoParseActivity.onSecondDrawerClick(view);
    }

    public static void dispatchBackClick(VideoParseActivity videoParseActivity, View view) {
        videoParseActivity.onBackClick(view);
    }

    public static void dispatchMovieClick(VideoParseActivity videoParseActivity, View view, HashMap hashMap, int n) {
        videoParseActivity.onMovieClick(view, hashMap, n);
    }

    public static void dispatchFirstDrawerClick(VideoParseActivity videoParseActivity, View view) {
        videoParseActivity.onFirstDrawerClick(view);
    }

    public static void dispatchPasteClick(VideoParseActivity videoParseActivity, View view) {
        videoParseActivity.onPasteClick(view);
    }

    public static void dispatchParseClick(VideoParseActivity videoParseActivity, View view) {
        videoParseActivity.onParseClick(view);
    }

    /**
     * Static read and write access to the proportion and speed labels of a given activity.
     */
    public static String getProportion(VideoParseActivity videoParseActivity) {
        return videoParseActivity.proportion;
    }

    public static String getSpeed(VideoParseActivity videoParseActivity) {
        return videoParseActivity.speed;
    }

    public static void setProportion(VideoParseActivity videoParseActivity, String string) {
        videoParseActivity.proportion = string;
    }

    public static void setSpeed(VideoParseActivity videoParseActivity, String string) {
        videoParseActivity.speed = string;
    }
}
