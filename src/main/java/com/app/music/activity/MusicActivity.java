/*
 * Builds the music screen. A three-tab pager holds the song list, discover and playlist pages, and
 * a bottom sheet holds cover and lyrics pages. The search box feeds the song list, and a
 * MediaBrowserCompat connects to MediaService. updateProgress polls MediaService's MediaPlayer
 * once a second on the main looper and writes the position to the circular progress and the seek
 * bar. The static methods at the end expose the handler, runnable and seeking flag to the listener
 * and callback classes. onDestroy stops the poll, unregisters the controller callback and
 * disconnects the browser.
 */
package com.app.music.activity;

import android.content.ComponentName;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityMusicBinding;
import com.app.music.fragment.ImageFragment;
import com.app.music.fragment.LrcFragment;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.PlayListAllFragment;
import com.app.music.notification.MediaService;
import com.app.video.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import playerholder.PlayerServiceHolder;

public class MusicActivity extends BaseActivity<ActivityMusicBinding> {

    /**
     * Static, so it is shared by every instance and outlives any one activity.
     */
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();

    public ImageFragment imageFragment;
    public LrcFragment lrcFragment;
    public MusicListFragment musicListFragment;

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Fragment> sheetFragments = new ArrayList<>();
    /**
     * Indexed by tab position, in the same order the pages are added to fragments.
     */
    private final int[] titles = {R.string.music_tab_song, R.string.music_tab_discover, R.string.music_tab_playlist};
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once so removeCallbacks in onDestroy finds the same instance that was posted.
     */
    private final Runnable updateRunnable = this::updateProgress;
    /**
     * While true, updateProgress leaves the seek bar alone so a drag is not overwritten.
     */
    private boolean seeking;

    MediaBrowserCompat mediaBrowser;
    MusicControllerCallback controllerCallback;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.bottom.setOnClickListener(v -> BottomSheetBehavior.from(binding.sheet).setState(BottomSheetBehavior.STATE_EXPANDED));
        musicListFragment = new MusicListFragment();
        fragments.add(musicListFragment);
        fragments.add(new MusicTwoFragment());
        fragments.add(new PlayListAllFragment());
        // With three pages, a limit of 2 keeps all of them alive from any position.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tabs, binding.viewPager, new androidx.constraintlayout.core.state.CallbackDispatcher(1, this)).attach();

        imageFragment = new ImageFragment();
        lrcFragment = new LrcFragment();
        sheetFragments.add(imageFragment);
        sheetFragments.add(lrcFragment);
        // The sheet has two pages, so a limit of 1 keeps both alive.
        binding.sheetViewpager.setOffscreenPageLimit(1);
        binding.sheetViewpager.setAdapter(new ViewPager2Adapter(this, sheetFragments));

        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for empty text lets the editor's default action run and skips the
            // search.
            if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
                return false;
            }
            // Shows the song tab before SearchSong so the results are visible.
            binding.viewPager.setCurrentItem(0);
            musicListFragment.SearchSong(String.valueOf(binding.textInputEditText1.getText()));
            return true;
        });

        controllerCallback = new MusicControllerCallback(this);
        // The connection result goes to MusicConnectionCallback; controllerCallback is created
        // first so it exists before any connection callback can use it.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MediaService.class), new MusicConnectionCallback(this), null);
        mediaBrowser.connect();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Throws for positions outside 0 to 2, which the three-page pager never produces.
        tab.setText(titles[position]);
    }

    private void updateProgress() {
        MediaPlayer player = MediaService.getMediaPlayer();
        if (player != null) {
            int position = player.getCurrentPosition();
            binding.progressCircular.setProgress(position);
            // The range check keeps the value inside the slider's bounds, which the Material
            // slider requires.
            if (!seeking && position >= binding.seekbar.getValueFrom() && position <= binding.seekbar.getValueTo()) {
                binding.seekbar.setValue(position);
            }
        }
        // Reposts itself every time, even when no player exists. Nothing in this class posts it
        // first; getHandler and getUpdateRunnable expose both.
        handler.postDelayed(updateRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(binding.sheet);
        // Only an expanded sheet is hidden; in any other state back closes the activity as usual.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removed first so no poll runs against a destroyed view.
        handler.removeCallbacks(updateRunnable);
        MediaControllerCompat controller = PlayerServiceHolder.getInstance().controller;
        // The controller comes from the PlayerServiceHolder singleton and may be null, in which
        // case there is no callback to unregister.
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }
        mediaBrowser.disconnect();
        super.onDestroy();
    }

    // Static entry points used by the listener and callback classes.
    public static void configureTab(MusicActivity activity, TabLayout.Tab tab, int position) {
        // Lets code outside the class reach the private overload, which sets the tab's title.
        activity.configureTab(tab, position);
    }

    public static Handler getHandler(MusicActivity activity) {
        return activity.handler;
    }

    public static Runnable getUpdateRunnable(MusicActivity activity) {
        return activity.updateRunnable;
    }

    public static boolean isPlaying(MusicActivity activity) {
        // Ignores the activity argument and reads the shared controller; a null controller or null
        // playback state counts as not playing.
        MediaControllerCompat controller = PlayerServiceHolder.getInstance().controller;
        return controller != null && controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    public static void setSeeking(MusicActivity activity, boolean seeking) {
        activity.seeking = seeking;
    }
}
