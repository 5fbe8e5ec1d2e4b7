/*
 * Callback for the first page of a folder listing. On success it ends the refresh, parses the JSON
 * reply into the activity's map, and extracts the list under one key. It then appends that list to
 * the activity's listmap and installs a fresh AppListAdapter over it. On failure it only ends the
 * refresh as unsuccessful. The static decode turns an encoded string into text, and
 * FolderShareLoader reuses it.
 */
package com.app.video;

import com.app.bbrjk.adapter.AppListAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityLanzouFolderBinding;
import com.app.utils.TaskBase;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

public final class FolderDetailLoader extends TaskBase {
    public final FolderLoader loader;

    public FolderDetailLoader(FolderLoader folderLoader) {
        super(1);
        this.loader = folderLoader;
    }

    @Override
    public final void onSuccess(Object obj) {
        LanzouFolderActivity activity = this.loader.activity;
        ((ActivityLanzouFolderBinding) activity.binding).srl.finishRefresh(true);
        // The refresh was already reported as successful above, so the spinner stops even if the
        // parsing below throws.
        try {
            LanzouFolderActivity.setMap(activity, GsonFactory.getSingletonGson().fromJson((String) obj, new LanzouFolderActivity$3$1$1().getType()));
            // The extracted value is serialised back to JSON and parsed again with the list
            // TypeToken, so the items get the list-of-maps type rather than the generic structures
            // Gson builds for an Object value.
            LanzouFolderActivity.setList(activity, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(LanzouFolderActivity.getMap(activity).get(decode(""))), new LanzouFolderActivity$3$1$2().getType()));
            LanzouFolderActivity.getListmap(activity).addAll(LanzouFolderActivity.getList(activity));
        } catch (Exception e) {
            // A parse failure is only logged; the adapter below is still built from whatever
            // listmap already holds.
            e.printStackTrace();
        }
        // A new adapter is set on every successful load and wraps the same listmap that
        // FolderShareLoader later appends to.
        BaseAdapter<HashMap<String, Object>> adapter = new AppListAdapter(LanzouFolderActivity.getListmap(activity));
        // CallbackDispatcher is created with kind 4 and this loader, so item taps are routed
        // through it.
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(4, this));
        ((ActivityLanzouFolderBinding) activity.binding).rv.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((ActivityLanzouFolderBinding) this.loader.activity.binding).srl.finishRefresh(false);
    }

    /**
     * Reads the input two characters per byte, with each character's position in an alphabet
     * string supplying four bits. It then undoes a chained XOR in which each byte is combined with
     * the previously decoded one. A trailing odd character is ignored because length is halved,
     * and any exception is logged and turned into an empty string.
     */
    public static String decode(String str) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int first = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[(i * 2) + 1]);
                bytes[i] = (byte) (first | low);
            }
            byte key = 0;
            byte s = (byte) (bytes[0] ^ 0);
            bytes[0] = s;
            for (int j = 1; j < length; j++) {
                s = (byte) (bytes[j] ^ key ^ s);
                bytes[j] = s;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
