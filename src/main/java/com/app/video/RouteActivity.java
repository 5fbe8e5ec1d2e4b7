/*
 * Shows two header images and a list of three route buttons, and each button opens FirstActivity
 * with its index. initActivity styles the system bars and then calls initData. initData loads both
 * images through Glide with a cross-fade, builds one single-entry map per button and hands the
 * list to RouteButtonAdapter. Clicks reach openFirstActivity, which puts the clicked position into
 * the intent as a string extra.
 */
package com.app.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import com.app.bbrjk.adapter.RouteButtonAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityRouteBinding;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteActivity extends BaseActivity<ActivityRouteBinding> {

    /**
     * Same pair-to-byte and chained-XOR scheme as RandomBeautiesActivity.stringDecrypt, but the
     * first byte is XORed with 0x21 and the chain uses p ^ 0x46. Every call here passes p = 18,
     * which gives t = 0x12 ^ 0x46 = 0x54.
     */
    public static String stringDecrypt(String key, int p) {
        try {
            int len = key.length() >> 1;
            char[] keyByte = key.toCharArray();
            byte[] keyBytes = new byte[len];
            // two characters per byte, looked up in the alphabet
            for (int i = 0; i < len; i++) {
                keyBytes[i] = (byte) (("".indexOf(keyByte[2 * i]) << 4) | "".indexOf(keyByte[2 * i + 1]));
            }
            byte t = (byte) (p ^ 0x46);
            // undo the chained XOR
            byte dec = (byte) (keyBytes[0] ^ 0x21);
            keyBytes[0] = dec;
            for (int i = 1; i < len; i++) {
                dec = (byte) (dec ^ keyBytes[i] ^ t);
                keyBytes[i] = dec;
            }
            return new String(keyBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarColor(R.color.bgColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        initData();
    }

    private void initData() {
        // These three entries feed the button maps below; the loop reads indices 0 to 2, so the
        // array and the loop bound must stay the same length.
        String[] imgLinkOne = {
                RouteActivity.stringDecrypt("", 18),
                RouteActivity.stringDecrypt("", 18),
                RouteActivity.stringDecrypt("", 18)};

        // Both header images are center-cropped and go through crossFade before being loaded into
        // their views.
        CommonHelpers.crossFade(Glide.with(context)
                .load(RouteActivity.stringDecrypt("", 18))
                .centerCrop()).into(binding.imageOne);
        CommonHelpers.crossFade(Glide.with(context)
                .load(RouteActivity.stringDecrypt("", 18))
                .centerCrop()).into(binding.imageTwo);
        ArrayList<HashMap<String, Object>> mapList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String string = imgLinkOne[i];
            HashMap<String, Object> map = new HashMap<>();
            // Each map holds a single key whose value is one entry of imgLinkOne, in array order,
            // so list index equals button position.
            map.put(RouteActivity.stringDecrypt("", 18), string);
            mapList.add(map);
        }
        RouteButtonAdapter routeButtonAdapter = new RouteButtonAdapter(mapList);
        // The method reference sends each adapter click, with its view, map and position, to
        // openFirstActivity.
        routeButtonAdapter.setOnItemClickListener(this::openFirstActivity);
        binding.rv.setAdapter(routeButtonAdapter);
    }

    /**
     * Static entry point that forwards a click to the private openFirstActivity of the given
     * instance.
     */
    public static void handleItemClick(RouteActivity activity, View v, HashMap<String, Object> data, int position) {
        activity.openFirstActivity(v, data, position);
    }

    private void openFirstActivity(View v, HashMap<String, Object> data, int position) {
        Intent intent = new Intent(context, FirstActivity.class);
        // Only the position is passed on, as a string, so the second button sends "1"; the clicked
        // map and view are ignored.
        intent.putExtra(RouteActivity.stringDecrypt("", 18), String.valueOf(position));
        startActivity(intent);
    }
}
