/*
 * Pulls the first http or https address out of free text with a regular expression.
 */
package com.bumptech.glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlExtractor {

    /**
     * An address runs until whitespace, a quote or an angle bracket.
     */
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    /** The first web address in the text, or "" when it has none. */
    public static String firstUrl(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
