/*
 * Handles the result of a music link request: on success it parses the JSON reply, queues a file
 * download with the Aria library into a folder named after the app, and shows a Snackbar with an
 * action; on failure it only closes the shared loading dialog. The int type2 picks the branch, and
 * it must match the source task, which is cast to MusicKgLoadCallback for 0 and to
 * MusicQqListCallback otherwise, so a mismatch throws ClassCastException outside the try. Both
 * branches read params to name the file and use the source's activity for context, resources and
 * view binding. Keys, paths and messages come from the two decoders.
 */
package com.app.video;

import storage.FileUtils;
import com.google.android.material.snackbar.Snackbar;
import utils.CacheUtils;
import com.app.bbrjk.databinding.ActivityMusicKgBinding;
import com.app.bbrjk.databinding.ActivityMusicQqBinding;
import com.app.utils.TaskBase;
import com.arialyy.aria.core.Aria;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

public final class MusicDownloadCallback extends TaskBase {
    /**
     * Request fields for the chosen song; two of its values, passed through fileNamePart, form the
     * saved file's name.
     */
    public final HashMap params;
    public final TaskBase source;
    public final int type2;

    public MusicDownloadCallback(TaskBase source, HashMap params, int type2) {
        super(1);
        this.type2 = type2;
        this.source = source;
        this.params = params;
    }

    // Hex-decodes the input, then unscrambles it with a chained XOR
    public static String decodeString(String str) {
        try {
            // Two hex digits make one byte, so an odd trailing character is dropped. Digits must
            // be lowercase, since indexOf returns -1 for anything else and that -1 gives a wrong
            // byte. Example: "a3" gives (10 << 4) | 3 = 163.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 37;
            // Each decoded byte feeds the next: byte i becomes the previous decoded byte XOR raw
            // byte i XOR key, so one bad byte spoils all later ones. An input under two characters
            // leaves no bytes[0], and the index error is caught and an empty string returned.
            byte current = (byte) (bytes[0] ^ 0x38);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Same scheme as decodeString, with other keys
    public static String decodeStringAlt(String str) {
        try {
            // Differs from decodeString only in its two constants, so a string made for one
            // decoder cannot be read with the other.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 49;
            byte current = (byte) (bytes[0] ^ 0x36);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Turns any value into text for a file name, replacing forward and back slashes with
     * underscores so a field cannot add folders; null becomes the text "null".
     */
    private static String fileNamePart(Object value) {
        return String.valueOf(value).replace('/', '_').replace('\\', '_');
    }

    @Override
    public final void onError(Exception exception) {
        // Both cases only dismiss the loading dialog shown before the request; the exception is
        // not reported.
        switch (this.type2) {
            case 0:
                CacheUtils.loadingDialog.dismiss();
                break;
            default:
                CacheUtils.loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.type2) {
            case 0:
                // The success value is taken to be the raw JSON reply string.
                String str = (String) object;
                HashMap params = this.params;
                final MusicKgLoadCallback kgCallback = (MusicKgLoadCallback) this.source;
                final MusicKgActivity activity = kgCallback.activity;
                // Dismissed before parsing so the dialog closes even when the reply is bad.
                CacheUtils.loadingDialog.dismiss();
                try {
                    // If the download key is absent from this map, String.valueOf passes the text
                    // "null" to load.
                    HashMap tasks = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap>() {
                    }.getType());
                    // Aria's permission and path-in-use checks are skipped, and the extend field
                    // tags the task. The path is root, app name, a folder, two fileNamePart values
                    // and a suffix picked from the activity's quality list at its current quality
                    // index.
                    Aria.download(activity.context)
                            .load(String.valueOf(tasks.get(decodeString("553d233f2f190f223b"))))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(decodeString("d153097f6e16"))
                            .setFilePath(FileUtils.getRootPath() + decodeString("17") + activity.getString(R.string.app_name) + decodeString("17e353097f6e169b") + fileNamePart(params.get(decodeString("4c38383d2c"))) + decodeString("182828") + fileNamePart(params.get(decodeString("4b3f222c2732"))) + decodeString("16") + MusicKgActivity.getQualities(activity)[MusicKgActivity.getQualityIndex(activity)])
                                .create();
                    // Duration 0 is Snackbar.LENGTH_LONG; anchoring to the bottom view keeps the
                    // bar above it, and the action's dispatcher is handed this callback.
                    Snackbar messageBar = Snackbar.make(((ActivityMusicKgBinding) activity.binding).getRoot(), decodeString("dd77207174297b4a0f60481d7179164670257d483a5a6c2c"), 0);
                    messageBar.setAnchorView(((ActivityMusicKgBinding) activity.binding).bottom);
                    messageBar.setAction(decodeString("dd49214d7e1b"), new ViewClickDispatcher(8, this));
                    messageBar.show();
                } catch (JsonSyntaxException | NullPointerException e) {
                    // Only JSON and null errors are caught; they are printed and no Snackbar is
                    // shown.
                    e.printStackTrace();
                }
                break;
            default:
                String str1 = (String) object;
                HashMap params1 = this.params;
                final MusicQqListCallback listCallback = (MusicQqListCallback) this.source;
                final MusicQqActivity activity1 = listCallback.activity;
                CacheUtils.loadingDialog.dismiss();
                try {
                    HashMap tasks = GsonFactory.getSingletonGson().fromJson(str1, new TypeToken<HashMap>() {
                    }.getType());
                    // The nested object under the decoded key is written back to JSON and parsed
                    // again so it can be read as its own HashMap, from which the download URL is
                    // taken.
                    HashMap url = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(tasks.get(decodeStringAlt("52342424"))), new TypeToken<HashMap>() {
                    }.getType());
                    // Same Aria setup as case 0, but the file name ends in a fixed suffix instead
                    // of a quality label.
                    Aria.download(activity1.context)
                            .load(String.valueOf(url.get(decodeStringAlt("5b29372b3b0d1b362f"))))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(decodeStringAlt("df471d6b7a02"))
                            .setFilePath(FileUtils.getRootPath() + decodeStringAlt("19") + activity1.getString(R.string.app_name) + decodeStringAlt("19f7471d6b7a028f") + fileNamePart(params1.get(decodeStringAlt("452d3038091a2c2c2938"))) + decodeStringAlt("163c3c") + fileNamePart(params1.get(decodeStringAlt("452d3038091d2b36383326"))) + decodeStringAlt("18722c72"))
                            .create();
                    Snackbar messageBar = Snackbar.make(((ActivityMusicQqBinding) activity1.binding).getRoot(), decodeStringAlt("d3633465603d6f5e1b745c09656d02526431695c2e4e7838"), 0);
                    messageBar.setAnchorView(((ActivityMusicQqBinding) activity1.binding).bottom);
                    messageBar.setAction(decodeStringAlt("d35d35596a0f"), new ViewClickDispatcher(9, this));
                    messageBar.show();
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
