/*
 * Captures ArrayList<HashMap<String, Object>> so Gson can deserialize a JSON array of objects.
 */
package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class FirstActivity$3$14 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
