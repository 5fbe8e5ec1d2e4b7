/*
 * Gson TypeToken capturing ArrayList<HashMap<String, Object>> for generic JSON parsing.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StickerListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public StickerListToken() {
    }
}
