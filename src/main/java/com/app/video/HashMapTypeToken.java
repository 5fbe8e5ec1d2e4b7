package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures HashMap<String, Object> as a runtime Type for Gson deserialization.
 */
class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {}
