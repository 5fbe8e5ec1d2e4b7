/*
 * Captures the type ArrayList<HashMap<String, Object>> for Gson deserialization of list arguments.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class InformListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public InformListToken() {}
}
