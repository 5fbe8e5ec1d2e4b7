/*
 * Drives a paged list screen with a media player: data is fetched over HTTP page by page and
 * handed to callback objects. lazyLoad starts the refresh layout, and its listeners call
 * callRefreshData or callLoadMoreData, which send GET requests whose callbacks receive this
 * fragment and the binding. Those outside classes reach the private state through the static
 * getters and setters. pageOffset moves in steps of 20, and restorePage undoes one step.
 * onInitView must run first to read the "string" argument and create the player, which
 * onDestroyView releases.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMusicTwoBinding;
import com.app.video.ProgressRunnable;
import com.google.android.material.slider.Slider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HlxSqAppFragment  extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Null until onInitView runs; after onDestroyView it is released and must not be used.
     */
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * Both lists may be swapped out by setListmap or setMorelistmap, so outside code should read
     * them through the getters each time rather than keep an old reference.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList();;
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList();;
    /**
     * Rows to skip on the next request: 0 after a refresh, then 20 and 40 after two load-mores;
     * restorePage moves it back, for example from 40 to 20.
     */
    private int pageOffset= 0;
    /**
     * Starts true, and no method in this class changes it; it is only exposed through
     * getIsRunning.
     */
    private boolean isRunning = true;
    /**
     * Bound to the looper of the constructing thread, so the fragment has to be created on a
     * looper thread such as the main thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * The runnable is built with a reference to this fragment and keeps it reachable while the
     * runnable lives.
     */
    private Runnable runnable = new ProgressRunnable(4,this);
    /**
     * Filled from the arguments in onInitView and appended to the end of every request URL.
     */
    private String string;

    /**
     * Needed so the system can recreate the fragment; an instance made this way has no arguments,
     * so requireArguments in onInitView throws.
     */
    public HlxSqAppFragment() {
    }

    /**
     * Keeping the value in the arguments Bundle lets it survive recreation, unlike a plain field.
     */
    public HlxSqAppFragment(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("string", str);
        setArguments(bundle);
    }

    /**
     * The count is treated as an offset from the epoch and formatted in the device's default time
     * zone, with a new formatter built on each call.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat formatter = new SimpleDateFormat(stringDecrypt("", 119));
        return formatter.format(date);
    }

    private void refreshData(FragmentMusicTwoBinding binding, RefreshLayout event) {
        // A refresh always starts again at the first page.
        pageOffset = 0;
        // The URL is a fixed prefix plus the argument string, with no offset.
        android.support.v4.media.CommonHelpers.getRequest(stringDecrypt("", 119) + string, null, null).enqueue(new HlxSqAppRefreshCallback(HlxSqAppFragment.this,binding));

    }

    private void loadMoreData(FragmentMusicTwoBinding binding, RefreshLayout event) {
        // The offset is advanced before the request is sent, so a failed page leaves it one step
        // ahead until restorePage is called.
        pageOffset+=20;
        // The URL is prefix, offset, middle part and argument string, so the third page puts 40
        // between the two fixed parts.
        android.support.v4.media.CommonHelpers.getRequest(stringDecrypt("", 119) + pageOffset + stringDecrypt("", 119) + string, null, null).enqueue(new HlxSqAppLoadMoreCallback(HlxSqAppFragment.this,binding));
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String str, int i) {
        try {
            // Each output byte comes from two input characters, so an odd trailing character is
            // ignored.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int index = 0; index < length; index++) {
                // The first character's position in the lookup alphabet gives the high nibble, and
                // the second character's position gives the low nibble.
                int indexOf = "".indexOf(charArray[index * 2]) << 4;
                int index2 = (index * 2) + 1;
                bArr[index] = (byte) ("".indexOf(charArray[index2]) | indexOf);
            }
            int i2 = i ^ 88;
            // The first byte is XORed with a fixed constant. Each later byte is then XORed with
            // the previous decoded byte and with a key derived from i.
            byte b = (byte) (bArr[0] ^ 95);
            bArr[0] = b;
            for (int i3 = 1; i3 < length; i3++) {
                b = (byte) (b ^ bArr[i3] ^ i2);
                bArr[i3] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the refresh/load-more listener and the request callbacks.
    public static void callLoadMoreData(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout event) {
        fragment.loadMoreData(binding, event);
    }

    public static void callRefreshData(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout event) {
        fragment.refreshData(binding, event);
    }

    public static Handler getHandler(HlxSqAppFragment fragment) {
        return fragment.handler;
    }

    public static boolean getIsRunning(HlxSqAppFragment fragment) {
        return fragment.isRunning;
    }

    /**
     * Returns the live list and not a copy, so changes made by callers show up in the fragment.
     */
    public static ArrayList getListmap(HlxSqAppFragment fragment) {
        return fragment.listmap;
    }

    public static MediaPlayer getMediaPlayer(HlxSqAppFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ArrayList getMorelistmap(HlxSqAppFragment fragment) {
        return fragment.morelistmap;
    }

    public static Slider getSeekBar(HlxSqAppFragment fragment) {
        return fragment.seekBar;
    }

    public static void setListmap(HlxSqAppFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(HlxSqAppFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    /**
     * There is no lower bound here; the next refresh resets the offset to 0 anyway.
     */
    public static void restorePage(HlxSqAppFragment fragment) {
        fragment.pageOffset -= 20;
    }

    @Override
    public void lazyLoad() {
        // This fires the refresh listener, so the first page is only requested when the base class
        // calls lazyLoad.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity act) {
        string = requireArguments().getString("string");
        // Keeps up to 9999 off-screen item views cached instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        // Refresh and load-more get separate listener instances that share the same binding.
        binding.srl.setOnRefreshListener(new HlxSqAppListener(this,binding));
        binding.srl.setOnLoadMoreListener(new HlxSqAppListener(this,binding));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The release happens after the base teardown; a fresh player is created on the next
        // onInitView.
        mediaPlayer.release();
    }
}
