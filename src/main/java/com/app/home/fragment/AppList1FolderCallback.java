/*
 * Fetches the script of a folder page, copies the list request's parameters from it into fields of
 * the fragment, and sends that request. scriptValue pulls a value out of loosely written script
 * text, either a literal or a variable resolved from its assignment. The fragment fields are
 * shared state: they are filled first and then read back as the request's parameters. Every
 * failure in kind 1, whether a thrown step or onFailure, ends in the same place, an AppListUiTask
 * posted to the UI thread with a new AppListRefreshCallback.
 */
package com.app.home.fragment;

import android.webkit.WebSettings;

import com.app.utils.TaskBase;

import http.HttpRequest;
import utils.CacheUtils;

/**
 * kind 1 handles the folder page of an AppList1Fragment (target): it reads the list request's
 * parameters from the page script into the fragment and sends the list request, whose result goes
 * to AppListRefreshCallback. Other kinds only close the loading dialog.
 */
public final class AppList1FolderCallback extends TaskBase {
    /**
     * kind selects the branch in both onFailure and onSuccess. Only kind 1 does more than dismiss
     * the shared loading dialog.
     */
    public final int kind;
    /**
     * For kind 1 the target is cast to AppList1Fragment, so it must be one.
     */
    public final Object target;

    public AppList1FolderCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The value written after {@code 'name':} in the script. A bare word is taken as a variable and
     * resolved from its {@code name = value} assignment in the same script.
     */
    public static String scriptValue(String script, String name) {
        // The single-quoted key is tried before the double-quoted one. When neither appears, the
        // result is an empty string and no further search is made.
        int start = script.indexOf("'" + name + "'");
        if (start < 0) {
            start = script.indexOf("\"" + name + "\"");
        }
        if (start < 0) {
            return "";
        }
        // The value begins after the first colon that follows the key. It ends at the next comma,
        // closing brace or newline, or at the end of the script.
        start = script.indexOf(':', start) + 1;
        int end = start;
        while (end < script.length() && script.charAt(end) != ',' && script.charAt(end) != '}' && script.charAt(end) != '\n') {
            end++;
        }
        String value = script.substring(start, end).trim();
        // Quotes are removed by dropping the first and last characters. Example: "{'a': 'x', 'b':
        // 1}" with name a gives the raw text 'x', which becomes x.
        if (value.startsWith("'") || value.startsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        // A value that starts like an identifier is treated as a variable and looked up at its
        // first "name =" or "name=" occurrence. Example: "{'p': pg}" with "pg = '3';" elsewhere
        // gives the text between = and ; as '3', which becomes 3.
        if (!value.isEmpty() && Character.isJavaIdentifierStart(value.charAt(0))) {
            int assign = script.indexOf(value + " =");
            if (assign < 0) {
                assign = script.indexOf(value + "=");
            }
            if (assign >= 0) {
                int from = script.indexOf('=', assign) + 1;
                // With no semicolon after the assignment, the rest of the script is taken as the
                // value.
                int to = script.indexOf(';', from);
                String assigned = script.substring(from, to < 0 ? script.length() : to).trim();
                if (assigned.startsWith("'") || assigned.startsWith("\"")) {
                    return assigned.substring(1, assigned.length() - 1);
                }
                return assigned;
            }
        }
        // An identifier with no assignment in the script is returned as it stands.
        return value;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 1:
                ((AppList1Fragment) target).context.runOnUiThread(new AppListUiTask(new AppListRefreshCallback(this), 0));
                break;
            default:
                CacheUtils.loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (kind) {
            case 1: {
                String responseBody = (String) object;
                AppList1Fragment frag = (AppList1Fragment) target;
                try {
                    // requireContext throws IllegalStateException when the fragment is detached.
                    // The catch below sends that case down the same failure path as a parse error.
                    frag.requireContext();
                    String script = CacheUtils.substringBetween(responseBody, PlayOrNextPageCallback.decodeHexXorC("644a42544e445f58171f565c5014580b"), PlayOrNextPageCallback.decodeHexXorC("eb2a53212641"));
                    // Each parameter is stored on the fragment before it is used. A key that is
                    // absent from the script leaves its field empty, and the field is still sent
                    // as a parameter below.
                    frag.category = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("6e4d"));
                    frag.folderId = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("645654"));
                    frag.uid = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("774554"));
                    frag.page = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("724e"));
                    frag.response = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("704e4c"));
                    frag.token = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("76"));
                    frag.key = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("69"));
                    frag.uploader = scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("775c"));
                    HttpRequest request = new HttpRequest();
                    // The URL is built from a fixed prefix, the part of the fragment's current URL
                    // (the entry at strposition in its URL list) between two markers, a fixed
                    // separator, and a path cut from the script.
                    request.url = PlayOrNextPageCallback.decodeHexXorC("6a45595d") + CacheUtils.substringBetween((String) AppList1Fragment.getUrls(frag).get(AppList1Fragment.getStrposition(frag)), PlayOrNextPageCallback.decodeHexXorC("6a45595d"), PlayOrNextPageCallback.decodeHexXorC("2c14555b1b")) + PlayOrNextPageCallback.decodeHexXorC("2c14555b") + CacheUtils.substringBetween(script, PlayOrNextPageCallback.decodeHexXorC("775e471543435e"), PlayOrNextPageCallback.decodeHexXorC("25"));
                    // The request carries the device's default WebView user agent, read through
                    // the fragment's context.
                    request.addHeader(PlayOrNextPageCallback.decodeHexXorC("577f4f4e06357f5b5243"), WebSettings.getDefaultUserAgent(frag.context));
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("6e4d"), frag.category);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("645654"), frag.folderId);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("774554"), frag.uid);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("724e"), frag.page);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("704e4c"), frag.response);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("76"), frag.token);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("69"), frag.key);
                    request.addParam(PlayOrNextPageCallback.decodeHexXorC("775c"), frag.uploader);
                    // AppListRefreshCallback gets this object so it can reach kind and target when
                    // the response arrives.
                    request.build().enqueue(new AppListRefreshCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing or building the request goes to the UI-thread
                    // failure path instead of leaving the request unsent with no feedback.
                    frag.context.runOnUiThread(new AppListUiTask(new AppListRefreshCallback(this), 0));
                }
                break;
            }
            default:
                // Kinds other than 1 only close the loading dialog, on either success or failure.
                CacheUtils.loadingDialog.dismiss();
                break;
        }
    }
}
