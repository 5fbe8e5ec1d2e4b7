/*
 * Handles the result of an HTTP task in one of three ways, chosen by kind. For the two music
 * kinds, the success body is parsed as a JSON map and a bottom-sheet player is built and shown.
 * The fragment's shared MediaPlayer is then reset, given a URL taken from the body and prepared
 * asynchronously, while listeners built around this callback handle show, dismiss and prepare. For
 * the list kind, a snippet is cut from the response and combined with the fragment's current state
 * into a second HttpRequest, which AppList1LoadMoreCallback completes. Three static hex decoders
 * supply the map keys, markers and URL pieces, and onSheetShown expands the sheet once it is
 * visible.
 */
package com.app.home.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.video.DialogShowListener;
import com.app.video.DismissClickListener;
import com.app.video.PlaybackPreparedListener;
import com.app.video.SheetDismissListener;
import com.app.video.R;
import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.app.utils.TaskBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import utils.CacheUtils;

/**
 * kind picks the handler. 0 plays a track for MusicOneFragment, 1 plays one for the
 * MusicTwoFragment inside a MusicTwoCallback, and any other value loads the next AppList1Fragment
 * page. host and data must have the types that kind casts them to.
 */
public final class PlayOrNextPageCallback extends TaskBase {
    /**
     * Set once at construction, so an instance always takes the same branch in both onSuccess and
     * onFailure.
     */
    public final int kind;
    /**
     * Cast on every callback. In onSuccess the casts sit outside the try blocks, so a host of the
     * wrong type throws ClassCastException to the caller.
     */
    public final Object host;
    /**
     * For the music kinds this is the clicked list item, whose title and subtitle are shown. For
     * the list kind it is the FragmentAppListBinding whose refresh layout is ended on failure.
     */
    public final Object data;

