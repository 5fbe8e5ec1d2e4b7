/*
 * Paged wallpaper fragment for the given key. The refresh layout's listener calls doRefresh or
 * doLoadMore, which set page and send a request built from decoded pieces, the key and the page.
 * The two flag chooses between the One and Two callback families. Those callbacks store results
 * back through the static setters and getters for data, list and newItems.
 */
package com.app.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    private String key;
    /**
     * Read from the arguments once in onInitView, and fixed for the fragment's life.
     */
    private boolean two;
    private int page = 1;
    /**
     * Replaced as a whole by setInfo, never merged.
     */
    private HashMap<String, Object> data = new HashMap<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Holds only the batch last given to addItems, since addItems replaces the field instead of
     * appending to it.
     */
    private ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();

    public WallFragment() {
    }

    /**
     * Both values go into the arguments, so the no-argument constructor used on recreation still
     * finds them in onInitView.
     */
    public WallFragment(String key, boolean two) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putBoolean("two", two);
        setArguments(bundle);
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        key = requireArguments().getString("key");
        two = requireArguments().getBoolean("two");
        // Keeps up to 9999 off-screen rows bound instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new WallListener(this, binding));
        binding.srl.setOnLoadMoreListener(new WallListener(this, binding));
    }

    private void doRefresh(FragmentWallBinding binding, RefreshLayout event) {
        page = 1;
        HttpRequest request = new HttpRequest(stringDecrypt("", 41) + key + stringDecrypt("", 41) + page, null, null);
        // Both branches use the same URL; only the callback that parses the response differs.
        if (two) {
            request.build().enqueue(new WallTwoRefreshCallback(this, binding));
        } else {
            request.build().enqueue(new WallOneRefreshCallback(this, binding));
        }
    }

    private void doLoadMore(FragmentWallBinding binding, RefreshLayout event) {
        // Incremented before sending, so from page 1 the request asks for page 2. restorePage
        // decrements it again when called.
        page++;
        HttpRequest request = new HttpRequest(stringDecrypt("", 41) + key + stringDecrypt("", 41) + page, null, null);
        if (two) {
            request.build().enqueue(new WallTwoLoadMoreCallback(this, binding));
        } else {
            request.build().enqueue(new WallOneLoadMoreCallback(this, binding));
        }
    }

    public static void refreshPage(WallFragment fragment, FragmentWallBinding binding, RefreshLayout event) {
        fragment.doRefresh(binding, event);
    }

    public static void loadMorePage(WallFragment fragment, FragmentWallBinding binding, RefreshLayout event) {
        fragment.doLoadMore(binding, event);
    }

    public static void setInfo(WallFragment fragment, HashMap<String, Object> data) {
        fragment.data = data;
    }

    public static HashMap<String, Object> getData(WallFragment fragment) {
        return fragment.data;
    }

    /**
     * Replaces the list reference, so callers holding the old list keep seeing the old contents.
     */
    public static void setItems(WallFragment fragment, ArrayList<HashMap<String, Object>> list) {
        fragment.list = list;
    }

    public static ArrayList<HashMap<String, Object>> getList(WallFragment fragment) {
        return fragment.list;
    }

    public static void addItems(WallFragment fragment, ArrayList<HashMap<String, Object>> newItems) {
        fragment.newItems = newItems;
    }

    public static ArrayList<HashMap<String, Object>> getNewItems(WallFragment fragment) {
        return fragment.newItems;
    }

    public static void restorePage(WallFragment fragment) {
        fragment.page--;
    }

    /**
     * Same chained XOR as in VxatAppFragment, but the first byte is XORed with 0x2e and the key is
     * xor ^ 0x7d. For 41 that gives 0x29 ^ 0x7d = 0x54. Any exception returns the empty string.
     */
    public static String stringDecrypt(String s ,int xor)  {
        try {
            int len=s.length()/2;
            byte[] bytes=new byte[len];
            char[] chars=s.toCharArray();
            for(int i=0;i<len;i++) {
                bytes[i]=(byte)(("".indexOf(chars[2*i]) << 4) | ("".indexOf(chars[2*i+1])));
            }
            byte key=(byte)(xor^0x7d);
            byte last=(byte)(bytes[0]^0x2e);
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
