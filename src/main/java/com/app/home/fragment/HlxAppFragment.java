/*
 * Lists items fetched in batches of 20 and holds a MediaPlayer for playback. lazyLoad starts a
 * refresh; HlxAppCallback serves both refresh and load-more and reaches fetchFirstPage and
 * fetchMore through the static run methods, whose requests are answered by the refresh and
 * load-more callbacks. Those classes share the lists, offset, player, handler and play flag
 * through the static getters and setters.
 */
package com.app.home.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.video.ProgressRunnable;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    private String string;

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * An item offset, not a page number: 0 for the first request, raised by 20 for each load-more.
     */
    private int page = 0;
    private MediaPlayer mediaPlayer;
    private boolean playing = true;
    /**
     * Bound to the looper of the thread that builds the fragment, normally the main thread, so
     * runnables posted to it run there.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Slider seekBar;
    private Runnable runnable = new ProgressRunnable(3,this);

    public HlxAppFragment() {
    }

    public HlxAppFragment(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("string", string);
        setArguments(bundle);
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        string = requireArguments().getString("string");
        binding.rv.setItemViewCacheSize(9999);

        // A new player is made for each view and released in onDestroyView, so it is usable only
        // between those two calls.
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(new HlxAppCallback(this, binding));
        binding.srl.setOnLoadMoreListener(new HlxAppCallback(this, binding));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the superclass teardown; the player must not be used once the view is
        // gone.
        mediaPlayer.release();
    }

    private String formatTime(int duration) {
        SimpleDateFormat formatter = new SimpleDateFormat(stringDecrypt("", 119));
        // The duration, in milliseconds, is read as an instant counted from the epoch and
        // formatted with the pattern, so the result depends on that pattern and the default time
        // zone.
        Date time = new Date(duration);
        return formatter.format(time);
    }

    private void fetchFirstPage(FragmentMusicTwoBinding binding, RefreshLayout callback) {
        // Resets the offset so later load-more requests continue from the first batch.
        page = 0;
        android.support.v4.media.CommonHelpers.getRequest(stringDecrypt("", 119) + string, null, null)
                .enqueue(new HlxAppRefreshCallback(this, binding));
    }

    private void fetchMore(FragmentMusicTwoBinding binding, RefreshLayout callback) {
        // Raised before the request; after two load-mores the offset is 40, and restorePage brings
        // it back to 20.
        page += 20;
        android.support.v4.media.CommonHelpers.getRequest(stringDecrypt("", 119) + page + stringDecrypt("", 119) + string, null, null)
                .enqueue(new HlxAppLoadMoreCallback(this, binding));
    }

    // Decodes an encoded string constant; returns "" on any failure.
    public static String stringDecrypt( String s ,int xor)  {
        try {
            int len=s.length()/2;
            byte[] bytes=new byte[len];
            char[] chars=s.toCharArray();
            for(int i=0;i<len;i++) {
                bytes[i]=(byte)(("".indexOf(chars[2*i]) << 4) | ("".indexOf(chars[2*i+1])));
            }
            // Same scheme as the other copies, with key xor ^ 0x40 and first-byte constant 0x6D;
            // for xor 119 the key is 0x77 ^ 0x40 = 0x37.
            byte key=(byte)(xor^0x40);
            byte last=(byte)(bytes[0]^0x6d);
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

    // Static entry points used by the listener and callback classes.
    public static void runFetchMore(HlxAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout callback) {
        fragment.fetchMore(binding, callback);
    }

    public static void runFetchFirstPage(HlxAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout callback) {
        fragment.fetchFirstPage(binding, callback);
    }

    public static Handler getHandler(HlxAppFragment fragment) {
        return fragment.handler;
    }

    public static boolean isPlaying(HlxAppFragment fragment) {
        return fragment.playing;
    }

    public static ArrayList getListmap(HlxAppFragment fragment) {
        return fragment.listmap;
    }

    public static MediaPlayer getMediaPlayer(HlxAppFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ArrayList getMorelistmap(HlxAppFragment fragment) {
        return fragment.morelistmap;
    }

    public static Slider getSeekBar(HlxAppFragment fragment) {
        return fragment.seekBar;
    }

    public static void setListmap(HlxAppFragment fragment, ArrayList listmap) {
        // Replaces the list reference; anyone still holding the old list keeps the old contents.
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(HlxAppFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    public static void restorePage(HlxAppFragment fragment) {
        // Undoes one fetchMore step of 20.
        fragment.page -= 20;
    }
}
