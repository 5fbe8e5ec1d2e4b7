/*
 * Subclass that keeps ArrayList<HashMap<String, Object>> at runtime for Gson parsing.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HlxAppFragment$2$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HlxAppFragment$2$2() {
    }
}
