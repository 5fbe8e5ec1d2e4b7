/*
 * Screen that lets the user pick a query source from FirstActivity.qbcx, appends the entered text
 * to that source's URL, sends a GET, and shows the response as one "key: value" line per entry,
 * which the user can then copy. The dropdown sets position, which indexes qbcx when the query is
 * sent. showResult stores the shown text in result for onCopyClick. Labels, errors and map keys
 * all come from stringDecrypt.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityQqBindingBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;
import java.util.Map;

import utils.CacheUtils;

public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {

    /**
     * Matches the first name preset in initActivity and changes only when the user picks an item.
     * qbcx must not shrink in between.
     */
    private int position = 0;

    /**
     * Stays empty until a response is shown, so copying before that copies empty text.
     */
    private String result = "";

    /**
     * Turns each pair of characters into one byte, with the first character's alphabet position as
     * the high nibble and the second's as the low nibble; an odd trailing character is ignored.
     * The first byte is XORed with 0x21, and each later byte with the previous decoded byte and t.
     * Any exception is printed and yields an empty string.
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
            // For p = 52 (0x34), t = 0x34 ^ 0x46 = 0x72.
            byte t = (byte) (p ^ 0x46);
            // undo the chained XOR
            byte dec = (byte) (keyBytes[0] ^ 0x21);
            keyBytes[0] = dec;
            // Each output depends on the previous decoded byte, so decoding must go in order from
            // index 0.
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
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.ctl.setTitle(stringDecrypt("", 52));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        // One name per qbcx entry. String.valueOf turns a missing value into the text "null"
        // instead of failing.
        String[] names = new String[FirstActivity.qbcx.size()];
        for (int i = 0; i < FirstActivity.qbcx.size(); i++) {
            names[i] = String.valueOf(FirstActivity.qbcx.get(i).get(stringDecrypt("", 52)));
        }
        binding.textview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        if (names.length > 0) {
            // Passing false presets the text without filtering the dropdown.
            binding.textview.setText(names[0], false);
        }
        binding.textview.setOnItemClickListener((parent, view, i, id) -> position = i);
        binding.fab.setOnClickListener(this::onQueryClick);
        binding.copy.setOnClickListener(this::onCopyClick);
    }

    private void onQueryClick(View view) {
        String text = String.valueOf(binding.textInputEditText1.getText());
        // Blocks empty input and an empty qbcx; the latter also makes sure qbcx.get(position)
        // below has an element to read.
        if (TextUtils.isEmpty(text) || FirstActivity.qbcx.isEmpty()) {
            binding.textInputLayout1.setErrorEnabled(true);
            binding.textInputLayout1.setError(stringDecrypt("", 52));
            return;
        }
        binding.textInputLayout1.setErrorEnabled(false);
        CacheUtils.showLoading(context);
        // The URL is the selected entry's value with the raw text appended, unencoded. The loading
        // dialog is dismissed on both success and failure.
        CommonHelpers.getRequest(String.valueOf(FirstActivity.qbcx.get(position).get(stringDecrypt("", 52))) + text, null, null).enqueue(new TaskBase(1) {
            @Override
            public void onSuccess(Object object) {
                CacheUtils.loadingDialog.dismiss();
                // Assumes the success value is the response body as a String.
                showResult((String) object);
            }

            @Override
            public void onFailure(Exception e) {
                CacheUtils.loadingDialog.dismiss();
                Toast.makeText(context, stringDecrypt("", 52), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showResult(String body) {
        // Clears the earlier result so only one TextView is ever shown.
        binding.linear.removeAllViews();
        StringBuilder builder = new StringBuilder();
        try {
            // Gson reads JSON numbers as Double when the value type is Object, so {"a":1} shows as
            // "a: 1.0". An empty body makes fromJson return null, and the resulting
            // NullPointerException falls back to showing the raw body, as malformed JSON does.
            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            builder.append(body);
        }
        // trim drops the final newline added after the last entry.
        result = builder.toString().trim();
        TextView textView = new TextView(context);
        textView.setText(result);
        binding.linear.addView(textView);
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever showResult last stored in result.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 52), result));
        Toast.makeText(context, stringDecrypt("", 52), Toast.LENGTH_SHORT).show();
    }
}
