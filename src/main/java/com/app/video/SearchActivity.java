/*
 * Runs a search screen with a query box, a six-entry category picker and a tabbed ViewPager2 of
 * result fragments. switchTab is the hub: it runs at startup, when a category is picked, when the
 * search label is tapped and on the keyboard's search action, and it rebuilds the pages for the
 * current category and query. The shared lists fragments and titles, and the public fragment
 * fields, are rewritten on each rebuild. Back handling and teardown reach into sniffWebFragment's
 * web view, so they depend on what the last rebuild left there.
 */
package com.app.video;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bbrjk.adapter.SwitchListAdapter;
import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivitySearchBinding;
import com.app.home.fragment.HlxAppFragment;
import com.app.home.fragment.HlxSqAppFragment;
import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.MusicTwoFragment;
import com.app.home.fragment.SniffAudioFragment;
import com.app.home.fragment.SniffImageFragment;
import com.app.home.fragment.SniffVideoFragment;
import com.app.home.fragment.SniffWebFragment;
import com.app.home.fragment.StickerFragment;
import com.app.home.fragment.VxatAppFragment;
import com.app.home.fragment.WallFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.material.tabs.TabLayoutMediator;
import utils.CacheUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Cleared and refilled by each switchTab call before it goes to a new ViewPager2Adapter; index
     * i must pair with titles at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by position in the TabLayoutMediator callbacks, so its order must match fragments. The
     * local array named titles in initActivity shadows this field.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * These fields hold the instances from the latest switchTab branch that created them and are
     * not reset when another category is chosen, so sniffWebFragment can stay non-null after
     * switching away.
     */
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;
    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;
    public WallFragment wallFragment1;
    public WallFragment wallFragment2;
    public StickerFragment stickerFragment;
    public VxatAppFragment vxatAppFragment;
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;

    /**
     * Exposes the view binding outside the activity.
     */
    public ActivitySearchBinding getBinding() {
        return binding;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Each bar setting is only collected on the builder, and nothing is applied until init()
        // runs at the end.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.fitsSystemWindows(true);
        // Dark bar icons unless the UI is in night mode
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // The label mirrors the query: an empty box shows the cancel text and any text shows the
        // search text. onSearchTextClick reads that label to choose between searching and leaving.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    binding.searchText.setText(getResources().getString(R.string.cancle));
                } else {
                    binding.searchText.setText(getResources().getString(R.string.search));
                }
            }
        });
        // These three parallel arrays describe one category per index: its name, an id and the
        // hint for the search box.
        String[] titles = new String[]{stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17)};
        String[] titleIds = new String[]{stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17)};
        String[] hintStrings = new String[]{stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17), stringDecrypt("", 17)};
        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
        // The bound of 6 must match the length of each array above, or titles[i] throws.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> map = new HashMap<>();
            // These map keys are the ones onSwitchItemClick later uses to read the chosen name and
            // hint.
            map.put(stringDecrypt("", 17), titles[i]);
            map.put(stringDecrypt("", 17), titleIds[i]);
            map.put(stringDecrypt("", 17), hintStrings[i]);
            datas.add(map);
        }
        SwitchListAdapter adapter = new SwitchListAdapter(datas);
        // The adapter is passed along so the click handler can move the selection mark.
        adapter.setOnItemClickListener((view, map, position) -> onSwitchItemClick(adapter, view, map, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(this::onSwitchLayoutClick);
        binding.switchButton.setOnClickListener(this::onSwitchButtonClick);
        binding.searchText.setOnClickListener(this::onSearchTextClick);
        binding.searchEdit.setOnEditorActionListener(this::onSearchEditorAction);
        // Runs with the button's current label and whatever text is in the box. An empty box takes
        // the early return that hides the tabs and pager.
        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
        initData();
    }
    
    private void initData() {
        
    }
    
    /**
     * Rebuilds the result pages. name picks at most one of four blocks, since each block compares
     * against its own constant, and key is passed to the fragments that take it.
     */
    private void switchTab(String name, String key) {
        titles.clear();
        fragments.clear();
        // No query means no results: the lists stay empty, and the tabs and pager are hidden
        // before any adapter is built.
        if (TextUtils.isEmpty(key)) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
            return;
        }
        binding.tabs.setVisibility(View.VISIBLE);
        binding.viewpager.setVisibility(View.VISIBLE);
        if (name.equals(stringDecrypt("", 17))) {
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            sniffWebFragment = new SniffWebFragment(key);
            sniffImageFragment = new SniffImageFragment();
            sniffVideoFragment = new SniffVideoFragment();
            sniffAudioFragment = new SniffAudioFragment();
            fragments.add(sniffWebFragment);
            fragments.add(sniffImageFragment);
            fragments.add(sniffVideoFragment);
            fragments.add(sniffAudioFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            // Setting the limit to the page count keeps every page alive, for example all four
            // sniff pages, so off-screen tabs are not recreated when revisited.
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            // Swiping is off only for this category, so its pages change only through tab taps.
            // The other three blocks enable it.
            binding.viewpager.setUserInputEnabled(false);
            // A new mediator is attached on each rebuild, after the adapter is set, so tab labels
            // come from the freshly filled titles.
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        }
        if (name.equals(stringDecrypt("", 17))) {
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            musicOneFragment = new MusicOneFragment(key);
            musicTwoFragment = new MusicTwoFragment(key);
            fragments.add(musicOneFragment);
            fragments.add(musicTwoFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        }
        if (name.equals(stringDecrypt("", 17))) {
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            // The two WallFragment pages share the query and differ only in the boolean flag,
            // which is false for the first tab and true for the second.
            wallFragment1 = new WallFragment(key, false);
            wallFragment2 = new WallFragment(key, true);
            stickerFragment = new StickerFragment(key);
            fragments.add(wallFragment1);
            fragments.add(wallFragment2);
            fragments.add(stickerFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        }
        if (name.equals(stringDecrypt("", 17))) {
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            titles.add(stringDecrypt("", 17));
            vxatAppFragment = new VxatAppFragment(key);
            hlxAppFragment = new HlxAppFragment(key);
            hlxSqAppFragment = new HlxSqAppFragment(key);
            fragments.add(vxatAppFragment);
            fragments.add(hlxAppFragment);
            fragments.add(hlxSqAppFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        }
    }
    
    /**
     * The category is read from the tapped map, not from the button label, although both are set
     * from the map just before.
     */
    private void onSwitchItemClick(SwitchListAdapter adapter, View view, HashMap<String, Object> map, int position) {
        // Hides the picker and animates the card back into the switch button, the reverse of
        // onSwitchButtonClick.
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.switchButton);
        binding.switchButton.setText(String.valueOf(map.get(stringDecrypt("", 17))));
        binding.searchEdit.setHint(String.valueOf(map.get(stringDecrypt("", 17))));
        adapter.setSelection(position);
        switchTab(String.valueOf(map.get(stringDecrypt("", 17))), String.valueOf(binding.searchEdit.getText()));
    }

    /**
     * A tap on the picker's backdrop dismisses it without changing the category or the pages.
     */
    private void onSwitchLayoutClick(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.switchButton);
    }

    private void onSwitchButtonClick(View view) {
        // The keyboard is hidden only if the input method is active, then the picker is shown and
        // animated out of the button.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 17));
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        binding.switchLayout.setVisibility(View.VISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchButton, binding.switchCard);
    }
    
    private void onSearchTextClick(View view) {
        // The label is compared with one constant. On a match the keyboard is hidden and the pages
        // are rebuilt for the current category and text, and any other label makes the tap act as
        // cancel.
        if (String.valueOf(binding.searchText.getText()).equals(stringDecrypt("", 17))) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 17));
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
            }
        } else {
            onBackPressed();
        }
    }
    
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is handled. It returns true even for an empty box, so the action
        // is consumed without rebuilding, while other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 17));
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void onBackPressed() {
        // Web back-navigation applies only when the selected category matches and a sniff web
        // fragment exists. It also needs the pager on page 0, which is where switchTab puts that
        // fragment.
        if (String.valueOf(binding.switchButton.getText()).equals(stringDecrypt("", 17)) && sniffWebFragment != null) {
            if (binding.viewpager.getCurrentItem() == 0) {
                // When the web view has history, back goes one page back and the activity stays
                // open. Every other path finishes the activity.
                if (sniffWebFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    sniffWebFragment.mAgentWeb.getWebCreator().getWebView().goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
    
    @Override
    public void onDestroy() {
        if (sniffWebFragment != null) {
            // The web view is destroyed before super.onDestroy(), including a sniffWebFragment
            // left over from an earlier category.
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two characters make one byte, so an odd-length input drops its last character.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                // The position of the first character in the lookup alphabet becomes the high
                // nibble and the second the low one, so positions 3 and 10 give (3 << 4) | 10 =
                // 58.
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // The mask comes from the key, so key 17 (0x11) gives 0x11 ^ 0x39 = 0x28.
            byte mask = (byte) (key ^ 0x39);
            // Only the first byte uses the fixed constant and not the mask.
            byte current = (byte) (bytes[0] ^ 0x36);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                // Each output byte is the previous output XOR the current input XOR the mask. That
                // makes every byte depend on all bytes before it, so decoding must run front to
                // back.
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
