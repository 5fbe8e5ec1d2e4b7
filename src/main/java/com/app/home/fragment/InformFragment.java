/*
 * Shows a list of entries passed in as a JSON argument and opens the entry the user taps.
 * onInitView parses the argument with Gson using InformListToken, builds an InformListAdapter, and
 * registers a click dispatcher that reaches handleItemClick through the static invokeItemClick. A
 * tapped item opens either an in-app BrowserActivity with two of its fields as extras, or an
 * intent carrying the item's field parsed as a Uri. lazyLoad does nothing, so all the work happens
 * when the view is created.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.video.BrowserActivity;
import com.app.bbrjk.adapter.InformListAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentInformBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class InformFragment extends BaseFragment<FragmentInformBinding> {
    private ArrayList<HashMap<String, Object>> listmap =  new ArrayList();;
    private void handleItemClick(View v, HashMap item, int p) {
        // String.valueOf turns a missing key into "null", so the comparison cannot throw and falls
        // through to the else branch.
        if (String.valueOf(item.get(stringDecrypt("", 15))).equals(stringDecrypt("", 15))) {
            Intent intent = new Intent(v.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 15), String.valueOf(item.get(stringDecrypt("", 15))));
            intent.putExtra(stringDecrypt("", 15), String.valueOf(item.get(stringDecrypt("", 15))));
            startActivity(intent);
        } else {
            // Failures such as no activity being able to handle the intent are caught and printed,
            // so the tap simply does nothing.
            try {
                Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 15))));
                Intent intent =new Intent();
                intent.setAction(stringDecrypt("", 15));
                intent.setData(uri);
                startActivity(intent);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int index = 0; index < length; index++) {
                int indexOf = "".indexOf(charArray[index * 2]) << 4;
                int index2 = (index * 2) + 1;
                bArr[index] = (byte) ("".indexOf(charArray[index2]) | indexOf);
            }
            // The scheme matches the one in HlxSqAppFragment but uses different constants, so a
            // value encoded for one class does not decode in the other.
            int i2 = i ^ 95;
            byte b = (byte) (bArr[0] ^ 124);
            bArr[0] = b;
            for (int i3 = 1; i3 < length; i3++) {
                b = (byte) (b ^ bArr[i3] ^ i2);
                bArr[i3] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry point used by the item click listener.
    public static void invokeItemClick(InformFragment fragment, View v, HashMap item, int p) {
        fragment.handleItemClick(v, item, p);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity act) {
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments the list stays empty and no adapter is set, so the list shows nothing.
        if (getArguments() != null) {
            String dataStr = getArguments().getString(stringDecrypt("", 15));
            // The TypeToken subclass keeps the generic element type that erasure would lose, so
            // Gson builds string-keyed maps; a null string gives a null list.
            listmap = new Gson().fromJson(dataStr, new InformListToken().getType());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new InformListAdapter(listmap);
            // The dispatcher is handed this fragment, and invokeItemClick is its public route into
            // the private click handler.
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(14,this));
            binding.rv.setAdapter(adapter);
        }

    }
}