    public PlayOrNextPageCallback(int kind, Object host, Object data) {
        super(1);
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    /**
     * Decodes a hex string whose bytes are chained with XOR (key 89, first byte 2).
     */
    public static String decodeHexXorC(final String hex) {
        try {
            // Only lowercase hex digits are recognised, and an odd trailing character is dropped.
            // Empty or null input fails at out[0] or length(), and the catch below returns "".
            int len = hex.length() / 2;
            final char[] chars = hex.toCharArray();
            final byte[] out = new byte[len];
            for (int i = 0; i < len; ++i) {
                // Each character pair forms one byte with the high nibble first, e.g. "5b" gives 5
                // << 4 | 11 = 0x5B.
                out[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            final byte mask = (byte) 89;
            // Example: input "0000" gives bytes 0x00, 0x00. out[0] = 0x00 ^ 2 = 0x02, then out[1]
            // = 0x02 ^ 0x00 ^ 0x59 = 0x5B.
            out[0] = (byte) (out[0] ^ 2);
            // Each byte is XORed with the already decoded byte before it, so the loop must run in
            // ascending order, and one wrong input byte corrupts every byte after it.
            for (int i = 1; i < out.length; ++i) {
                out[i] = (byte) (out[i - 1] ^ out[i] ^ mask);
            }
            // Byte sequences that are not valid UTF-8 become replacement characters here instead
            // of throwing.
            return new String(out, "UTF-8");
        } catch (Exception e) {
            // Any exception ends here, and the method returns the empty string instead of
            // throwing.
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Decodes a hex string whose bytes are chained with XOR (key 116, first byte 98).
     */
    public static String decodeHexXorB(final String hex) {
        try {
            int len = hex.length() / 2;
            final char[] chars = hex.toCharArray();
            final byte[] out = new byte[len];
            for (int i = 0; i < len; ++i) {
                out[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            // Same chained scheme as decodeHexXorC, with mask 116 and first-byte key 98.
            final byte mask = (byte) 116;
            out[0] = (byte) (out[0] ^ 98);
            for (int i = 1; i < out.length; ++i) {
                out[i] = (byte) (out[i - 1] ^ out[i] ^ mask);
            }
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Decodes a hex string whose bytes are chained with XOR (key 117, first byte 110).
     */
    public static String decodeHexXorA(final String hex) {
        try {
            int len = hex.length() / 2;
            final char[] chars = hex.toCharArray();
            final byte[] out = new byte[len];
            for (int i = 0; i < len; ++i) {
                out[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            // Same chained scheme as decodeHexXorC, with mask 117 and first-byte key 110.
            final byte mask = (byte) 117;
            // Example: input "6e00" gives out[0] = 0x6E ^ 0x6E = 0x00, then out[1] = 0x00 ^ 0x00 ^
            // 0x75 = 0x75.
            out[0] = (byte) (out[0] ^ 110);
            for (int i = 1; i < out.length; ++i) {
                out[i] = (byte) (out[i - 1] ^ out[i] ^ mask);
            }
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Looks up the Material container view of the sheet, requires it to exist, forces the sheet
     * fully open instead of peek height, and registers a LineWidthSheetCallback for this binding.
     * Without the container, requireNonNull throws NullPointerException before any behavior is
     * touched.
     */
    public static void onSheetShown(PlayOrNextPageCallback callback, BottomSheetDialog dialog, DialogMusicPlayBinding binding, DialogInterface dlg) {
        FrameLayout layout = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        Objects.requireNonNull(layout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new LineWidthSheetCallback(callback, binding));
    }

    @Override
    public final void onFailure(Exception e) {
        // The music kinds only hide the shared loading dialog. The list kind posts
        // LoadMoreFailedTask through runOnUiThread, so the load-more ends on the main thread.
        switch (kind) {
            case 0:
                CacheUtils.loadingDialog.dismiss();
                break;
            case 1:
                CacheUtils.loadingDialog.dismiss();
                break;
            default:
                AppList1Fragment.restorePage((AppList1Fragment) host);
                ((AppList1Fragment) host).context.runOnUiThread(
                        new LoadMoreFailedTask((FragmentAppListBinding) data, 0));
                break;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (kind) {
            case 0: {
                // Both music branches read body, item and host before the try, so a wrong type
                // here is not caught by the catch below.
                String body = (String) object;
                HashMap item = (HashMap) data;
                MusicOneFragment f = (MusicOneFragment) host;
                // The spinner is closed before parsing, so it goes away even when the body fails
                // to parse.
                CacheUtils.loadingDialog.dismiss();
                // Declared outside the try so that the catch can close a sheet that was already
                // shown when a later step throws.
                BottomSheetDialog dialog = null;
                try {
                    // A body that is not a JSON object throws JsonSyntaxException. An empty body
                    // makes Gson return null, so the later musicOne.get throws
                    // NullPointerException. Both cases reach the catch below.
                    HashMap<String, Object> musicOne = new Gson().fromJson(
                            body, new TypeToken<HashMap<String, Object>>() {}.getType());
                    DialogMusicPlayBinding binding =
                            DialogMusicPlayBinding.inflate(LayoutInflater.from(f.context));
                    dialog = new BottomSheetDialog(f.context, R.style.BottomSheetTheme);
                    dialog.setContentView(binding.getRoot());
                    // The listeners are attached before show() so the show callback is not missed.
                    dialog.setOnShowListener(new DialogShowListener(this, dialog, binding, 4));
                    dialog.setOnDismissListener(new SheetDismissListener(3, this));
                    dialog.show();
                    // The window is taken after show(), once the dialog has one, and the sheet
                    // animation is applied to it.
                    dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnim);
                    CacheUtils.setCornerRadius(
                            f.context, binding.getRoot(), 24, 24, 0, 0);
                    // Title and subtitle come from the list item passed as data, not from the
                    // response body.
                    binding.title.setText(String.valueOf(item.get(decodeHexXorA("1d69747c5c5a797d"))));
                    binding.subTitle.setText(String.valueOf(item.get(decodeHexXorA("0f6673686f72"))));
                    MusicOneFragment.bindSeekBar(f, binding.seekbar);
                    try {
                        // reset() returns a reused player to the Idle state, the only state in
                        // which MediaPlayer accepts a new data source.
                        MusicOneFragment.getPlayer(f).reset();
                        // String.valueOf turns a missing key into the text "null", so
                        // setDataSource receives that text rather than throwing
                        // NullPointerException.
                        MusicOneFragment.getPlayer(f).setDataSource(
                                String.valueOf(musicOne.get(decodeHexXorA("1b726b"))));
                        // prepareAsync returns at once, and the prepared event is delivered to the
                        // PlaybackPreparedListener registered next.
                        MusicOneFragment.getPlayer(f).prepareAsync();
                        MusicOneFragment.getPlayer(f).setOnPreparedListener(
                                new PlaybackPreparedListener(3, this));
                        MusicOneFragment.getPlayer(f).setOnCompletionListener(
                                new PlaybackCompletionListener(dialog, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // button1 closes the sheet through DismissClickListener.
                    binding.button1.setOnClickListener(new DismissClickListener(dialog, 1));
                } catch (JsonSyntaxException | NullPointerException ex) {
                    ex.printStackTrace();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                break;
            }
            case 1: {
                String body = (String) object;
                HashMap item = (HashMap) data;
                // Here host is a MusicTwoCallback, and its fragment field supplies the
                // MusicTwoFragment whose context, seek bar and player are used below.
                MusicTwoCallback f = (MusicTwoCallback) host;
                CacheUtils.loadingDialog.dismiss();
                BottomSheetDialog dialog = null;
                try {
                    HashMap<String, Object> musicTwo = new Gson().fromJson(
                            body, new TypeToken<HashMap<String, Object>>() {}.getType());
                    MusicTwoFragment f2 = f.fragment;
                    DialogMusicPlayBinding binding =
                            DialogMusicPlayBinding.inflate(LayoutInflater.from(f2.context));
                    dialog = new BottomSheetDialog(f2.context, R.style.BottomSheetTheme);
                    dialog.setContentView(binding.getRoot());
                    dialog.setOnShowListener(new DialogShowListener(this, dialog, binding, 5));
                    dialog.setOnDismissListener(new SheetDismissListener(4, this));
                    dialog.show();
                    dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnim);
                    CacheUtils.setCornerRadius(
                            f2.context, binding.getRoot(), 24, 24, 0, 0);
                    binding.title.setText(String.valueOf(item.get(decodeHexXorB("0c7b787c"))));
                    // The artists value is round-tripped through Gson to get an ArrayList<String>.
                    // The subtitle then reads like "[A, B]". A missing key yields null, so toArray
                    // throws NPE, which is caught below.
                    ArrayList<String> artistList = new Gson().fromJson(
                            new Gson().toJson(item.get(decodeHexXorB("036772696e73"))),
                            new TypeToken<ArrayList<String>>() {}.getType());
                    binding.subTitle.setText(Arrays.toString(artistList.toArray(new String[0])));
                    MusicTwoFragment.bindSeekBar(f2, binding.seekbar);
                    try {
                        // Same reset, set source and prepare sequence as the first music kind, on
                        // MusicTwoFragment's player.
                        MusicTwoFragment.getPlayer(f2).reset();
                        MusicTwoFragment.getPlayer(f2).setDataSource(
                                String.valueOf(musicTwo.get(decodeHexXorB("0f6c726e7e"))));
                        MusicTwoFragment.getPlayer(f2).prepareAsync();
                        MusicTwoFragment.getPlayer(f2).setOnPreparedListener(
                                new PlaybackPreparedListener(4, this));
                        MusicTwoFragment.getPlayer(f2).setOnCompletionListener(
                                new PlaybackCompletionListener(dialog, 1));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    binding.button1.setOnClickListener(new DismissClickListener(dialog, 2));
                } catch (JsonSyntaxException | NullPointerException ex) {
                    ex.printStackTrace();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                break;
            }
            default: {
                String responseBody = (String) object;
                AppList1Fragment frag = (AppList1Fragment) host;
                try {
                    // Throws IllegalStateException when the fragment is detached, which ends
                    // load-more as failed below.
                    frag.requireContext();
                    // The response text is cut between two decoded markers. The snippet found
                    // there supplies the last URL segment below.
                    final String decodedStr = CacheUtils.substringBetween(responseBody, decodeHexXorC("644a42544e445f58171f565c5014580b"), decodeHexXorC("eb2a53212641"));
                    HttpRequest builder = new HttpRequest();
                    FragmentActivity activity = frag.context;
                    FragmentActivity activity1 = frag.context;
                    // Request URL is assembled from the selected package entry and the decoded response
                    builder.url = decodeHexXorC("6a45595d") + CacheUtils.substringBetween((String) AppList1Fragment.getUrls(frag).get(AppList1Fragment.getStrposition(frag)), decodeHexXorC("6a45595d"), decodeHexXorC("2c14555b1b")) + decodeHexXorC("2c14555b") + CacheUtils.substringBetween(decodedStr, decodeHexXorC("775e471543435e"), decodeHexXorC("25"));
                    // The first header is given the device's default WebView user agent for the
                    // fragment's context.
                    builder.addHeader(decodeHexXorC("577f4f4e06357f5b5243"), WebSettings.getDefaultUserAgent(frag.context));
                    // Every parameter value is read from the fragment at the moment this request
                    // is built.
                    builder.addParam(decodeHexXorC("6e4d"), AppList1Fragment.getCategory(frag));
                    builder.addParam(decodeHexXorC("645654"), AppList1Fragment.getFolderId(frag));
                    builder.addParam(decodeHexXorC("774554"), AppList1Fragment.getUserId(frag));
                    builder.addParam(decodeHexXorC("724e"), AppList1Fragment.getPage(frag));
                    builder.addParam(decodeHexXorC("704e4c"), AppList1Fragment.getResponse(frag));
                    builder.addParam(decodeHexXorC("76"), AppList1Fragment.getToken(frag));
                    builder.addParam(decodeHexXorC("69"), AppList1Fragment.getKey(frag));
                    builder.addParam(decodeHexXorC("775c"), AppList1Fragment.getUploader(frag));
                    // The result of this request is handled by AppList1LoadMoreCallback, which holds this
                    // callback.
                    builder.build().enqueue(new AppList1LoadMoreCallback(this));
                } catch (Exception e) {
                    // Any exception while building the request, such as a detached fragment or an
                    // index error from getUrls, ends the load-more as failed on the calling
                    // thread.
                    e.printStackTrace();
                    ((FragmentAppListBinding) data).srl.finishLoadMore(false);
                }

                break;
            }
        }
    }

}
