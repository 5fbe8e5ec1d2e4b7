/*
 * Binds rows of string-keyed maps to the ItemInformBinding layout, with view type 0 for every row.
 * For each row, onBindView reads one item value under a key produced by stringDecrypt. That value
 * is used three ways: to hide or show the name view, as that view's text, and as the Glide image
 * source. Because every call passes the same arguments, all three uses read the same entry.
 */
package com.app.bbrjk.adapter;

import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemInformBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

/** @noinspection ALL*/
public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {
  public InformListAdapter(final ArrayList<HashMap<String, Object>> _arr) {
    super(_arr);
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemInformBinding.class;
  }

  @Override
  public void onBindView(
      ViewBinding _viewBinding,
      HashMap<String, Object> _item,
      int _position,
      int _viewType,
      ArrayList<HashMap<String, Object>> _data) {
    ItemInformBinding binding = (ItemInformBinding) _viewBinding;
    // The null test runs before String.valueOf because String.valueOf(null) gives the non-empty
    // text "null". The view is therefore hidden both when the entry is missing and when its value
    // renders as an empty string.
    if (_item.get(stringDecrypt("", 82)) == null || TextUtils.isEmpty(String.valueOf(_item.get(stringDecrypt("", 82))))) {
      binding.name.setVisibility(View.GONE);
    } else {
      binding.name.setVisibility(View.VISIBLE);
    }
    // The text is set even after the view was hidden, so a missing value leaves "null" as the
    // hidden text.
    binding.name.setText(String.valueOf(_item.get(stringDecrypt("", 82))));
    // The image request is center-cropped and given immediate priority, then passed through
    // CommonHelpers.crossFade before being attached to binding.image.
    CommonHelpers.crossFade(
        Glide
            .with(context)
            .load(String.valueOf(_item.get(stringDecrypt("", 82))))
            .centerCrop()
            .priority(Priority.IMMEDIATE))
        .into(binding.image);
  }

  /** Decodes an obfuscated hex string with the given key. */
  public static String stringDecrypt(String body, int startNum) {
    // Each pair of input characters becomes one byte: the first character's lookup index is the
    // high nibble and the second's is the low nibble. An odd trailing character is dropped by the
    // integer division.
    try {
      int nameLength = body.length();
      char[] name = body.toCharArray();
      int resultLength = nameLength / 2;
      byte[] result = new byte[resultLength];
      for (int i = 0; i < resultLength; i++) {
        int high = "".indexOf(name[2 * i]) << 4;
        result[i] = (byte) ("".indexOf(name[2 * i + 1]) | high);
      }
      // The first byte is XORed with a fixed constant. Every later byte is XORed with xorNum and
      // with the previous output byte, so bytes must be produced in order and a change in one
      // carries into all later ones. With the 82 used in onBindView, xorNum is 82 ^ 44 = 126.
      byte lastByte = (byte) (51 ^ result[0]);
      result[0] = lastByte;
      byte xorNum = (byte) (startNum ^ 44);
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
