package com.bumptech.glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class u16f1u16f1u16f1u16f1u16f5 {

    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    /** The first web address in the text, or "" when it has none. */
    public static String ᛱᛱᛱᛲᲀ(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
