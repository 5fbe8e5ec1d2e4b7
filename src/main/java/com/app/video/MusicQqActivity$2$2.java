package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token for a list of string-keyed maps, so parsing yields that list type.
 */
class MusicQqActivity$2$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
