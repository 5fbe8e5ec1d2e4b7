/*
 * Gson type token for reading one JSON object as a string-keyed map.
 */
package com.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class UtilsMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
