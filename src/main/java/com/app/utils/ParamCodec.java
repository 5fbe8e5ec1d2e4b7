package com.app.utils;

import android.net.Uri;

public final class ParamCodec {

    public static String encode(String value) {
        return Uri.encode(value);
    }
}
