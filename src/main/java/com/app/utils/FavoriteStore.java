/*
 * Keeps favorite entries, each a string-keyed map, in a JSON file in the app's files directory.
 * The constructor reads that file once with Gson into the in-memory list. Later calls work only on
 * that list, and removeFavorite writes the whole list back through saveFavorites. Entries are
 * matched by the string stored under one decoded key, and getInstance hands out one shared store.
 */
package com.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 本地收藏存储
 */
public final class FavoriteStore {

    private static final String FILE_NAME = decodeString("4840517e685646484c4a4c40470c15484d50");

    public static FavoriteStore instance;
    public final Context appContext;
    public final Gson gson;
    public final ArrayList favorites;

    public FavoriteStore(Context context) {
        // Keeping the application context means the static instance holds no reference to a
        // passed-in Activity.
        this.appContext = context.getApplicationContext();
        gson = new Gson();

        File file = new File(appContext.getFilesDir(), FILE_NAME);
        ArrayList loaded;
        if (!file.exists()) {
            loaded = new ArrayList();
        } else {
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), decodeString("7c50433a44"))) {
                ArrayList parsed = gson.fromJson(reader, new FavoriteListTypeToken().getType());
                // Gson yields null for empty input, so an empty file also starts with an empty
                // list.
                loaded = parsed == null ? new ArrayList() : parsed;
            } catch (IOException exception) {
                exception.printStackTrace();
                loaded = new ArrayList();
            }
        }

        favorites = loaded;
    }

    /**
     * Synchronized so that racing first calls build only one store; the context passed on any
     * later call is ignored.
     */
    public static synchronized FavoriteStore getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteStore(context);
        }
        return instance;
    }

    /**
     * Scans until the first item whose value under the key equals value; TextUtils.equals counts
     * two nulls as equal, so a null value matches an item that lacks the key.
     */
    public final boolean containsFavorite(String value) {
        Iterator iterator = favorites.iterator();

        HashMap item;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            item = (HashMap) iterator.next();
        } while (!TextUtils.equals((String) item.get(decodeString("5c564f")), value));

        return true;
    }

    public final boolean removeFavorite(String value) {
        // Only the first match is removed, and the list changes even if the following save fails;
        // with no match nothing is written and false is returned.
        for (int i = 0, length = favorites.size(); i < length; ++i) {
            HashMap item = (HashMap) favorites.get(i);
            if (TextUtils.equals((String) item.get(decodeString("5c564f")), value)) {
                favorites.remove(i);
                return saveFavorites();
            }
        }
        return false;
    }

    /**
     * Overwrites the file with the full list on every call; an IOException returns false and
     * leaves the list as it is.
     */
    public final boolean saveFavorites() {
        File file = new File(appContext.getFilesDir(), FILE_NAME);
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), decodeString("7c50433a44"))) {
            gson.toJson(favorites, writer);
            return true;
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    // 十六进制串转字节后逐字节链式异或还原
    public static String decodeString(String data) {
        try {
            byte[] byteArrayResult = new byte[data.length() / 2];
            char[] hexChars = data.toCharArray();
            for (int i = 0; i < byteArrayResult.length; i++) {
                byteArrayResult[i] = (byte)(("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
            }
            // Each byte is XORed with the byte before it after that one is decoded, so order
            // matters: for input "0a0b" the bytes 0x0a and 0x0b become 0x23 (0x0a^41) and 0x79
            // (0x0b^0x23^81).
            byteArrayResult[0] = (byte) (byteArrayResult[0] ^ 41);
            for (int i = 1; i < byteArrayResult.length; i++) {
                byteArrayResult[i] = (byte) (byteArrayResult[i] ^ byteArrayResult[i - 1] ^ 81);
            }
            return new String(byteArrayResult, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
