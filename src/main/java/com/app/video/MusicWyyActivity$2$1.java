/*
 * Gson type token for reading a JSON object into a HashMap<String, Object>.
 */
package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicWyyActivity$2$1 extends TypeToken<HashMap<String, Object>> {
}
