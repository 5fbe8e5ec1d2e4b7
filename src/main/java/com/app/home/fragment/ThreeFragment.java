/*
 * Shows a grid of tool entries and starts a different activity for each one tapped. onInitView
 * sets the title and subtitle from the static FirstActivity.config, builds one map per tile into a
 * list, and gives that list to ToolAdapter. Item clicks go to a CallbackDispatcher, and the search
 * and icon cards go to ThreeFragmentClickListener. handleToolClick reads a type value from the
 * tapped map and compares it against a series of values, starting the matching activity. Public
 * static wrappers let other classes in the package run the private click handlers, and lazyLoad
 * does nothing, so all setup happens when the view is created.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.CallbackDispatcher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.StartActivityRunnable;

import com.app.video.BuyerWelfareActivity;
import com.app.video.DownActivity;
import com.app.video.FirstActivity;
import com.app.video.GameActivity;
import com.app.video.MusicKgActivity;
import com.app.video.MusicQqActivity;
import com.app.video.MusicWyyActivity;
import com.app.video.NewsActivity;
import com.app.video.QqBindingActivity;
import com.app.video.RandomBeautiesActivity;
import com.app.video.ShortVideoActivity;
import com.app.video.VideoParseActivity;
import com.app.video.R;
import com.app.bbrjk.adapter.ToolAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentThreeBinding;
import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.just.agentweb.AgentWeb;

import android.support.v4.media.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public AgentWeb mAgentWeb;

    private void openSearch(View view) {
        // The activity start is handed to a new thread with the context and code 2, so this
        // returns at once; the clicked view is not used.
        new Thread(new StartActivityRunnable(context, 2)).start();
    }

    private void handleToolClick(View view, HashMap data, int position) {
        // String.valueOf turns a missing key into the text "null", so the equals checks below
        // never meet a null receiver.
        String type = String.valueOf(data.get(stringDecrypt("", 60)));
        // The checks are separate if statements rather than else-if, so every comparison runs; a
        // type matching none of them starts nothing, and two equal decoded values would start both
        // activities in this order.
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, MusicActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, MusicKgActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, MusicQqActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, MusicWyyActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, MovieActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, VideoParseActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, ShortVideoActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, NewsActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, BuyerWelfareActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, RandomBeautiesActivity.class);
            startActivity(intent);
        }
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, QqBindingActivity.class);
            startActivity(intent);
        }
        // Last comparison; the position argument plays no part in choosing the activity.
        if (type.equals(stringDecrypt("", 60))) {
            Intent intent = new Intent(context, GameActivity.class);
            startActivity(intent);
        }
    }

    private void openDown(View view) {
        // Unlike openSearch, this starts the activity directly on the calling thread.
        Intent intent = new Intent(context, DownActivity.class);
        startActivity(intent);
    }

    public static void openSearchPage(ThreeFragment fragment, View view) {
        fragment.openSearch(view);
    }

    /**
     * Passes the tapped tile's map straight through, so the map must carry the type key that
     * handleToolClick reads.
     */
    public static void onToolClick(ThreeFragment fragment, View view, HashMap data, int position) {
        fragment.handleToolClick(view, data, position);
    }

    public static void openDownPage(ThreeFragment fragment, View view) {
        fragment.openDown(view);
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the key.
    public static String stringDecrypt(String str, int key) {
        try {
            // Two characters make one byte, so an odd final character is ignored.
            int byteLen = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[byteLen];
            for (int index = 0; index < byteLen; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                int low = "".indexOf(chars[index * 2 + 1]);
                bytes[index] = (byte) (high | low);
            }
            // With key 60 this gives 60 ^ 126 = 66.
            byte keyByte = (byte) (key ^ 126);
            // The first byte uses its own constant, 28, which does not depend on key, while later
            // bytes use keyByte.
            byte b0 = (byte) (bytes[0] ^ 28);
            bytes[0] = b0;
            byte current = b0;
            // Chained: for input bytes a, b, c the output is a ^ 28, then that ^ b ^ 66, then that
            // ^ c ^ 66 when key is 60, so bytes must be decoded in order.
            for (int i = 1; i < byteLen; i++) {
                current = (byte) (current ^ bytes[i] ^ keyByte);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {

            // Any exception, such as too short an input or an unknown charset name, is printed and
            // an empty string is returned instead.
            e.printStackTrace();

            return "";

        }
    }

    /**
     * Nothing is deferred to first visibility; the whole tool list is built in onInitView.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        // FirstActivity.config is read statically, so it has to be non-null when this view is
        // created; a missing key shows as the text "null".
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 60))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 60))));
        // Each map added here becomes one tile, in the order the entries are built below.
        ArrayList<HashMap<String, Object>> tools = new ArrayList<>();
        // Used as the working map for every entry, not only the first one.
        HashMap music = new HashMap<>();
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        // The map returned by addWithIcon is assigned back to music, so the next three puts go
        // into that returned map; the list and the current map are both passed in.
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_video), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_parse), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_wallpaper), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_qq), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_news), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_task), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_browser), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_game), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_movie), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_search), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music = CommonHelpers.addWithIcon(music, stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_music), tools, music);
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        music.put(stringDecrypt("", 60), stringDecrypt("", 60));
        // The final entry stores its drawable directly and is added with tools.add, without going
        // through addWithIcon.
        music.put(stringDecrypt("", 60), ContextCompat.getDrawable(context, R.drawable.ic_tool_atlas));
        tools.add(music);
        // Built only after every entry is in tools, so the adapter sees the full list from the
        // start.
        BaseAdapter<HashMap<String, Object>> adapter = new ToolAdapter(tools);
        // Item taps are routed through a CallbackDispatcher made with code 20 and this fragment.
        adapter.setOnItemClickListener(new CallbackDispatcher(20, this));
        // A cache this large keeps bound tile views instead of recycling them.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);
        binding.searchCard.setOnClickListener(new ThreeFragmentClickListener(this, 0));
        // Both cards use the same listener class, told apart only by the code: 0 for the search
        // card, 1 for the icon card.
        binding.iconCard.setOnClickListener(new ThreeFragmentClickListener(this, 1));
    }
}
