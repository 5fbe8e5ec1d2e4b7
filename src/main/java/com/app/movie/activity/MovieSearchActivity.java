/*
 * Shows search results for a query, with one MovieSearchFragment page per category title read from
 * the shared FirstActivity config. initActivity styles the toolbar, loads the titles, and builds a
 * button list through MovieButtonAdapter. It then runs a first search with the query from the
 * intent. search rebuilds every page and the ViewPager2 adapter from scratch, so titles must be
 * filled before it runs; the toolbar menu action runs it again with the edit box text. Picking a
 * button moves both the highlight and the pager to the same index, so buttons, titles and pages
 * must share one order.
 */
package com.app.movie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.app.video.FirstActivity;
import com.app.video.R;
import com.app.video.ViewClickDispatcher;
import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivitySearchMovieBinding;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.music.adapter.MovieButtonAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import utils.CacheUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MovieSearchActivity extends BaseActivity<ActivitySearchMovieBinding> {

    /**
     * Pages for the pager, one per title in title order; cleared and refilled on every search.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * One map per title backing the button list, so button i, title i and page i all refer to the
     * same category.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private MovieButtonAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark icons are used unless the whole uiMode value equals 33 exactly; any other bit
        // combination counts as not matching.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        // requireNonNull only guards the first call; the action bar exists here because
        // setSupportActionBar has just installed the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        binding.toolbar.setNavigationOnClickListener(new ViewClickDispatcher(18, this));

        // Round-trips the config entry through Gson, serializing it and parsing it back as
        // ArrayList<String>, so any list-like value becomes a string list; the entry must be
        // present, because a missing one comes back null here.
        String[] lzyl = ((ArrayList<String>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(stringDecrypt("", 11))), new TypeToken<ArrayList<String>>() {
        }.getType())).toArray(new String[0]);
        titles.addAll(Arrays.asList(lzyl));

        binding.searchEdit.setText(getIntent().getStringExtra(stringDecrypt("", 11)));

        for (int i = 0; i < titles.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            // The button label is one segment of the title cut out by substringBetween, while
            // search passes the fragment a segment taken with the delimiters in the opposite
            // order.
            map.put(stringDecrypt("", 11), CacheUtils.substringBetween(titles.get(i), "", stringDecrypt("", 11)));
            listmap.add(map);
        }

        adapter = new MovieButtonAdapter(listmap);
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(25, this));
        // Highlights the first button up front so it matches the pager's first page.
        adapter.setSelection(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Animates the layout changes made by the following lines on the root view.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.flRv.setLayoutManager(linearLayoutManager);
        binding.flRv.setAdapter(adapter);

        // With an empty extra, search only shows a toast, and the pager stays without an adapter.
        search(getIntent().getStringExtra(stringDecrypt("", 11)));
    }

    /**
     * The same position drives both the highlight and the page, with no bounds check here.
     */
    private void selectItem(View view, HashMap map, int position) {
        adapter.setSelection(position);
        binding.viewPager.setCurrentItem(position);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Entry points used by the click dispatchers.
    public static void dispatchItemClick(MovieSearchActivity activity, View view, HashMap map, int position) {
        activity.selectItem(view, map, position);
    }

    public static void dispatchNavigationClick(MovieSearchActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    /**
     * On a non-empty query, resets the highlight to the first button and detaches the old pager
     * adapter before the shared fragments list is cleared and refilled. An empty or null query
     * shows a toast and leaves the current pages as they are.
     */
    private void search(String sousuo) {
        if (!TextUtils.isEmpty(sousuo)) {
            adapter.setSelection(0);
            binding.viewPager.setAdapter(null);
            fragments.clear();
            for (int i = 0; i < titles.size(); i++) {
                Bundle arg = new Bundle();
                arg.putString(stringDecrypt("", 11), CacheUtils.substringBetween(titles.get(i), stringDecrypt("", 11), ""));
                arg.putString(stringDecrypt("", 11), sousuo);
                Fragment fragment = new MovieSearchFragment();
                // Each fragment receives its category segment and the query as arguments.
                fragment.setArguments(arg);

                fragments.add(fragment);
            }

            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            // Keeps up to three pages alive on each side of the current one. Swiping is turned
            // off, so only the button list changes the page.
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setUserInputEnabled(false);
            binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        } else {
            Toast.makeText(context, stringDecrypt("", 11), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id matched in onOptionsItemSelected; it is always shown on the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 11)).setIcon(R.mipmap.toolbar_item).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0: {
                // Runs the search again with the current edit box text, which rebuilds every page.
                search(String.valueOf(binding.searchEdit.getText()));
                break;
            }
        }
        // Every item, including item 0, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each pair of characters becomes one byte: the first gives the high nibble and the second the
     * low nibble, by their positions in a lookup string. The first byte is XORed with 101, and
     * each later byte with the previous result and k. For key 11, k = 11 ^ 27 = 16. Any exception
     * is printed and yields an empty string.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length();
            char[] chars = str.toCharArray();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ("".indexOf(chars[2 * i]) << 4);
                data[i] |= (byte) "".indexOf(chars[2 * i + 1]);
            }
            byte k = (byte) (key ^ 27);
            byte m = (byte) (data[0] ^ 101);
            data[0] = m;
            for (int i = 1; i < data.length; i++) {
                m = (byte) (m ^ data[i] ^ k);
                data[i] = m;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
