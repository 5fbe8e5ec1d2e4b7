/*
 * Turns a lyrics JSON response into timed lyric text and loads it into the lyric view, as two
 * steps of one Runnable chosen by type. Type 0 parses the JSON with Gson off the main thread and
 * builds one line per entry from a formatted time and the entry's text. It then schedules a type-1
 * instance on the activity's UI thread, carrying the built StringBuilder. Type 1 hands that text
 * to the LrcView.
 */
package com.app.music.activity;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import me.wcy.lrcview.LrcView;

import util.MusicUtils;

public final class LyricsParseTask implements Runnable {
    // 0: build the lyric text in the background, otherwise: hand it to the lyric view
    public final int type;
    public final UrlLoadCallback callback;
    /**
     * Holds a JSON String for type 0 and a StringBuilder for type 1; the casts in run depend on
     * this pairing.
     */
    public final Object data;

    public LyricsParseTask(UrlLoadCallback callback, Object obj, int i) {
        this.type = i;
        this.callback = callback;
        this.data = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        StringBuilder sb;
        if (i != 0) {
            sb = (StringBuilder) this.data;
            try {
                // A null anywhere along the activity, fragment and view chain is caught below, so
                // the lyrics are dropped instead of crashing the UI thread.
                LrcView lrcView = ((MusicControllerCallback) callback.owner).activity.lrcFragment.lrcView;
                String lrcText = String.valueOf(sb);
                Runnable loadTask = () -> lrcView.loadLrc(lrcText);
                // Load right away on the main thread, otherwise queue it on the view
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loadTask.run();
                } else {
                    lrcView.post(loadTask);
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        } else {
            Object obj = this.data;
            UrlLoadCallback urlLoadCallback = this.callback;
            try {
                // The top-level object is read as a generic map. The nested object under a decoded
                // key is then serialised back to JSON and parsed again, which turns Gson's untyped
                // nested value into a HashMap.
                HashMap map = (HashMap) GsonFactory.getSingletonGson().fromJson((String) obj, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap map2 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(UrlLoadCallback.decodeLyricText("3f425252"))), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                StringBuilder stringBuilder = new StringBuilder();
                // When the field's string form equals a decoded sentinel, the loop is skipped but
                // the empty builder is still sent on, so the view receives empty text.
                if (!String.valueOf(map2.get(UrlLoadCallback.decodeLyricText("37595648425d40"))).equals(UrlLoadCallback.decodeLyricText("355c5e47"))) {
                    ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(map2.get(UrlLoadCallback.decodeLyricText("37595648425d40"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    if (!list.isEmpty()) {
                        // The cast to long truncates rather than rounds, so a time of 1.2345 gives
                        // 1234.5 and then 1234 ms before formatting.
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            // Each entry adds, in order, a decoded prefix, the formatted time, a
                            // decoded separator, the entry's text and a decoded suffix.
                            stringBuilder.append(UrlLoadCallback.decodeLyricText("00"));
                            // Gson reads untyped numbers as Double, so 12.7 s becomes 12700 ms.
                            stringBuilder.append(MusicUtils.formatTime(Long.parseLong(String.valueOf((long) (Double.parseDouble(String.valueOf(((HashMap) list.get(i2)).get(UrlLoadCallback.decodeLyricText("2f5a434f")))) * 1000)))));
                            stringBuilder.append(UrlLoadCallback.decodeLyricText("7559472a"));
                            stringBuilder.append(((HashMap) list.get(i2)).get(UrlLoadCallback.decodeLyricText("3742404c6e724c5c4d")));
                            stringBuilder.append(UrlLoadCallback.decodeLyricText("51"));
                        }
                    }
                }
                ((MusicControllerCallback) urlLoadCallback.owner).activity.runOnUiThread(new LyricsParseTask(urlLoadCallback, stringBuilder, 1));
            } catch (JsonSyntaxException | NullPointerException ex) {
                // A malformed response or a missing key ends the task here, and no type-1 task is
                // scheduled, so nothing reaches the lyric view.
                ex.printStackTrace();
            }
        }
    }
}
