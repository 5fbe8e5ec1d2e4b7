/*
 * Paged list fragment for the given key. The refresh layout listener calls doRefresh or
 * doLoadMore, which set page and send an HttpRequest built from decoded pieces, the key and the
 * page. The response callbacks reach listmap, tempList and page through the static accessors.
 * lazyLoad starts the first load with autoRefresh.
 */
package com.app.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentVxatAppBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    private String key;
    /**
     * Page number of the last request. Refresh sets it to 1, load-more increments it before
     * sending, and restorePage undoes one increment.
     */
    private int page = 1;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> tempList = new ArrayList<>();

    public VxatAppFragment() {
    }

    /**
     * The key is stored in the arguments and read back in onInitView, so a fragment recreated
     * through the no-argument constructor keeps it.
     */
    public VxatAppFragment(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        setArguments(bundle);
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity activity) {
        // requireArguments throws IllegalStateException when no arguments were set.
        key = requireArguments().getString("key");
        // Keeps up to 9999 off-screen rows bound instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // Refresh and load-more each get their own VxatAppListener instance.
        binding.srl.setOnRefreshListener(new VxatAppListener(this, binding));
        binding.srl.setOnLoadMoreListener(new VxatAppListener(this, binding));
    }

    private void doRefresh(FragmentVxatAppBinding binding, RefreshLayout event) {
        page = 1;
        // The URL is a decoded piece, the key, the same decoded piece, then the page, which is 1
        // after a refresh.
        new HttpRequest(stringDecrypt("", 37) + key + stringDecrypt("", 37) + page, null, null).build().enqueue(new VxatAppRefreshCallback(this, binding));
    }

    private void doLoadMore(FragmentVxatAppBinding binding, RefreshLayout event) {
        // Incremented before sending, so from page 1 this requests page 2. restorePage brings it
        // back to 1 if needed.
        page++;
        new HttpRequest(stringDecrypt("", 37) + key + stringDecrypt("", 37) + page, null, null).build().enqueue(new VxatAppLoadMoreCallback(this, binding));
    }

    public static void refreshPage(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout event) {
        fragment.doRefresh(binding, event);
    }

    public static void loadMorePage(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout event) {
        fragment.doLoadMore(binding, event);
    }

    public static ArrayList<HashMap<String, Object>> getListmap(VxatAppFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getTempList(VxatAppFragment fragment) {
        return fragment.tempList;
    }

    public static void restorePage(VxatAppFragment fragment) {
        fragment.page--;
    }

    /**
     * Turns character pairs into bytes, then undoes a chained XOR: the first byte is XORed with 9,
     * and each later byte with the previous decoded byte and the key. Any exception is caught, and
     * the empty string is returned.
     */
    public static String stringDecrypt(String s ,int xor)  {
        try {
            int len=s.length()/2;
            byte[] bytes=new byte[len];
            char[] chars=s.toCharArray();
            for(int i=0;i<len;i++) {
                bytes[i]=(byte)(("".indexOf(chars[2*i]) << 4) | ("".indexOf(chars[2*i+1])));
            }
            // For example, xor 37 gives 0x25 ^ 0x40 = 0x65.
            byte key=(byte)(xor^0x40);
            byte last=(byte)(bytes[0]^9);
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
