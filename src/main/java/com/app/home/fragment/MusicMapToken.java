/*
 * Captures HashMap<String, Object> so Gson can deserialize one JSON object into a map.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicMapToken extends TypeToken<HashMap<String, Object>> {
    public MusicMapToken() {}
}
