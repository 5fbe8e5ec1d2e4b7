/*
 * Handles sniff results for VideoParseBrowserActivity. On success it closes the shared loading
 * dialog and lists each found address in a dialog with play and copy buttons. On failure it closes
 * the dialog and shows a toast. Unlike VideoParseHelper, it plays nothing by itself and hands the
 * dialog to each button listener. The host must be a VideoParseBrowserActivity, and
 * CacheUtils.showLoading must have run first. The static decrypt does the same pair-to-byte and
 * chained XOR decoding, separate from the callbacks.
 */
package parsetask;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.video.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import model.ParseItem;
import utils.CacheUtils;
import videoparse.SniffCallback;
import com.app.video.VideoParseBrowserActivity;
import com.app.video.ParseDialogClickListener;

public final class ParseTaskHelper implements SniffCallback {
    public final int kind;
    public final Object host;

    public ParseTaskHelper(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Any exception during decoding is printed, and an empty string is returned instead.
     */
    public static String decrypt(String key) {
        try {
            // A key of odd length loses its last character.
            int len = key.length() >> 1;
            char[] keyByte = key.toCharArray();
            byte[] keyBytes = new byte[len];
            // two characters per byte, looked up in the alphabet
            for (int i = 0; i < len; i++) {
                keyBytes[i] = (byte) (("".indexOf(keyByte[2 * i]) << 4) | "".indexOf(keyByte[2 * i + 1]));
            }
            byte t = (byte) 0x46;
            // undo the chained XOR
            byte dec = (byte) (keyBytes[0] ^ 0x21);
            keyBytes[0] = dec;
            // Each step uses the previous decoded byte, so decoding must run in order from the
            // first byte.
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
    public void onSniffed(ArrayList<ParseItem> items) {
        CacheUtils.loadingDialog.dismiss();
        VideoParseBrowserActivity activity = (VideoParseBrowserActivity) host;
        Context context = activity.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(48, 24, 48, 0);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // The dialog is created before the buttons so that each ParseDialogClickListener can hold
        // it, with 0 marking play and 1 marking copy.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(R.string.parse_result).setView(scroll).create();
        // An empty list still shows the dialog, with only its title.
        for (ParseItem item : items) {
            TextView link = new TextView(context);
            link.setText(item.getUrl());
            list.addView(link);
            LinearLayout row = new LinearLayout(context);
            Button playButton = new Button(context);
            playButton.setText(R.string.parse_play);
            playButton.setOnClickListener(new ParseDialogClickListener(this, dialog, item, 0));
            row.addView(playButton);
            Button copyButton = new Button(context);
            copyButton.setText(R.string.parse_copy);
            copyButton.setOnClickListener(new ParseDialogClickListener(this, dialog, item, 1));
            row.addView(copyButton);
            list.addView(row);
        }
        dialog.show();
    }

    @Override
    public void onSniffFailed() {
        CacheUtils.loadingDialog.dismiss();
        // Failure only closes the loading dialog and shows a short toast.
        Toast.makeText(((VideoParseBrowserActivity) host).context, R.string.parse_failed, Toast.LENGTH_SHORT).show();
    }
}
