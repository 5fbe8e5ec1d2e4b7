/*
 * Subclass that keeps HashMap<String, Object> at runtime for Gson parsing.
 */
package com.app.home.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HlxAppFragment$2$1 extends TypeToken<HashMap<String, Object>> {
    public HlxAppFragment$2$1() {
    }
}
