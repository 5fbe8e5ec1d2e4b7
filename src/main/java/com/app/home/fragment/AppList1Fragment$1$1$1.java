/*
 * Captures HashMap<String, Object> as a Gson TypeToken, so that JSON objects deserialize into
 * string-keyed maps.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class AppList1Fragment$1$1$1 extends TypeToken<HashMap<String, Object>> {
    public AppList1Fragment$1$1$1() {}
}
