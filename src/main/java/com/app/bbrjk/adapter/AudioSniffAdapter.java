/*
 * Binds each audio entry, held as a map from string keys to values, to a single row layout. The
 * row shows a file name guessed from a stored URL and a size that is parsed from text, rounded and
 * passed to CacheUtils.formatSize.
 */
package com.app.bbrjk.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> datas) {
        super(datas);
    }

    // Decodes a hex-encoded string that was scrambled with a chained XOR key.
    public static String stringDecrypt(String data, int key) {
        try{
            int len=data.length()/2;
            char[] dataChars=data.toCharArray();
            byte[] dataBytes=new byte[len];
            for(int i=0;i<len;i++){
                // Two characters make one byte, and the chained XOR below then decodes each byte
                // using the byte decoded before it.
                dataBytes[i]=(byte) ("".indexOf(dataChars[i*2])<<4 | "".indexOf(dataChars[i*2+1]));
            }
            byte k=(byte) ( key ^ 0x2e);
            dataBytes[0]= (byte) ( ((byte) 0x08) ^ dataBytes[0]);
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
        // Each position gets its own view type, but onCreateView ignores the type and always
        // returns the same binding class.
        return position;
    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAudioSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
        ItemAudioSniffBinding binding = (ItemAudioSniffBinding) viewBinding;
        // With null content disposition and MIME type, guessFileName works from the URL text
        // alone.
        binding.name.setText(URLUtil.guessFileName(String.valueOf(item.get(stringDecrypt("",93))), null, null));
        String filesize = String.valueOf(item.get(stringDecrypt("",93))).replace(stringDecrypt("",93),stringDecrypt("",93));
        // parseDouble throws NumberFormatException when the text is not a number, including the
        // text "null" from a missing key; Math.round rounds half up, so 1536.5 becomes 1537.
        binding.content.setText(CacheUtils. formatSize( Math.round( Double.parseDouble(filesize)) ));
    }

}
