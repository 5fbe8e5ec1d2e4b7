/*
 * Handles the two stages of loading an app's detail page, with the stage fixed by kind at
 * construction. With kind 0, onSuccess takes the fetched page text and builds a follow-up URL from
 * an intent extra plus a fragment cut out of that page. It then enqueues a request whose callback
 * is a DispatchCallback wrapping this object. With any other kind, onSuccess takes page text,
 * fills the activity's info text and loads its header image with Glide. The static helpers turn
 * hex strings into the markers, keys and header names these steps use.
 */
package com.app.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.ActivityAppDetailsBinding;
import com.app.utils.TaskBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.CacheUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import http.HttpRequest;

public final class DetailsCallback extends TaskBase {
    /**
     * Selects the branch in onSuccess and onError: 0 for the first-stage response, any other value
     * for the detail-page response.
     */
    public final int kind;
    public final AppDetailsActivity activity;

    public DetailsCallback(AppDetailsActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    private final void ignoreError(Exception e) {
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXor(String str) {
        // Each pair of lowercase hex digits becomes one byte, and an odd trailing character is
        // ignored because length rounds down. The first byte is XORed with 16, and each later byte
        // with the previous decoded byte and with 33, so decoding runs strictly left to right. For
        // example, "0000" gives bytes 0 and 0, then 0^16 = 16, then (16^0)^33 = 49. An empty input
        // makes bArr[0] throw, and the catch turns that into an empty result.
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
            }
            byte b = 33;
            byte b2 = (byte) (bArr[0] ^ 16);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXorAlt(String str) {
        // Uses the same chaining as decodeHexXor but with 40 for the first byte and 107 for each
        // later one, so the same input decodes differently in the two methods.
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
            }
            byte b = 107;
            byte b2 = (byte) (bArr[0] ^ 40);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decodeRegex(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("".indexOf(charArray[i2 + 1]) | ("".indexOf(charArray[i2]) << 4));
            }
            byte b = 0;
            byte b2 = (byte) (bArr[0] ^ 0);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // com.app.utils.TaskBase
    public final void onError(Exception exc) {
        // Only kind 0 dismisses CacheUtils.loadingDialog on failure; for any other kind the error
        // is dropped with no visible change.
        switch (this.kind) {
            case 0:
                CacheUtils.loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }

    @Override // com.app.utils.TaskBase
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // obj is the first-stage response body and must be a String, or the cast throws.
                String str = (String) obj;
                HttpRequest httpRequest = new HttpRequest();
                StringBuilder sb = new StringBuilder();
                AppDetailsActivity activity = this.activity;
                // The base of the next URL comes from a string extra on the activity's intent;
                // when it is missing, StringBuilder appends the text "null".
                String stringExtra = activity.getIntent().getStringExtra(decodeHexXor("65263f"));
                if (stringExtra != null) {
                    // On a match, only the first capture group is kept; with no match the whole
                    // extra is used unchanged.
                    Matcher matcher = Pattern.compile(decodeRegex("365d582e5a595c2e5f2e5a595c2e5f2e5a595c28")).matcher(stringExtra);
                    if (matcher.find()) {
                        stringExtra = matcher.group(1);
                    }
                }
                sb.append(stringExtra);
                Context context = activity.context;
                Context context2 = activity.context;
                // The inner transform's result feeds the outer one, so the two cuts apply
                // in this order.
                sb.append(CacheUtils.substringBetween(CacheUtils.substringBetween(str, decodeHexXor("2c792c3e77682c783e6230213d24262468"), decodeHexXor("2c326a2c3e69")), decodeHexXor("2c7c60693b36227a3e"), decodeHexXor("32")));
                // The URL is the intent-derived base followed directly by the fragment cut from
                // the response, with no separator added here.
                httpRequest.url = sb.toString();
                httpRequest.addHeader(decodeHexXor("450737367e4d07232a3b"), WebSettings.getDefaultUserAgent(activity));
                // The follow-up request runs asynchronously, and its result goes to a
                // DispatchCallback built with code 2 and this object.
                httpRequest.build().enqueue(new DispatchCallback(2, this));
                return;
            default:
                String str2 = (String) obj;
                AppDetailsActivity appDetailsActivity = this.activity;
                ViewGroup root = ((ActivityAppDetailsBinding) appDetailsActivity.binding).getRoot();
                AutoTransition autoTransition = new AutoTransition();
                // The delayed transition animates the layout changes made by the text and image
                // updates below.
                TransitionManager.beginDelayedTransition(root, autoTransition);
                try {
                    // Only a page containing the opening marker gets a text section; otherwise the
                    // fallback image is loaded and info keeps its previous text.
                    if (str2.contains(decodeHexXorAlt("143366743d286466796b2574287a6b7f6a7d3a77"))) {
                        // transform is the section between the opening and closing markers. The
                        // first URL in it is removed, the rest is trimmed and cut again, then
                        // rendered as HTML with flag 63, HtmlCompat.FROM_HTML_MODE_COMPACT.
                        String transform = CacheUtils.substringBetween(str2, decodeHexXorAlt("143366743d286466796b2574287a6b7f6a7d3a77"), decodeHexXorAlt("143366743d286466796b2574287a6b7966703d77"));
                        ((ActivityAppDetailsBinding) appDetailsActivity.binding).info.setText(HtmlCompat.fromHtml(CacheUtils.substringBetween(transform.replace(com.bumptech.glide.UrlExtractor.firstUrl(transform), "").trim(), decodeHexXorAlt("54"), ""), 63));
                        // If the section's first URL contains a marker, that URL, cut before a
                        // delimiter, is the image source; otherwise the fallback is used.
                        if (com.bumptech.glide.UrlExtractor.firstUrl(transform).contains(decodeHexXorAlt("40776b6f"))) {
                            RequestManager requestManager = Glide.with(appDetailsActivity);
                            requestManager.load(CacheUtils.substringBetween(com.bumptech.glide.UrlExtractor.firstUrl(transform), "", decodeHexXorAlt("14"))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade()).into(((ActivityAppDetailsBinding) appDetailsActivity.binding).infoImage);
                            return;
                        }
                        RequestManager requestManager2 = Glide.with(appDetailsActivity);
                        // The fallback is read from FirstActivity.lanzou at the index given by an
                        // int intent extra, defaulting to 0, under a fixed key.
                        Object model = FirstActivity.lanzou.get(appDetailsActivity.getIntent().getIntExtra(decodeHexXorAlt("5874777176766d6a"), 0)).get(decodeHexXorAlt("cc345b07375d03154e"));
                        requestManager2.as(Drawable.class).load(model).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade()).into(((ActivityAppDetailsBinding) appDetailsActivity.binding).infoImage);
                        return;
                    }
                    RequestManager requestManager3 = Glide.with(appDetailsActivity);
                    Object model2 = FirstActivity.lanzou.get(appDetailsActivity.getIntent().getIntExtra(decodeHexXorAlt("5874777176766d6a"), 0)).get(decodeHexXorAlt("cc345b07375d03154e"));
                    requestManager3.as(Drawable.class).load(model2).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade()).into(((ActivityAppDetailsBinding) appDetailsActivity.binding).infoImage);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
