/*
 * Turns a fetched folder page into state on LanzouFolderActivity and chains the next HTTP request.
 * The id fixed at construction picks the path. With 0, the page is parsed into the activity's
 * type, folder id, user id, page, reply, token, key and up-folder fields, a content card is shown
 * or hidden, folder items are appended to the activity's lists, and a request answered by
 * FolderDetailLoader is enqueued. With any other id, one section of the response gives a URL path,
 * and the fields already stored on the activity are sent again in a request answered by
 * FolderShareLoader. Every marker, name and URL part is a hex string decoded at run time by one of
 * the two XOR decoders.
 */
package com.app.video;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import utils.CacheUtils;
import com.app.bbrjk.databinding.ActivityLanzouFolderBinding;
import com.app.utils.TaskBase;
import http.HttpRequest;

import java.util.HashMap;
import java.util.Objects;

/**
 * A TaskBase callback whose id never changes, so one instance always takes the same branch in both
 * onSuccess and onFailure.
 */
public final class FolderLoader extends TaskBase {
    /**
     * 0 selects the page parse in onSuccess and the refresh end in onFailure; any other value
     * selects the follow-up request and the load-more end.
     */
    public final int id;
    /**
     * Shared state for both branches: it holds the parsed fields, the intent extra, the view
     * binding and the lists items are added to, reached through its static accessors.
     */
    public final LanzouFolderActivity activity;

