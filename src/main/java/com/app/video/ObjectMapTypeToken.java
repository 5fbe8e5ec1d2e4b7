/*
 * Gson type token for HashMap<String, Object>, so JSON objects can be read into that exact generic
 * map type.
 */
package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ObjectMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
