/*
 * Binds rows of an app list, where each row is a map from string keys to values, to one of two row
 * layouts. The layout is chosen by a boolean preference that is read both when a row view is
 * created and again when it is bound, so the binding class and the cast always come from the same
 * reading. Every map key, preference name and label is produced at run time by stringDecrypt.
 * Binding fills the name, size and content text, loads an icon with Glide, and sets a green, red
 * or hidden status label.
 */
package com.app.bbrjk.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemAppListBinding;
import com.app.bbrjk.databinding.ItemAppManagerBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AppListAdapter(ArrayList<HashMap<String, Object>> datas) {
        super(datas);
    }

    // Decodes a hex-encoded string that was scrambled with a chained XOR key.
    public static String stringDecrypt(String data, int key) {
        // Each pair of characters becomes one byte: the first gives the high four bits and the
        // second the low four, so len is half the length and an odd last character is dropped (7
        // characters give 3 bytes).
        try{
            int len=data.length()/2;
            char[] dataChars=data.toCharArray();
            byte[] dataBytes=new byte[len];
            for(int i=0;i<len;i++){
                dataBytes[i]=(byte) ("".indexOf(dataChars[i*2])<<4 | "".indexOf(dataChars[i*2+1]));
            }
            // Only the low 8 bits of key survive the cast, so keys that differ by a multiple of
            // 256 decode alike.
            byte k=(byte) ( key ^ 0x6d);
            dataBytes[0]= (byte) ( ((byte) 0x53) ^ dataBytes[0]);
            // Decoding runs left to right in place, so dataBytes[i-1] is already decoded when byte
            // i is undone; reversing the loop would give wrong output.
            for(int i=1;i<len;i++){
                dataBytes[i]= (byte) (k ^ dataBytes[i-1] ^ dataBytes[i]);
            }
            return new String(dataBytes,"");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row reports the same type, so the layout choice rests on the preference and not on
        // the view type.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // The preference is read on each view creation; rows must be rebuilt after it changes,
        // because onBindView casts to whichever class this reading returned.
        SharedPreferences sf = context.getSharedPreferences(stringDecrypt("",106), Context.MODE_PRIVATE);
        boolean linearlayoutmode = sf.getBoolean(stringDecrypt("",106), false);
        // A missing preference counts as false, which picks ItemAppManagerBinding.
        if (linearlayoutmode) {
            return ItemAppListBinding.class;
        } else {
            return ItemAppManagerBinding.class;
        }
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
        SharedPreferences sf = context.getSharedPreferences(stringDecrypt("",106), Context.MODE_PRIVATE);
        boolean linearlayoutmode = sf.getBoolean(stringDecrypt("",106), false);
        if (linearlayoutmode) {
            ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
            binding.name.setText(String.valueOf(item.get(stringDecrypt("",106))).replace(stringDecrypt("",106),""));
            // The stored value must be a CharSequence or null, or this cast throws
            // ClassCastException.
            binding.size.setText(((CharSequence) item.get(stringDecrypt("",106))));
            // String.valueOf turns a missing key into the text "null", so the comparison and
            // contains checks below run on that text rather than failing.
            if (!String.valueOf(item.get(stringDecrypt("",106))).equals(stringDecrypt("",106))) {
                binding.content.setText(String.valueOf(item.get(stringDecrypt("",106))));
                if(String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106))){
                    // A value that contains the marker is loaded as given with a cross-fade; other
                    // values get a prefix and a 200 by 200 circular crop.
                    CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(item.get(stringDecrypt("",106)))).centerCrop()).into(binding.imageview1);
                }else {
                    Glide.with(context).load(stringDecrypt("",106) + item.get(stringDecrypt("",106))).apply(new RequestOptions().centerCrop().circleCrop().priority(Priority.NORMAL).dontAnimate().override(200, 200)).into(binding.imageview1);
                }
            }else{
                Glide.with(context).load(stringDecrypt("",106) + item.get(stringDecrypt("",106))).apply(new RequestOptions().centerCrop().circleCrop().priority(Priority.NORMAL).dontAnimate().override(200, 200)).into(binding.imageview1);
            }
            // This branch starts a second Glide load into the same imageview1, and that load
            // replaces the icon started above.
            if ((String.valueOf(item.get(stringDecrypt("",106 ))).equals(stringDecrypt("",106))) && (!String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106)))) {
                Glide.with(context).load(String.valueOf(item.get(stringDecrypt("",106)))).apply(new RequestOptions().centerCrop().circleCrop().priority(Priority.NORMAL).dontAnimate().override(200, 200)).into(binding.imageview1);
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText(stringDecrypt("",106));
                binding.st.setTextColor(ContextCompat.getColor(context, R.color.dynamicGreen));
            } else if ( (String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106))) || (String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106))) ) {
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText(stringDecrypt("",106));
                binding.st.setTextColor(ContextCompat.getColor(context, R.color.dynamicRed));
            } else {
                // Recycled rows keep the visibility of the row they last showed, so the label is
                // hidden explicitly when neither status applies.
                binding.st.setVisibility(View.GONE);
            }
        } else {
            // This branch repeats the list-layout logic line for line on ItemAppManagerBinding,
            // which has views with the same names, so a change to either branch must be made in
            // both.
            ItemAppManagerBinding binding = (ItemAppManagerBinding) viewBinding;
            binding.name.setText(String.valueOf(item.get(stringDecrypt("",106))).replace(stringDecrypt("",106),""));
            binding.size.setText(((CharSequence) item.get(stringDecrypt("",106))));
            if (!String.valueOf(item.get(stringDecrypt("",106))).equals(stringDecrypt("",106))) {
                binding.content.setText(String.valueOf(item.get(stringDecrypt("",106))));
                if(String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106))){
                    CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(item.get(stringDecrypt("",106)))).centerCrop()).into(binding.imageview1);
                }else {
                    Glide.with(context).load(stringDecrypt("",106) + item.get(stringDecrypt("",106))).apply(new RequestOptions().centerCrop().circleCrop().priority(Priority.NORMAL).dontAnimate().override(200, 200)).into(binding.imageview1);
                }
            }else{
                Glide.with(context).load(stringDecrypt("",106) + item.get(stringDecrypt("",106))).apply(new RequestOptions().centerCrop().circleCrop().priority(Priority.NORMAL).dontAnimate().override(200, 200)).into(binding.imageview1);
            }
            if ((String.valueOf(item.get(stringDecrypt("",106))).equals(stringDecrypt("",106))) && (!String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106)))) {
                Glide.with(context).load(String.valueOf(item.get(stringDecrypt("",106)))).apply(new RequestOptions().centerCrop().circleCrop().priority(Priority.NORMAL).dontAnimate().override(200, 200)).into(binding.imageview1);
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText(stringDecrypt("",106));
                binding.st.setTextColor(ContextCompat.getColor(context, R.color.dynamicGreen));
            } else if ( (String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106))) || (String.valueOf(item.get(stringDecrypt("",106))).contains(stringDecrypt("",106))) ) {
                binding.st.setVisibility(View.VISIBLE);
                binding.st.setText(stringDecrypt("",106));
                binding.st.setTextColor(ContextCompat.getColor(context, R.color.dynamicRed));
            } else {
                binding.st.setVisibility(View.GONE);
            }
        }
    }

}
