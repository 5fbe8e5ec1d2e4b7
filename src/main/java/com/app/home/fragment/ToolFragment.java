/*
 * Shows a list of twelve tool entries and opens an activity when one is tapped. onInitView builds
 * each entry as a map of four values, three strings from stringDecrypt and one drawable, and hands
 * the list to ToolAdapter on binding.rv. Item clicks are routed to onToolClick, which reads one
 * string from the tapped map and starts the activity whose comparison string matches it. The
 * static onItemClick offers the same entry point to outside code.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.video.BuyerWelfareActivity;
import com.app.video.GameActivity;
import com.app.video.MusicKgActivity;
import com.app.video.MusicQqActivity;
import com.app.video.MusicWyyActivity;
import com.app.video.NewsActivity;
import com.app.video.QqBindingActivity;
import com.app.video.RandomBeautiesActivity;
import com.app.video.ShortVideoActivity;
import com.app.video.VideoParseActivity;
import com.app.bbrjk.adapter.ToolAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentToolBinding;
import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    public AgentWeb mAgentWeb;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity activity) {
		// Data holds one map per tool in display order, but onToolClick picks its target by the
		// stored string rather than by the tapped position.
		ArrayList<HashMap<String, Object>> Data = new ArrayList<>();
		HashMap<String, Object> map;

		// Each entry is an anonymous HashMap subclass filled by an initializer block with four
		// puts. The fourth value is a Drawable loaded through ContextCompat from a numeric
		// resource id, so context must already be set when onInitView runs. The map is then copied
		// into a plain HashMap before it is added to Data.
		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165411));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		// The remaining eleven entries repeat the same four-key pattern and differ only in the
		// drawable resource id.
		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165410));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165431));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165440));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165423));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165435));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165438));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165425));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165403));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165428));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165400));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

		map = new HashMap<String, Object>() {{put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45),stringDecrypt("", 45));put(stringDecrypt("", 45), ContextCompat.getDrawable(context,2131165422));}};
		{HashMap<String, Object> _item = new HashMap<String, Object>(map); Data.add(_item);}

        BaseAdapter<HashMap<String, Object>> adapter = new ToolAdapter(Data);

		// The listener forwards view, item and position unchanged, and only the item's stored
		// string decides which activity opens.
		adapter.setOnItemClickListener((view, item, position) -> onToolClick(view, item, position));

		// A cache size of 999 is far above the twelve entries, so every item view stays cached
		// after it scrolls off and can be reattached without rebinding.
		binding.rv.setItemViewCacheSize(999);
		binding.rv.setAdapter(adapter);

    }

    /**
     * Compares one value of the tapped map against twelve stringDecrypt results, one for each
     * activity. The checks are separate if statements rather than else-if, so every comparison
     * runs on each click. A title that matches none of them opens nothing.
     */
    private void onToolClick(View view, HashMap item, int position) {

			// If the key is absent, get returns null and String.valueOf turns it into the text
			// null, so the equals calls below can't throw.
			String Title= String.valueOf(item.get(stringDecrypt("", 45)));
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, MusicActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, MusicKgActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, MusicQqActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, MusicWyyActivity.class));
			}

			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, MovieActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, VideoParseActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, ShortVideoActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, NewsActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, BuyerWelfareActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, RandomBeautiesActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, QqBindingActivity.class));
			}
			if (Title.equals(stringDecrypt("", 45))){
				startActivity(new Intent(context, GameActivity.class));
			}

    }

    /**
     * Static bridge into the private onToolClick for callers that hold a fragment reference. It
     * adds no checks, so fragment must be non-null.
     */
    public static void onItemClick(ToolFragment fragment, View view, HashMap item, int position) {
        fragment.onToolClick(view, item, position);
    }

    /**
     * Left empty because all setup happens eagerly in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Turns a string of character pairs into text. Each pair is mapped to two 4-bit values by the
     * characters' positions in digital, and the two are packed into one byte. The first byte is
     * XORed with 78, and each later byte with the mixed key and the already transformed byte
     * before it, so the bytes must be processed from left to right. Any exception raised inside is
     * printed, and the method returns an empty string instead of throwing.
     */
    public static String stringDecrypt(String _s,int key) {
	    try {
	        byte[] ss;
	        int len = _s.length() / 2;
	        char[] chars = _s.toCharArray();
	        byte[] b = new byte[len];
	        String digital = "";
	        for (int i = 0; i < len; i++) {
	            b[i] = (byte) (digital.indexOf(chars[i * 2]) << 4 | digital.indexOf(chars[i * 2 + 1]));
	        }
	        ss=b;
	        // The caller's key is folded with 73, so the key 45 used throughout this class gives
	        // 73 ^ 45 = 100.
	        key=73 ^ key;
	        ss[0] = (byte) (ss[0] ^ (byte) 78);
	        for (int i = 1; i < ss.length; i++) {
	            // ss[i - 1] already holds its transformed value here, so each output byte depends
	            // on every byte before it.
	            ss[i] = (byte) (ss[i] ^ key ^ ss[i - 1]);
	        }
	        String temp = new String(ss, "");

	        return temp;
	    } catch (Exception e) {
		    e.printStackTrace();
		    return "";
		}
	}

}
