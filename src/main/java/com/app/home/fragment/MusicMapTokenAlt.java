/*
 * A second token for HashMap<String, Object>, used for Gson single-object deserialization.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicMapTokenAlt extends TypeToken<HashMap<String, Object>> {
    public MusicMapTokenAlt() {}
}
