/*
 * Binds rows of string-keyed maps to the ItemLoveAppListBinding layout, with view type 0 for every
 * row. onBindView fills the name, size and content text views from item values and loads a round
 * 200 by 200 image into imageview1. It also prepares the st view but leaves it hidden. Every
 * lookup key and literal comes from stringDecrypt called with the same arguments.
 */
package com.app.bbrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemLoveAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** @noinspection DataFlowIssue, Deprecated, ALL*/
public class LoveAppListAdapter extends BaseAdapter<HashMap<String, Object>> {
  public LoveAppListAdapter(final ArrayList<HashMap<String, Object>> _arr) {
    super(_arr);
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemLoveAppListBinding.class;
  }

  @Override
  public void onBindView(
      ViewBinding _viewBinding,
      HashMap<String, Object> _item,
      int _position,
      int _viewType,
      ArrayList<HashMap<String, Object>> _data) {
    ItemLoveAppListBinding binding = (ItemLoveAppListBinding) _viewBinding;

    // The name is the value's string form with every occurrence of the decoded text removed by
    // replace. A missing value still shows as "null", because String.valueOf runs first.
    binding
        .name
        .setText(
            String.valueOf(_item.get(stringDecrypt("", 36))).replace(stringDecrypt("", 36), ""));
    // The size and content values are cast rather than converted, so each must be a CharSequence
    // (or null); any other type throws ClassCastException during binding.
    binding.size.setText((CharSequence) _item.get(stringDecrypt("", 36)));
    binding.content.setText((CharSequence) _item.get(stringDecrypt("", 36)));
    // circleCrop is applied after centerCrop, so the image is cropped to a circle. Results are
    // kept in both the disk cache and the memory cache, and the request is sized to 200 by 200
    // pixels.
    Glide
        .with(context)
        .load(String.valueOf(_item.get(stringDecrypt("", 36))))
        .apply(
            new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .override(200, 200))
        .into(binding.imageview1);
    // st receives text and the accent color even though it is made GONE first, so it appears
    // styled if its visibility is later changed.
    binding.st.setVisibility(View.GONE);
    binding.st.setText(stringDecrypt("", 36));
    binding.st.setTextColor(ContextCompat.getColor(context, R.color.accent));
  }

  /** Decodes an obfuscated hex string with the given key. */
  public static String stringDecrypt(String body, int startNum) {
    // Each pair of characters becomes one byte, with the first character's lookup index as the
    // high nibble and the second's as the low nibble. An odd trailing character is ignored.
    try {
      int nameLength = body.length();
      char[] name = body.toCharArray();
      int resultLength = nameLength / 2;
      byte[] result = new byte[resultLength];
      for (int i = 0; i < resultLength; i++) {
        int high = "".indexOf(name[2 * i]) << 4;
        result[i] = (byte) ("".indexOf(name[2 * i + 1]) | high);
      }
      // The first byte is XORed with 121. Each later byte is XORed with xorNum and the previous
      // output byte, so output must be built in order. With the key 36 used above, xorNum is 36 ^
      // 64 = 100.
      byte lastByte = (byte) (121 ^ result[0]);
      result[0] = lastByte;
      byte xorNum = (byte) (startNum ^ 64);
      for (int i = 1; i < resultLength; i++) {
        lastByte = (byte) (result[i] ^ xorNum ^ lastByte);
        result[i] = lastByte;
      }
      return new String(result, "");
    } catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }
  }
}
