/*
 * Gson type token for reading a JSON array into a list of string-keyed maps.
 */
package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicWyyActivity$2$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