    public FolderLoader(LanzouFolderActivity lanzouFolderActivity, int i) {
        super(1);
        this.id = i;
        this.activity = lanzouFolderActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.id) {
            case 0:
                // The cast sits outside the try, so a non-String response throws out of onSuccess
                // without reaching onFailure.
                String body = (String) obj;
                LanzouFolderActivity lanzouFolderActivity = this.activity;
                try {
                    // body2 is the section between two markers; most fields are searched only
                    // inside it, while page, token, key and the item list are searched in the
                    // whole body.
                    String body2 = CacheUtils.substringBetween(body, decodeFirstKey("3f60687e646e75723d357c767a3e7221"), decodeFirstKey("b000790b0c6b"));
                    String type = CacheUtils.substringBetween(body2, decodeFirstKey("7e38672c6e"), decodeFirstKey("75"));
                    Context context = lanzouFolderActivity.context;
                    LanzouFolderActivity.setType(lanzouFolderActivity, type);
                    String folderId = CacheUtils.substringBetween(body2, decodeFirstKey("7e327c7e306e"), decodeFirstKey("75"));
                    Context context2 = lanzouFolderActivity.context;
                    LanzouFolderActivity.setFolderId(lanzouFolderActivity, folderId);
                    String userId = CacheUtils.substringBetween(body2, decodeFirstKey("7e216f7e306e6e"), decodeFirstKey("7e78"));
                    Context context3 = lanzouFolderActivity.context;
                    LanzouFolderActivity.setUserId(lanzouFolderActivity, userId);
                    String p = CacheUtils.substringBetween(body2, decodeFirstKey("7e2464336e"), decodeFirstKey("75"));
                    Context context4 = lanzouFolderActivity.context;
                    Context context5 = lanzouFolderActivity.context;
                    // Two-step lookup: the text found in body2 is a name, and the page value is
                    // read from the full body just after that name plus a decoded suffix; token
                    // and key below follow the same pattern.
                    LanzouFolderActivity.setPage(lanzouFolderActivity, CacheUtils.substringBetween(body, p + decodeFirstKey("796e"), decodeFirstKey("62")));
                    String doid = CacheUtils.substringBetween(body2, decodeFirstKey("7e266466246e6e"), decodeFirstKey("7e78"));
                    Context context6 = lanzouFolderActivity.context;
                    LanzouFolderActivity.setReply(lanzouFolderActivity, doid);
                    String t = CacheUtils.substringBetween(body2, decodeFirstKey("7e20206e"), decodeFirstKey("75"));
                    Context context7 = lanzouFolderActivity.context;
                    Context context8 = lanzouFolderActivity.context;
                    LanzouFolderActivity.setToken(lanzouFolderActivity, CacheUtils.substringBetween(body, t + decodeFirstKey("796e6e74"), decodeFirstKey("7e")));
                    String s = CacheUtils.substringBetween(body2, decodeFirstKey("7e3f3f6e"), decodeFirstKey("75"));
                    Context context9 = lanzouFolderActivity.context;
                    Context context10 = lanzouFolderActivity.context;
                    LanzouFolderActivity.setKey(lanzouFolderActivity, CacheUtils.substringBetween(body, s + decodeFirstKey("796e6e74"), decodeFirstKey("7e")));
                    String p2 = CacheUtils.substringBetween(body2, decodeFirstKey("7e2176246e"), decodeFirstKey("75"));
                    Context context11 = lanzouFolderActivity.context;
                    LanzouFolderActivity.setUpFolder(lanzouFolderActivity, p2);
                    // The marker tested here is also the start marker of the extracted text, so
                    // the card becomes visible (0) only when its text can be located, and is
                    // hidden with 8 (gone) otherwise.
                    if (body.contains(decodeFirstKey("652b7e6c25307c7e61733d6c247565642c2c60767e753e6f712b7e6c25307c7e61733d6c247565642c2c60767e75316e616f7160387e6c3b"))) {
                        ViewGroup root = ((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).getRoot();
                        // The delayed transition must begin before the visibility change so that
                        // change is captured and animated over 400 ms.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition().setDuration(400L));
                        ((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).contentCard.setVisibility(0);
                        TextView textView = ((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).content;
                        String str = decodeFirstKey("652b7e6c25307c7e61733d6c247565642c2c60767e753e6f712b7e6c25307c7e61733d6c247565642c2c60767e75316e616f7160387e6c3b");
                        Context context12 = lanzouFolderActivity.context;
                        textView.setText(CacheUtils.substringBetween(body, str, decodeFirstKey("6560387e6c3b")));
                    } else {
                        ((ActivityLanzouFolderBinding) lanzouFolderActivity.binding).contentCard.setVisibility(8);
                    }
                    // A failure while building the item list is only printed. The request below is
                    // still sent, and items added before the failure stay in folder.
                    try {
                        // The text after the first item marker is split on that same marker, so
                        // each element is the text from one marker to the next.
                        if (body.contains(decodeFirstKey("652b7e6c25307c7e61733d6c3c7c692b3e7c696d7a707b7264236f"))) {
                            Context context13 = lanzouFolderActivity.context;
                            String[] items = CacheUtils.substringBetween(body, decodeFirstKey("652b7e6c25307c7e61733d6c3c7c692b3e7c696d7a707b7264236f"), "").split(decodeFirstKey("652b7e6c25307c7e61733d6c3c7c692b3e7c696d7a707b7264236f"));
                            // A split can give an empty array when the text holds only markers;
                            // then nothing is added and listmap is left unchanged.
                            if (items.length != 0) {
                                for (String str3 : items) {
                                    // Each map gets three values cut from its item's text plus a
                                    // fourth entry whose value is the same decoded constant for
                                    // every item.
                                    HashMap map = new HashMap<>();
                                    String firstKey = decodeFirstKey("30797f");
                                    Context context14 = lanzouFolderActivity.context;
                                    map.put(firstKey, CacheUtils.substringBetween(str3, decodeFirstKey("3b70717b7f666e6968792d3c746d37"), decodeFirstKey("70")));
                                    String secondKey = decodeFirstKey("377c7f7b494d7e73");
                                    Context context15 = lanzouFolderActivity.context;
                                    map.put(secondKey, CacheUtils.substringBetween(str3, decodeFirstKey("652b7e6c25307c7e61733d6c377c767a787c7f7b346f"), decodeFirstKey("652b7e6c")));
                                    String thirdKey = decodeFirstKey("307e");
                                    Context context16 = lanzouFolderActivity.context;
                                    map.put(thirdKey, CacheUtils.substringBetween(str3, decodeFirstKey("652e323b696470286c"), decodeFirstKey("7b")));
                                    map.put(decodeFirstKey("2d6e777b"), decodeFirstKey("be16482f114f2e0a493108641e0362102c7e20326e22347a331675"));
                                    LanzouFolderActivity.getFolder(lanzouFolderActivity).add(map);
                                }
                                // The whole folder list is appended to listmap after the loop,
                                // not each map as it is built.
                                LanzouFolderActivity.getListmap(lanzouFolderActivity).addAll(LanzouFolderActivity.getFolder(lanzouFolderActivity));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The request is built only after all fields are stored, because its
                    // parameters are read back from the activity, not from local variables.
                    HttpRequest requestBuilder = new HttpRequest();
                    String urlHead = decodeFirstKey("316f7377");
                    Context context17 = lanzouFolderActivity.context;
                    String stringExtra = lanzouFolderActivity.getIntent().getStringExtra(decodeFirstKey("2c746d"));
                    // A missing extra throws here. The outer catch ends the refresh as failed, and no
                    // request is sent, but the fields set above are kept.
                    Objects.requireNonNull(stringExtra);
                    String extraPart = CacheUtils.substringBetween(stringExtra, decodeFirstKey("316f7377"), decodeFirstKey("773e7f7131"));
                    String urlJoint = decodeFirstKey("773e7f71");
                    Context context18 = lanzouFolderActivity.context;
                    // The URL is the decoded head, then the part of the intent extra between that
                    // head and a longer end marker, then the joint, then a path cut from body2.
                    requestBuilder.url = urlHead + extraPart + urlJoint + CacheUtils.substringBetween(body2, decodeFirstKey("2c746d3f696974"), decodeFirstKey("7e"));
                    // The device's default WebView user agent is sent as a header.
                    requestBuilder.addHeader(decodeFirstKey("0c5565642c1f55717869"), WebSettings.getDefaultUserAgent(lanzouFolderActivity.context));
                    requestBuilder.addParam(decodeFirstKey("3567"), LanzouFolderActivity.getType(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("3f7c7e"), LanzouFolderActivity.getFolderId(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("2c6f7e"), LanzouFolderActivity.getUserId(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("2964"), LanzouFolderActivity.getPage(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("2b6466"), LanzouFolderActivity.getReply(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("2d"), LanzouFolderActivity.getToken(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("32"), LanzouFolderActivity.getKey(lanzouFolderActivity));
                    requestBuilder.addParam(decodeFirstKey("2c76"), LanzouFolderActivity.getUpFolder(lanzouFolderActivity));
                    // Both the try and the catch return, so case 0 never falls through into the
                    // default branch.
                    requestBuilder.build().enqueue(new FolderDetailLoader(this));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // With id 0, onFailure ends the refresh as unsuccessful.
                    onFailure(e2);
                    return;
                }
            default:
                String body3 = (String) obj;
                LanzouFolderActivity lanzouFolderActivity2 = this.activity;
                try {
                    Context context19 = lanzouFolderActivity2.context;
                    // Only this section of the response is used, and only to supply the path at
                    // the end of the URL.
                    String decypt = CacheUtils.substringBetween(body3, decodeSecondKey("0f1a12041e140f08474f060c0044085b"), decodeSecondKey("807a03717611"));
                    HttpRequest builder = new HttpRequest();
                    String urlHead2 = decodeSecondKey("0115090d");
                    Context context20 = lanzouFolderActivity2.context;
                    String stringExtra2 = lanzouFolderActivity2.getIntent().getStringExtra(decodeSecondKey("1c0e17"));
                    // As in case 0, a missing extra throws here. The catch ends the load as failed
                    // and no request is sent.
                    Objects.requireNonNull(stringExtra2);
                    String extraPart2 = CacheUtils.substringBetween(stringExtra2, decodeSecondKey("0115090d"), decodeSecondKey("4744050b4b"));
                    String urlJoint2 = decodeSecondKey("4744050b");
                    Context context21 = lanzouFolderActivity2.context;
                    // Built like the case 0 URL, except that the trailing path comes from the
                    // section extracted above instead of body2.
                    builder.url = urlHead2 + extraPart2 + urlJoint2 + CacheUtils.substringBetween(decypt, decodeSecondKey("1c0e174513130e"), decodeSecondKey("4e"));
                    String headerName = decodeSecondKey("3c2f1f1e56652f0b0213");
                    builder.addHeader(headerName, WebSettings.getDefaultUserAgent(lanzouFolderActivity2.context));
                    // These values are those case 0 last stored on the activity; this branch
                    // parses none of them from its own response.
                    builder.addParam(decodeSecondKey("051d"), LanzouFolderActivity.getType(lanzouFolderActivity2));
                    builder.addParam(decodeSecondKey("0f0604"), LanzouFolderActivity.getFolderId(lanzouFolderActivity2));
                    builder.addParam(decodeSecondKey("1c1504"), LanzouFolderActivity.getUserId(lanzouFolderActivity2));
                    builder.addParam(decodeSecondKey("191e"), LanzouFolderActivity.getPage(lanzouFolderActivity2));
                    builder.addParam(decodeSecondKey("1b1e1c"), LanzouFolderActivity.getReply(lanzouFolderActivity2));
                    String tokenName = decodeSecondKey("1d");
                    String keyName = decodeSecondKey("02");
                    builder.addParam(tokenName, LanzouFolderActivity.getToken(lanzouFolderActivity2));
                    builder.addParam(keyName, LanzouFolderActivity.getKey(lanzouFolderActivity2));
                    builder.addParam(decodeSecondKey("1c0c"), LanzouFolderActivity.getUpFolder(lanzouFolderActivity2));
                    builder.build().enqueue(new FolderShareLoader(this));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // With a non-zero id, onFailure ends the load-more as unsuccessful.
                    onFailure(e3);
                    return;
                }
        }
    }

    private final void swallowError(Exception exc) {
    }

    private final void swallowWarning(Exception exc) {
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeFirstKey(String str) {
        try {
            // Each pair of hex digits becomes one byte, and an odd trailing digit is ignored. Only
            // lowercase digits are found; any other character gives indexOf -1, so an uppercase
            // 'A' as high digit yields -1 << 4 = -16.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Example: for the pair "4f", 4 << 4 = 64 and low 15 give 64 | 15 = 79.
                int first = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(chars[(i * 2) + 1]);
                bytes[i] = (byte) (first | low);
            }
            byte key = 115;
            // The first byte is XORed with 89 alone; every later byte with key 115 and the
            // previous decoded byte, so one wrong input byte also changes every byte after it.
            byte s = (byte) (bytes[0] ^ 89);
            bytes[0] = s;
            for (int j = 1; j < length; j++) {
                s = (byte) (bytes[j] ^ key ^ s);
                bytes[j] = s;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Empty input lands here because bytes[0] does not exist, and the caller receives an
            // empty string instead of an exception.
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeSecondKey(String str) {
        try {
            // Same steps as decodeFirstKey with other constants: the first byte is XORed with 105,
            // later bytes with 9 and the previous decoded byte, and empty input again returns an
            // empty string from the catch.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int first = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(chars[(i * 2) + 1]);
                bytes[i] = (byte) (first | low);
            }
            byte key = 9;
            byte s = (byte) (bytes[0] ^ 105);
            bytes[0] = s;
            for (int j = 1; j < length; j++) {
                s = (byte) (bytes[j] ^ key ^ s);
                bytes[j] = s;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Mirrors onSuccess: id 0 ends a pull refresh, any other id ends a load-more, both passing
        // false to report failure.
        int i = this.id;
        switch (i) {
            case 0:
                ((ActivityLanzouFolderBinding) this.activity.binding).srl.finishRefresh(false);
                return;
            default:
                ((ActivityLanzouFolderBinding) this.activity.binding).srl.finishLoadMore(false);
        }
    }
}
