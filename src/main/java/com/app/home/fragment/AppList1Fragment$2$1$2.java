/*
 * Gson TypeToken for ArrayList<HashMap<String, Object>>, so that a JSON array deserializes into a
 * list of maps.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class AppList1Fragment$2$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public AppList1Fragment$2$1$2() {}
}
