/*
 * Plays one video full screen through the doikki video player with an ExoPlayer-backed factory.
 * initActivity reads a URL, a title and boolean flags from the launching Intent, builds a
 * StandardVideoController from stock components, attaches it and starts playback. One flag chooses
 * between a live control bar and a ControlPanelView whose speed and proportion buttons open
 * right-edge drawers. Each drawer reads the activity's stored speed or proportion string through
 * static accessors to highlight a row when created. Its apply methods change the shared video
 * view, write a new string back through the static setters and recolor all five rows. Lifecycle
 * callbacks pause, resume and release that same video view.
 */
package com.app.movie.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.video.R;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityPlayerBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import widget.ControlPanelView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    /**
     * Label of the chosen playback speed; CustomDrawerPopupView compares it with each row's string
     * in onCreate to pick the highlighted row, and every applySpeed method overwrites it through
     * setSpeed.
     */
    private String speed = stringDecrypt("", 38);
    /**
     * Built once in initActivity and attached to the video view; the inner classes work on
     * binding.videoView directly rather than through this field.
     */
    private StandardVideoController controller;
    /**
     * Label of the chosen screen proportion, read by CustomDrawerPopupView1 when it opens and
     * replaced by each applyScaleType method through setProportion.
     */
    private String proportion = stringDecrypt("", 38);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Full screen with hidden bars is configured on the builder first; init() must come after
        // those calls for them to be applied to the window.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR);
        mImmersionBar.init();
        // The factory is set before setUrl and start so the player created for this URL uses the
        // ExoPlayer-backed implementation.
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.startFullScreen();
        // The media URL comes from a String extra of the launching Intent; getStringExtra returns
        // null when the extra is absent.
        binding.videoView.setUrl(getIntent().getStringExtra(stringDecrypt("", 38)));
        // Components are added one by one: completion, gesture and prepare views in every case,
        // then the mode-specific control, then the error and title views.
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new PrepareView(this));
        // When this boolean extra is true (default false) the view switches to scale type 1 and
        // gets the live control bar; otherwise it gets a ControlPanelView with speed and
        // proportion buttons.
        if (getIntent().getBooleanExtra(stringDecrypt("", 38), false)) {
            binding.videoView.setScreenScaleType(1);
            controller.addControlComponent(new LiveControlView(this));
        } else {
            ControlPanelView controlPanelView = new ControlPanelView(this);
            // Each button gets its own PlayerButtonClickListener built with this activity and a
            // distinct integer: 0 for speed, 1 for proportion here, 2 for the title bar's back
            // button below.
            controlPanelView.findViewById(R.id.speed).setOnClickListener(new PlayerButtonClickListener(this, 0));
            controlPanelView.findViewById(R.id.proportion).setOnClickListener(new PlayerButtonClickListener(this, 1));
            controller.addControlComponent(controlPanelView);
        }
        controller.addControlComponent(new ErrorView(this));
        // Position changes are allowed only when this boolean extra is absent or false, since the
        // value is negated.
        controller.setCanChangePosition(!getIntent().getBooleanExtra(stringDecrypt("", 38), false));
        TitleView titleBar = new TitleView(this);
        titleBar.findViewById(R.id.back).setOnClickListener(new PlayerButtonClickListener(this, 2));
        // The title text comes from another String extra of the launching Intent.
        titleBar.setTitle(getIntent().getStringExtra(stringDecrypt("", 38)));
        controller.addControlComponent(titleBar);
        // The controller is attached only once all components are in place, and start() is the
        // last step so playback begins with the full control set.
        binding.videoView.setVideoController(controller);
        binding.videoView.start();
    }

    /**
     * A new CustomDrawerPopupView is built on every call, so its onCreate re-reads the stored
     * speed each time the drawer opens.
     */
    private void showSpeedPopup(View view) {
        PopupInfo popupInfo = new PopupInfo();
        Boolean disabled = Boolean.FALSE;
        popupInfo.popupPosition = PopupPosition.Right;
        // Both flags are FALSE, so neither the back key nor a tap outside the drawer closes it.
        popupInfo.isDismissOnBackPressed = disabled;
        popupInfo.isDismissOnTouchOutside = disabled;
        BasePopupView drawerPopupView = new CustomDrawerPopupView(this);
        // The PopupInfo is assigned straight onto the popup before show(); that is how the
        // right-edge position and dismissal flags reach it.
        drawerPopupView.popupInfo = popupInfo;
        drawerPopupView.show();
    }

    /**
     * Same steps as showSpeedPopup, but opens the proportion drawer, which reads the stored
     * proportion each time it is created.
     */
    private void showProportionPopup(View v) {
        PopupInfo popupInfo = new PopupInfo();
        Boolean disabled = Boolean.FALSE;
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDismissOnBackPressed = disabled;
        popupInfo.isDismissOnTouchOutside = disabled;
        BasePopupView drawerPopupView = new CustomDrawerPopupView1(this);
        drawerPopupView.popupInfo = popupInfo;
        drawerPopupView.show();
    }

    /**
     * Routes the title bar's back button through onBackPressed, so anything done there also
     * happens for this button.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // Every two input characters make one byte: the first character's index in the
            // alphabet string gives the high four bits and the second's the low four; an odd
            // trailing character is dropped by the integer division.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The seed is folded into a one-byte key; the seed 38 used in this class gives 0x26 ^
            // 0x10 = 0x36.
            byte key = (byte) (seed ^ 0x10);
            // Decoding is a chain: the first byte is XORed with 0x3f, and each later byte with the
            // previous decoded byte and the key. Raw bytes 0x41, 0x20 with key 0x36 become 0x7e,
            // then 0x7e ^ 0x20 ^ 0x36 = 0x68.
            byte prev = (byte) (bytes[0] ^ 0x3f);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static entry points that take the activity explicitly and forward to its private popup and
     * back methods.
     */
    public static void onProportionClick(PlayerActivity activity, View view) {
        activity.showProportionPopup(view);
    }

    public static void onBackClick(PlayerActivity activity, View view) {
        activity.goBack(view);
    }

    public static void onSpeedClick(PlayerActivity activity, View view) {
        activity.showSpeedPopup(view);
    }

    /**
     * Static accessors the inner drawers call with PlayerActivity.this to read the shared speed
     * and proportion strings.
     */
    public static String getProportion(PlayerActivity activity) {
        return activity.proportion;
    }

    public static String getSpeed(PlayerActivity activity) {
        return activity.speed;
    }

    /**
     * The setters store the string as given, with no check; the next drawer created compares its
     * rows against this value.
     */
    public static void setProportion(PlayerActivity activity, String proportion) {
        activity.proportion = proportion;
    }

    public static void setSpeed(PlayerActivity activity, String speed) {
        activity.speed = speed;
    }

    /**
     * Delegates unchanged to the base class; goBack reaches here from the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base class has run its destroy steps, so its resources
        // are freed once the activity is going away.
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses with the activity and continues in onResume, keeping the player in step
        // with the activity's visibility.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    /**
     * Right-edge drawer listing five screen proportions; on creation it colors the row that
     * matches the activity's stored proportion and gives each clickable row a ScaleClickListener.
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.layout_drawer_popup_view;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The five rows are looked up by raw resource ids; the speed drawer uses the same
            // numbers, each resolved inside its own inflated layout.
            TextView proportion_default = findViewById(2131231442);
            TextView proportion_16_9 = findViewById(2131231443);
            TextView proportion_4_3 = findViewById(2131231444);
            TextView proportion_fill_parent = findViewById(2131231445);
            TextView proportion_original = findViewById(2131231446);
            // Each check compares the stored proportion with a label from this class's seed-86
            // decoder and recolors that row when they match; the other rows keep their layout
            // color.
            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 86)))
                proportion_default.setTextColor(Color.parseColor(stringDecrypt("", 86)));

            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 86)))
                proportion_16_9.setTextColor(Color.parseColor(stringDecrypt("", 86)));

            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 86)))
                proportion_4_3.setTextColor(Color.parseColor(stringDecrypt("", 86)));

            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 86)))
                proportion_fill_parent.setTextColor(Color.parseColor(stringDecrypt("", 86)));

            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 86)))
                proportion_original.setTextColor(Color.parseColor(stringDecrypt("", 86)));

            // Each clickable row gets a listener built with this popup, its own TextView first,
            // the other four after it, and an index from 0 to 4; the callApplyScaleType helpers
            // take TextViews in the same order.
            findViewById(2131230864).setOnClickListener(new ScaleClickListener(this, proportion_default, proportion_16_9, proportion_4_3, proportion_fill_parent, proportion_original, 0));
            findViewById(2131230865).setOnClickListener(new ScaleClickListener(this, proportion_16_9, proportion_default, proportion_4_3, proportion_fill_parent, proportion_original, 1));
            findViewById(2131230866).setOnClickListener(new ScaleClickListener(this, proportion_4_3, proportion_16_9, proportion_default, proportion_fill_parent, proportion_original, 2));
            findViewById(2131230867).setOnClickListener(new ScaleClickListener(this, proportion_fill_parent, proportion_16_9, proportion_4_3, proportion_default, proportion_original, 3));
            findViewById(2131230868).setOnClickListener(new ScaleClickListener(this, proportion_original, proportion_16_9, proportion_4_3, proportion_fill_parent, proportion_default, 4));
        }

        /**
         * Sets scale type 0 on the video view, stores the matching label as the activity's
         * proportion, then recolors all five rows passed in; mSpeed0 is whichever TextView the
         * caller puts first.
         */
        private void applyScaleType0(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            // binding is the enclosing activity's field, so this changes the same video view that
            // initActivity configured.
            binding.videoView.setScreenScaleType(0);
            setProportion(PlayerActivity.this, stringDecrypt("", 86));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 86)));
        }

        /**
         * Same steps as applyScaleType0, with scale type 1 and its own stored label and colors.
         */
        private void applyScaleType1(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setScreenScaleType(1);
            setProportion(PlayerActivity.this, stringDecrypt("", 86));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 86)));
        }

        /**
         * Same steps as applyScaleType0, with scale type 4 and its own stored label and colors.
         */
        private void applyScaleType4(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setScreenScaleType(4);
            setProportion(PlayerActivity.this, stringDecrypt("", 86));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 86)));
        }

        /**
         * Same steps as applyScaleType0, with scale type 3 and its own stored label and colors.
         */
        private void applyScaleType3(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setScreenScaleType(3);
            setProportion(PlayerActivity.this, stringDecrypt("", 86));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 86)));
        }

        /**
         * Same steps as applyScaleType0, with scale type 2 and its own stored label and colors.
         */
        private void applyScaleType2(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setScreenScaleType(2);
            setProportion(PlayerActivity.this, stringDecrypt("", 86));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 86)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 86)));
        }

        // Decodes an obfuscated string constant.
        public static String stringDecrypt(String encoded, int seed) {
            try {
                // Same pairing of characters into bytes as the activity's decoder, with its own
                // constants below.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index * 2;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The key here is seed ^ 7, so the seed 86 used in this class gives 0x56 ^ 0x07 =
                // 0x51; the first byte is XORed with 0x14 before the chain starts.
                byte key = (byte) (seed ^ 7);
                byte prev = (byte) (bytes[0] ^ 0x14);
                bytes[0] = prev;
                for (int index = 1; index < length; index++) {
                    prev = (byte) (prev ^ bytes[index] ^ key);
                    bytes[index] = prev;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Static forwarders let code outside the popup call the private apply methods with an
         * explicit instance; all six arguments pass through unchanged and in the same order.
         */
        public static void callApplyScaleType0(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applyScaleType0(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplyScaleType1(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applyScaleType1(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplyScaleType2(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applyScaleType2(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplyScaleType3(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applyScaleType3(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplyScaleType4(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applyScaleType4(first, second, third, fourth, fifth, clicked);
        }
    }

    /**
     * Right-edge drawer for playback speed, built like the proportion drawer: it highlights the
     * row matching the activity's speed string and gives each row a SpeedClickListener with an
     * index from 0 to 4.
     */
    public class CustomDrawerPopupView extends DrawerPopupView {
        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            // Uses a layout of its own, distinct from the proportion drawer's.
            return R.layout.layout_drawer_popup_view_speed;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            TextView speed_0_5 = findViewById(2131231442);
            TextView speed_1_0 = findViewById(2131231443);
            TextView speed_1_25 = findViewById(2131231444);
            TextView speed_1_5 = findViewById(2131231445);
            TextView speed_2_0 = findViewById(2131231446);
            // Rows are compared and colored with strings from this class's seed-70 decoder, not
            // the activity's or the proportion drawer's.
            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 70)))
                speed_0_5.setTextColor(Color.parseColor(stringDecrypt("", 70)));

            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 70)))
                speed_1_0.setTextColor(Color.parseColor(stringDecrypt("", 70)));

            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 70)))
                speed_1_25.setTextColor(Color.parseColor(stringDecrypt("", 70)));

            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 70)))
                speed_1_5.setTextColor(Color.parseColor(stringDecrypt("", 70)));

            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 70)))
                speed_2_0.setTextColor(Color.parseColor(stringDecrypt("", 70)));

            // As in the proportion drawer, each listener receives its own row first, the other
            // four rows after it, and its index.
            findViewById(2131230864).setOnClickListener(new SpeedClickListener(this, speed_0_5, speed_1_0, speed_1_25, speed_1_5, speed_2_0, 0));
            findViewById(2131230865).setOnClickListener(new SpeedClickListener(this, speed_1_0, speed_0_5, speed_1_25, speed_1_5, speed_2_0, 1));
            findViewById(2131230866).setOnClickListener(new SpeedClickListener(this, speed_1_25, speed_1_0, speed_0_5, speed_1_5, speed_2_0, 2));
            findViewById(2131230867).setOnClickListener(new SpeedClickListener(this, speed_1_5, speed_1_0, speed_1_25, speed_0_5, speed_2_0, 3));
            findViewById(2131230868).setOnClickListener(new SpeedClickListener(this, speed_2_0, speed_1_0, speed_1_25, speed_1_5, speed_0_5, 4));
        }

        /**
         * Sets the playback rate, stores the matching label through setSpeed, then recolors all
         * five rows passed in; mSpeed0 is whichever TextView the caller puts first.
         */
        private void applySpeed0_75(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            // setSpeed takes a float multiplier, so 0.75F plays at three quarters of the normal
            // rate.
            binding.videoView.setSpeed(0.75F);
            setSpeed(PlayerActivity.this, stringDecrypt("", 70));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 70)));
        }

        /**
         * Same steps as applySpeed0_75, at the normal rate of 1.0.
         */
        private void applySpeed1_0(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setSpeed(1.0F);
            setSpeed(PlayerActivity.this, stringDecrypt("", 70));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 70)));
        }

        /**
         * Same steps as applySpeed0_75, at 1.25 times the normal rate.
         */
        private void applySpeed1_25(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setSpeed(1.25F);
            setSpeed(PlayerActivity.this, stringDecrypt("", 70));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 70)));
        }

        /**
         * Same steps as applySpeed0_75, at 1.5 times the normal rate.
         */
        private void applySpeed1_5(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setSpeed(1.5F);
            setSpeed(PlayerActivity.this, stringDecrypt("", 70));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 70)));
        }

        /**
         * Same steps as applySpeed0_75, at twice the normal rate.
         */
        private void applySpeed2_0(TextView mSpeed0, TextView mSpeed1, TextView mSpeed2, TextView mSpeed3, TextView mSpeed4, View view) {
            binding.videoView.setSpeed(2.0F);
            setSpeed(PlayerActivity.this, stringDecrypt("", 70));
            mSpeed0.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed1.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed2.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed3.setTextColor(Color.parseColor(stringDecrypt("", 70)));
            mSpeed4.setTextColor(Color.parseColor(stringDecrypt("", 70)));
        }

        // Decodes an obfuscated string constant.
        public static String stringDecrypt(String encoded, int seed) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index * 2;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The key here is seed ^ 0x5a, so the seed 70 used in this class gives 0x46 ^ 0x5a
                // = 0x1c; the first byte is XORed with 0x70.
                byte key = (byte) (seed ^ 0x5a);
                byte prev = (byte) (bytes[0] ^ 0x70);
                bytes[0] = prev;
                for (int index = 1; index < length; index++) {
                    prev = (byte) (prev ^ bytes[index] ^ key);
                    bytes[index] = prev;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Static forwarders, declared in a different order from the apply methods; each one calls
         * the apply method with the matching name and passes its arguments through unchanged.
         */
        public static void callApplySpeed1_5(CustomDrawerPopupView popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applySpeed1_5(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplySpeed1_0(CustomDrawerPopupView popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applySpeed1_0(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplySpeed2_0(CustomDrawerPopupView popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applySpeed2_0(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplySpeed1_25(CustomDrawerPopupView popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applySpeed1_25(first, second, third, fourth, fifth, clicked);
        }

        public static void callApplySpeed0_75(CustomDrawerPopupView popup, TextView first, TextView second, TextView third,
                TextView fourth, TextView fifth, View clicked) {
            popup.applySpeed0_75(first, second, third, fourth, fifth, clicked);
        }
    }

}
