/*
 * Captures HashMap<String,Object> as a Gson type so a JSON object deserializes into a map.
 */
package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LanzouFolderActivity$4$1$1 extends TypeToken<HashMap<String,Object>> {
    public LanzouFolderActivity$4$1$1() {
    }
}
