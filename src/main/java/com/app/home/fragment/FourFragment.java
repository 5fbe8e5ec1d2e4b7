/*
 * Builds the fourth home tab. It fills text views from the shared static `FirstActivity.config`
 * map and the `FirstActivity.fourItem` list, and gives each tappable view a `FourClickListener`
 * with its own code. The static helpers carry out the actions: opening screens, sharing text,
 * refreshing the cache on a background thread, opening a list entry, and picking a launcher icon.
 * The icon picker's grid position indexes `ALIAS_NAMES`, and `switchToAlias` enables one activity
 * alias and disables the rest. Every string key and constant comes from `stringDecrypt`.
 */
package com.app.home.fragment;

import utils.CacheUtils;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.video.BrowserActivity;
import com.app.video.DownActivity;
import com.app.video.FirstActivity;
import com.app.video.LoveActivity;
import com.app.video.R;
import com.app.bbrjk.adapter.IconListAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.DialogSelectBinding;
import com.app.bbrjk.databinding.FragmentFourBinding;
import com.app.utils.CacheClearTask;
import com.app.utils.FragmentHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class FourFragment extends BaseFragment<FragmentFourBinding> {
    /**
     * Holds the text last read by `refreshCache` from `CacheUtils.readCache`, and `getStr` hands
     * it out; it stays null until a refresh has run.
     */
    private String str;
    /**
     * Must have the same length and order as the six icon entries built in `showIconPicker`,
     * because the tapped grid position indexes straight into this array.
     */
    private static final String[] ALIAS_NAMES = new String[]{stringDecrypt("",12), stringDecrypt("",12), stringDecrypt("",12), stringDecrypt("",12), stringDecrypt("",12), stringDecrypt("",12)};

    @Override
    public void onInitView(Bundle bundle, FragmentFourBinding b, FragmentActivity activity) {
        // `String.valueOf` turns a missing key's null into the text "null" rather than throwing.
        b.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        b.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        b.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        b.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        b.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        b.one.setOnClickListener(new FourClickListener(this, 0));
        b.two.setOnClickListener(new FourClickListener(this, 1));
        b.three.setOnClickListener(new FourClickListener(this, 9));
        b.four.setOnClickListener(new FourClickListener(this, 2));
        b.five.setOnClickListener(new FourClickListener(this, 3));
        // `fourItem` needs at least four entries. If it has fewer, `get` throws and is caught, so
        // the later rows keep their layout text and get no click listener.
        try {
            b.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("",12))));
            b.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("",12))));
            b.itemOne.setOnClickListener(new FourClickListener(this, 5));
            b.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("",12))));
            b.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("",12))));
            b.itemTwo.setOnClickListener(new FourClickListener(this, 6));
            b.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("",12))));
            b.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("",12))));
            b.itemThree.setOnClickListener(new FourClickListener(this, 7));
            b.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("",12))));
            b.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("",12))));
            b.itemFour.setOnClickListener(new FourClickListener(this, 8));
        } catch (IndexOutOfBoundsException | NullPointerException exception) {
            exception.printStackTrace();
        }
        // Set after the try block, so the icon card stays clickable even when the item rows fail.
        b.iconCard.setOnClickListener(new FourClickListener(this, 4));
    }

    public static void openDownloads(FourFragment fragment, View v) {
        fragment.startActivity(new Intent(fragment.context, DownActivity.class));
    }

    /**
     * Builds an implicit intent with an action, one text extra taken from `config`, and a MIME
     * type, then wraps it in a chooser with a title so the user picks the target app.
     */
    public static void shareConfig(FourFragment fragment, View v) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(stringDecrypt("",12));
        sendIntent.putExtra(stringDecrypt("",12), String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        sendIntent.setType(stringDecrypt("",12));
        fragment.startActivity(Intent.createChooser(sendIntent, stringDecrypt("",12)));
    }

    public static void shareConfigAlt(FourFragment fragment, View v) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(stringDecrypt("",12));
        sendIntent.putExtra(stringDecrypt("",12), String.valueOf(FirstActivity.config.get(stringDecrypt("",12))));
        sendIntent.setType(stringDecrypt("",12));
        fragment.startActivity(Intent.createChooser(sendIntent, stringDecrypt("",12)));
    }

    /**
     * Reads the cache before the loading indicator appears. Any read failure becomes an unchecked
     * `RuntimeException`, so the loader and the background task never start.
     */
    public static void refreshCache(FourFragment fragment, View v) {
        try {
            fragment.str = CacheUtils.readCache(fragment.context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        CacheUtils.showLoading(fragment.context);
        FragmentHolder holder = new FragmentHolder(fragment, fragment.context, 3, false);
        // The clearing work runs on a new raw thread, not on the UI thread. The holder gives it
        // the fragment and context.
        new Thread(new CacheClearTask(holder, 0)).start();
    }

    public static void openLoveScreen(FourFragment fragment, View v) {
        fragment.startActivity(new Intent(fragment.context, LoveActivity.class));
    }

    /**
     * `index` must be below the size of `fourItem`, or `get` throws here; nothing in this method
     * catches that. One field of the entry is compared with a constant. On a match the entry opens
     * inside `BrowserActivity` with two extras; any other value is parsed as a URI for an implicit
     * intent.
     */
    public static void openItem(FourFragment fragment, int index) {
        if (String.valueOf(FirstActivity.fourItem.get(index).get(stringDecrypt("",12))).equals(stringDecrypt("",12))) {
            Intent intent = new Intent(fragment.context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("",12), String.valueOf(FirstActivity.fourItem.get(index).get(stringDecrypt("",12))));
            intent.putExtra(stringDecrypt("",12), String.valueOf(FirstActivity.fourItem.get(index).get(stringDecrypt("",12))));
            fragment.startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(index).get(stringDecrypt("",12))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("",12));
                intent.setData(uri);
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds six maps, each holding one label and one drawable, for the icon adapter. It shows a
     * dialog with a three-column grid, so six icons fill two rows.
     */
    public static void showIconPicker(FourFragment fragment, View v) {
        try {
            final ArrayList<HashMap<String, Object>> icons = new ArrayList<>();

            HashMap<String, Object> item = new HashMap<>();
            item.put(stringDecrypt("",12), stringDecrypt("",12));
            item.put(stringDecrypt("",12), ContextCompat.getDrawable(fragment.context, R.mipmap.ic_launcher));
            icons.add(item);


            item = new HashMap<>();
            item.put(stringDecrypt("",12), stringDecrypt("",12));
            item.put(stringDecrypt("",12), ContextCompat.getDrawable(fragment.context, R.drawable.ic_icon_purple));
            icons.add(item);

            item = new HashMap<>();
            item.put(stringDecrypt("",12), stringDecrypt("",12));
            item.put(stringDecrypt("",12), ContextCompat.getDrawable(fragment.context, R.drawable.ic_icon_blue));
            icons.add(item);

            item = new HashMap<>();
            item.put(stringDecrypt("",12), stringDecrypt("",12));
            item.put(stringDecrypt("",12), ContextCompat.getDrawable(fragment.context, R.drawable.ic_icon_orange));
            icons.add(item);

            item = new HashMap<>();
            item.put(stringDecrypt("",12), stringDecrypt("",12));
            item.put(stringDecrypt("",12), ContextCompat.getDrawable(fragment.context, R.drawable.ic_icon_green));
            icons.add(item);

            item = new HashMap<>();
            item.put(stringDecrypt("",12), stringDecrypt("",12));
            item.put(stringDecrypt("",12), ContextCompat.getDrawable(fragment.context, R.drawable.ic_icon_red));
            icons.add(item);

            AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.context).create();
            DialogSelectBinding binding = DialogSelectBinding.inflate(LayoutInflater.from(fragment.context));
            dialog.setView(binding.getRoot());
            dialog.show();
            BaseAdapter<HashMap<String, Object>> adapter = new IconListAdapter(icons);
            // The lambda keeps a reference to `dialog` so the selection handler can dismiss it
            // before switching aliases.
            adapter.setOnItemClickListener((view, map, position) -> fragment.onAliasSelected(dialog, view, map, position));
            binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 3));
            binding.rv.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStr(FourFragment fragment) {
        return fragment.str;
    }

    /**
     * Has no deferred loading; all setup happens in `onInitView`.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Paints a two-color gradient from top-left to bottom-right. `Color.parseColor` throws
     * `IllegalArgumentException` if either string is not a color it can parse.
     */
    private void setGradientDrawable(View v, String gradientTop, String gradientBottom) {
        v.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(gradientTop), Color.parseColor(gradientBottom)}));
    }

    private void onAliasSelected(AlertDialog dialog, View view, HashMap map, int position) {
        dialog.dismiss();
        switchToAlias(ALIAS_NAMES[position]);
    }
    /**
     * Walks every alias and enables only the one equal to `pkgName`, disabling all the others. For
     * example, picking grid position 2 enables the third alias and disables the other five.
     * `DONT_KILL_APP` keeps the process alive while the component states change.
     */
    private void switchToAlias(String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        for (String aliasName : ALIAS_NAMES) {
            // The component class name is the package name joined with the alias string by
            // `concat`.
            ComponentName componentName = new ComponentName(packageName, android.support.v4.media.CommonHelpers.concat(packageName, aliasName));
            if (aliasName.equals(pkgName)) {
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } else {
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }

    /**
     * Turns each pair of characters into one byte, using their positions in the lookup string `s`
     * as the high and low nibbles. With an odd length, the last character is ignored.
     */
    public static String stringDecrypt(String hex, int key) {
        try {
            String s = "";
            byte[] raw = new byte[hex.length() / 2];
            for (int idx = 0; idx < raw.length; ++idx)
                raw[idx] = (byte) ((s.indexOf(hex.charAt(2 * idx)) << 4) | s.indexOf(hex.charAt(2 * idx + 1)));
            // The key is folded into one byte. With key 12 this gives 12 ^ 106 = 102.
            int xor = (byte) (key ^ 106);
            raw[0] = (byte) (raw[0] ^ 119);
            // Chained: each byte is XORed with the key byte and with the previous byte after that
            // byte was already transformed, so the bytes must be processed left to right.
            for (int x = 1; x < raw.length; x++)
                raw[x] ^= xor ^ raw[x - 1];
            return new String(raw, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
