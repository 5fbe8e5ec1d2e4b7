/*
 * Binds each row from a map holding an image address and two text values. The image goes through
 * Glide with a cross-fade, and the two texts go into the name and content views. The map keys come
 * from VxatAppRefreshCallback.decodeHexXor applied to hex literals, so they cannot be read in the
 * source.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemImageVxatBinding;
import com.app.home.fragment.VxatAppRefreshCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VxatAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType,ArrayList<HashMap<String, Object>> _list) {
        ItemImageVxatBinding binding = (ItemImageVxatBinding) _viewBinding;

        // String.valueOf turns a missing entry into the text "null" instead of throwing, and that
        // text is then passed to Glide as the address.
        RequestBuilder<Drawable> load = Glide.with(context).load(String.valueOf(_data.get(VxatAppRefreshCallback.decodeHexXor("0b4c42"))));
        // Integer.MIN_VALUE is Glide's original-size marker, so the full image is loaded and then
        // center-cropped. CheckResult is suppressed for this builder chain.
        CommonHelpers.crossFade(load.centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);

        binding.name.setText(String.valueOf(_data.get(VxatAppRefreshCallback.decodeHexXor("0c474440"))));
        binding.content.setText(String.valueOf(_data.get(VxatAppRefreshCallback.decodeHexXor("16554c40"))));
    }

}
