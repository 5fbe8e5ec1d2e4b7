package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicQqTypeToken3 extends TypeToken<HashMap<String, Object>> {
}
