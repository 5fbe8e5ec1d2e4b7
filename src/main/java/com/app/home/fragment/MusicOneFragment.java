/*
 * Shows a paged music list in a pull-to-refresh layout and holds the player state that its rows
 * and progress updates share. The key comes from the arguments. A refresh resets page to 1 and a
 * load-more increments it, each sending a request built from that key and page, which
 * MusicOneCallback handles with kind 0 or 1. The player, slider, flag and progress runnable are
 * reached from other classes through the static accessors. onDestroyView removes pending posts of
 * the runnable from the root view and releases the player.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMusicOneBinding;
import com.app.video.ProgressRunnable;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import http.HttpRequest;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {
    private String key;
    /**
     * Page number of the next request; it starts at 1 and only goes up between refreshes.
     */
    private int page = 1;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * Read and written from outside this class through getIs and setSeeking; it starts true.
     */
    private boolean is = true;
    /**
     * ProgressRunnable built with code 5 and this fragment. onDestroyView removes it from the root
     * view, so it is only ever queued there.
     */
    private Runnable runnable = new ProgressRunnable(5, this);

    public MusicOneFragment() {
    }

    /**
     * The key goes into the arguments bundle, so a fragment re-created through the empty
     * constructor still has it.
     */
    public MusicOneFragment(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        setArguments(bundle);
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity activity) {
        key = requireArguments().getString("key");
        binding.rv.setItemViewCacheSize(9999);
        // One MediaPlayer per view lifetime; it is released in onDestroyView and must not be used
        // after that.
        mediaPlayer = new MediaPlayer();
        // Both gestures use separate MusicOneListener instances built from the same fragment and
        // binding.
        binding.srl.setOnRefreshListener(new MusicOneListener(this, binding));
        binding.srl.setOnLoadMoreListener(new MusicOneListener(this, binding));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.getRoot().removeCallbacks(runnable);
        // Pending posts are removed before the player is released, so no runnable queued on the
        // root view runs after this point.
        mediaPlayer.release();
    }

    private void doRefresh(FragmentMusicOneBinding binding, RefreshLayout layout) {
        // Resetting page before the request makes every refresh ask for page 1, whatever was
        // loaded before.
        page = 1;
        new HttpRequest(stringDecrypt("", 52) + key + stringDecrypt("", 52) + page, null, null).build().enqueue(new MusicOneCallback(0, this, binding));
    }

    private void doLoadMore(FragmentMusicOneBinding binding, RefreshLayout layout) {
        // Incremented before the request. For example, after a refresh and two load-mores page is
        // 3.
        page++;
        new HttpRequest(stringDecrypt("", 52) + key + stringDecrypt("", 52) + page, null, null).build().enqueue(new MusicOneCallback(1, this, binding));
    }

    private String formatTime(int milliSeconds) {
        // A new formatter is made on each call; the Date built from milliseconds is formatted in
        // the default time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(stringDecrypt("", 52));
        return formatter.format(new Date(milliSeconds));
    }

    /**
     * Static bridges that let listeners outside this class call the private doRefresh and
     * doLoadMore.
     */
    public static void refresh(MusicOneFragment fragment, FragmentMusicOneBinding binding, RefreshLayout layout) {
        fragment.doRefresh(binding, layout);
    }

    public static void loadMore(MusicOneFragment fragment, FragmentMusicOneBinding binding, RefreshLayout layout) {
        fragment.doLoadMore(binding, layout);
    }

    public static void setSeeking(MusicOneFragment fragment, boolean is) {
        fragment.is = is;
    }

    public static boolean getIs(MusicOneFragment fragment) {
        return fragment.is;
    }

    public static void bindSeekBar(MusicOneFragment fragment, Slider seekBar) {
        fragment.seekBar = seekBar;
    }

    public static MediaPlayer getPlayer(MusicOneFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static Slider getSlider(MusicOneFragment fragment) {
        return fragment.seekBar;
    }

    public static View getContainer(MusicOneFragment fragment) {
        return fragment.binding.getRoot();
    }

    public static Runnable getRunnable(MusicOneFragment fragment) {
        return fragment.runnable;
    }

    public static String formatLabel(MusicOneFragment fragment, int value) {
        return fragment.formatTime(value);
    }

    /**
     * Returns the live list the adapter holds, so rows added through it reach the adapter once it
     * is notified.
     */
    public static ArrayList<HashMap<String, Object>> getListmap(MusicOneFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getMorelistmap(MusicOneFragment fragment) {
        return fragment.morelistmap;
    }

    public static void setListmap(MusicOneFragment fragment, ArrayList<HashMap<String, Object>> listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MusicOneFragment fragment, ArrayList<HashMap<String, Object>> morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    /**
     * Character pairs become bytes through a lookup string. The first byte is xored with 0x13, and
     * each later byte with the previous result and xor ^ 0x5a; for xor 52 that byte is 52 ^ 0x5a =
     * 0x6e. Any exception is printed, and an empty string is returned.
     */
    public static String stringDecrypt(String s ,int xor)  {
        try {
            int len=s.length()/2;
            byte[] bytes=new byte[len];
            char[] chars=s.toCharArray();
            for(int i=0;i<len;i++) {
                bytes[i]=(byte)(("".indexOf(chars[2*i]) << 4) | ("".indexOf(chars[2*i+1])));
            }
            byte key=(byte)(xor^0x5a);
            byte last=(byte)(bytes[0]^0x13);
            bytes[0]=last;
            for(int i=1;i<len;i++){
                last=(byte)(last^bytes[i]^key);
                bytes[i]=last;
            }
            return new String(bytes,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
