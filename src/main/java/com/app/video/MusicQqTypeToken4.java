package com.app.video;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicQqTypeToken4 extends TypeToken<HashMap<String, Object>> {
}
