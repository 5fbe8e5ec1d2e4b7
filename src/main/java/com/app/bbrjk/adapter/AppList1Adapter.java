/*
 * Binds each row of a list of string-keyed maps into one ItemAppManager1Binding layout. It fills
 * the name, size and content texts, loads a thumbnail with Glide and shows or hides a status
 * label. Every map key, compared value and literal text comes from stringDecrypt with key 80 at
 * bind time. onBindView reads only the passed map and the inherited context, choosing both the
 * image source and the label state by equality and substring checks on that map's values.
 */
package com.app.bbrjk.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemAppManager1Binding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppList1Adapter extends BaseAdapter<HashMap<String, Object>> {

    public AppList1Adapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    /**
     * Always 0, so all rows share one view type and one binding class.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        return 0;
    }

    /**
     * Returns the binding class rather than an inflated view, leaving the base class to create it
     * for the single view type.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManager1Binding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {

        ItemAppManager1Binding binding = (ItemAppManager1Binding) _binding;
        // The name is shown with every occurrence of a decoded substring removed; String.valueOf
        // turns a missing key into the text "null" instead of failing.
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 80))).replace(stringDecrypt("", 80), ""));
        // Unlike the other fields this value is cast directly, so it must be a CharSequence or
        // null or the cast throws.
        binding.size.setText((CharSequence) _data.get(stringDecrypt("", 80)));
        // When this value differs from the decoded comparison text, it is also shown as content
        // and may itself be the image source.
        if (!String.valueOf(_data.get(stringDecrypt("", 80)))
                .equals(stringDecrypt("", 80))) {
            binding.content.setText(String.valueOf(_data.get(stringDecrypt("", 80))));
            if (String.valueOf(_data.get(stringDecrypt("", 80)))
                    .contains(stringDecrypt("", 80))) {
                // A value containing the decoded marker is loaded as it stands, centre-cropped,
                // through CommonHelpers.crossFade.
                CommonHelpers.crossFade(Glide.with(context)
                        .load(String.valueOf(_data.get(stringDecrypt("", 80)))).centerCrop())
                        .into(binding.imageview1);
            } else {
                // Otherwise the value is appended to a decoded prefix and loaded as a 200 by 200
                // centre-cropped request with animation off and automatic disk caching.
                Glide.with(context)
                        .load(stringDecrypt("", 80).concat(String.valueOf(_data.get(stringDecrypt("", 80)))))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(false)
                                .override(200, 200)
                        ).into(binding.imageview1);
            }
        } else {
            Glide.with(context)
                    .load(stringDecrypt("", 80).concat(String.valueOf(_data.get(stringDecrypt("", 80)))))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false)
                            .override(200, 200)
                    ).into(binding.imageview1);
        }
        // This load targets the same ImageView as the earlier branches, so when it runs Glide
        // replaces the earlier request and this image is the one shown.
        if (String.valueOf(_data.get(stringDecrypt("", 80))).equals(stringDecrypt("", 80)) && (!String.valueOf(_data.get(stringDecrypt("", 80))).contains(stringDecrypt("", 80)))) {
            Glide.with(context)
                    .load(String.valueOf(_data.get(stringDecrypt("", 80))))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false)
                            .override(200, 200)
                    ).into(binding.imageview1);
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText(stringDecrypt("", 80));
            // The alternate label colour sets this case apart from the accent-coloured case below.
            binding.st.setTextColor(ContextCompat.getColor(context, R.color.label_alt));
        } else {
            // Either of two substring checks on the row is enough to show the accent-coloured
            // label.
            if (String.valueOf(_data.get(stringDecrypt("", 80))).contains(stringDecrypt("", 80)) || (String.valueOf(_data.get(stringDecrypt("", 80))).contains(stringDecrypt("", 80)))) {
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText(stringDecrypt("", 80));
                binding.st.setTextColor(ContextCompat.getColor(context, R.color.accent));
            } else {
                // GONE rather than INVISIBLE also frees the label's layout space.
                binding.st.setVisibility(View.GONE);
            }
        }
    }

    // Decodes a hex string and undoes the chained XOR applied to its bytes
    public static String stringDecrypt(String str, int key) {
        try {
            // Each pair of characters becomes one byte, so an odd trailing character is ignored.
            byte[] data = new byte[str.length() / 2];
            for (int i = 0; i < data.length; i++) {
                char high = str.charAt(2 * i);
                char low = str.charAt((2 * i) + 1);
                // A character's position in the literal alphabet string gives its 4-bit value,
                // high nibble first.
                data[i] = (byte) (("".indexOf(high) << 4) | "".indexOf(low));
            }

            // With the key 80 used by every caller here, the key byte is 80 XOR 8, which is 88.
            byte keyByte = (byte) (key ^ 8);

            // The first byte is unmasked only with the fixed 0x52, not with the key byte.
            byte previousB = (byte) (data[0] ^ 0x52);
            data[0] = previousB;

            for (int i = 1; i < data.length; i++) {
                // Each byte is XORed with the already decoded previous byte and the key byte, so
                // decoding must run front to back and one wrong byte corrupts every byte after it.
                previousB = (byte) (previousB ^ data[i] ^ keyByte);
                data[i] = previousB;
            }

            return new String(data, "");
        } catch (Exception e) {
            // Any failure, such as an unknown charset name or an index out of range, is printed
            // and the method falls back to the literal below.
            e.printStackTrace();
        }

        return "";
    }
}
