/*
 * Runs once the page has loaded. It cuts a section from the loaded text and builds an HTTP request
 * to an address derived from the activity's URL. The request carries headers that include the
 * device's default WebView user agent and the activity's URL. It has two parameters, one cut from
 * that section and the search box text, and is enqueued with a SearchListCallback that shows the
 * results. Exceptions while building are printed and the search is dropped, and load failures are
 * ignored.
 */
package com.app.video;

import android.webkit.WebSettings;

import com.app.bbrjk.databinding.ActivitySearchAppBinding;
import com.app.utils.TaskBase;

import java.nio.charset.StandardCharsets;

import http.HttpRequest;
import utils.CacheUtils;

public final class SearchRequestCallback extends TaskBase {
    /**
     * Passed through SearchListCallback into AppItemClickHandler, which sends it with every screen
     * it opens.
     */
    public final int index;

    public final SearchAppActivity activity;

    public SearchRequestCallback(SearchAppActivity activity, int index) {
        super(1);
        this.activity = activity;
        this.index = index;
    }

    /**
     * Builds and sends the search request from values taken out of the loaded page.
     */
    @Override
    public final void onSuccess(Object url) {
        var result = (String) url;
        try {
            // Only a section of the loaded text is kept here; the parameter value is cut from
            // inside this section in a second step.
            final String user = CacheUtils.substringBetween(result, decodeString("3f4b43554f455e59160b747747445f04590a"), decodeString("bc194d010449"));
            final HttpRequest builder = new HttpRequest();
            // Rebuilds the part of the activity's URL between the two markers, with the markers
            // kept, then appends a fixed suffix.
            builder.url = decodeString("3144585c") + CacheUtils.substringBetween(SearchAppActivity.getUrl(activity), decodeString("3144585c"), decodeString("7715545a1a")) + decodeString("7715545a1a044e5c4b49531f0405064040");
            builder.addHeader(decodeString("0c7e4e4f07347e5a5342"), WebSettings.getDefaultUserAgent(activity.context));
            builder.addHeader(decodeString("0b6f5b5b4f4f4f"), SearchAppActivity.getUrl(activity));
            builder.addHeader(decodeString("187a585e4d5c013073555453555f51"), decodeString("3e454b4104541c595b52554d4911541a48065402515f48"));
            builder.addHeader(decodeString("1a745942495342012175514d"), decodeString("384958445d525a4d455e59190f0d025858021351454718005f4651535554535959"));
            builder.addParam(decodeString("2a425651"), CacheUtils.substringBetween(user, decodeString("7e0c425651114545"), decodeString("7e53")));
            // Read when this callback runs, not when the search started, so any text edited in
            // between is what gets sent.
            builder.addParam(decodeString("2e4b"), String.valueOf(((ActivitySearchAppBinding) activity.binding).searchText.getText()));
            // The new callback keeps a reference to this object, which is how the activity and
            // index travel on to result display and click handling.
            builder.build().enqueue(new SearchListCallback(this));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        // Ignored;
    }

    /**
     * Same chained XOR scheme as SearchListCallback.decodeString but with other constants, so
     * literals in this class decode correctly only through this method.
     */
    public static String decodeString(final String encodedString) {
        try {
            final int length = encodedString.length() / 2;
            final char[] encodedChars = encodedString.toCharArray();
            final byte[] decodedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                decodedBytes[i] = (byte) (("0123456789abcdef".indexOf(encodedChars[i * 2]) << 4) | "0123456789abcdef".indexOf(encodedChars[(i * 2) + 1]));
            }

            final byte key = (byte) 88;
            byte result = decodedBytes[0];
            result ^= (byte) 0x59;
            decodedBytes[0] = result;

            for (int i = 1; i < length; i++) {
                result ^= decodedBytes[i];
                result ^= key;
                decodedBytes[i] = result;
            }

            return new String(decodedBytes, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
