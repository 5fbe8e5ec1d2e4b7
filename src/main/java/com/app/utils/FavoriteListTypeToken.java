/*
 * Gson type token for reading a JSON array of string-keyed maps.
 */
package com.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class FavoriteListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
