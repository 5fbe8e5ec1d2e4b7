/*
 * Routes the result of an asynchronous request to one of four handlers, picked by the kind value
 * fixed in the constructor. onSuccess and onFailure switch on kind and cast target to the type
 * that branch expects, so the two constructor arguments must agree. Kind 0 runs loadConfig, which
 * fills the static config maps on FirstActivity; the default branch later reads one of those maps
 * to build a follow-up search request. Kind 1 queues a file download from a parsed JSON map, and
 * kind 2 loads a page into a WebView or falls back to an intent. Four static decoders turn the hex
 * literals used throughout into text at run time.
 */
package com.app.video;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.ActivityAppDetailsBinding;
import com.app.bbrjk.databinding.ActivityFirstBinding;
import com.app.bbrjk.databinding.ActivityMusicQqBinding;
import com.app.utils.TaskBase;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import utils.CacheUtils;
import crypto.CryptoUtils;
import crypto.TextDecoder;
import storage.FileUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import http.HttpRequest;

public final class DispatchCallback extends TaskBase {
    /**
     * The object each branch acts on. Its runtime type must match kind: FirstActivity for 0,
     * MusicWyyListCallback for 1, DetailsCallback for 2, and SearchAppActivity for any other
     * value. A mismatch throws ClassCastException when a result arrives.
     */
    public final Object target;
    /**
     * Any value other than 0, 1 or 2 takes the default branch of both switches.
     */
    public final int kind;

    public DispatchCallback(int i, Object object) {
        super(1);
        kind = i;
        target = object;
    }

     // The four decoders turn a hex string into bytes chained with XOR; they differ only in their keys.
     public static String decodeHexChainA(String encryptedHex) {
        // Each pair of hex characters becomes one byte, high nibble first, so "1f" gives (1 << 4)
        // | 15 = 31. Only lowercase digits are found by indexOf. An uppercase or other character
        // yields -1, which corrupts that byte instead of failing. With an odd length, the last
        // character is dropped. An empty input makes raw[0] throw; the catch prints the trace and
        // returns "".
        try {
            byte[] raw = new byte[encryptedHex.length() / 2];
            char[] chars = encryptedHex.toCharArray();
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | ("0123456789abcdef".indexOf(chars[i * 2 + 1])));
            }

            // Only the first byte is XORed with the second constant. Every later output is the
            // previous output XOR the current input XOR key. Because of this chain, one wrong
            // input byte changes its own output and every output after it.
            byte key = 'R';
            byte prev = raw[0];
            prev = (byte) ((prev ^ '\b'));
            raw[0] = prev;
            for (int i = 1; i < raw.length; i++) {
                byte curr = raw[i];
                prev = (byte) ((prev ^ curr ^ key));
                raw[i] = prev;
            }
            // Bytes that are not valid UTF-8 become replacement characters here rather than
            // raising an exception.
            return new String(raw, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    } 
              
     public static String decodeHexChainB(String encryptedHex) {
        // Same steps as decodeHexChainA, with its own first-byte and chain constants. A literal
        // encoded for one decoder gives different text when passed to another.
        try {
            byte[] raw = new byte[encryptedHex.length() / 2];
            char[] chars = encryptedHex.toCharArray();
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | ("0123456789abcdef".indexOf(chars[i * 2 + 1])));
            }

            byte key = '\"';
            byte prev = raw[0];
            prev = (byte) ((prev ^ 'V'));
            raw[0] = prev;
            for (int i = 1; i < raw.length; i++) {
                byte curr = raw[i];
                prev = (byte) ((prev ^ curr ^ key));
                raw[i] = prev;
            }
            return new String(raw, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    } 
              
     public static String decodeHexChainC(String encryptedHex) {
        // Same steps as decodeHexChainA, differing only in the two XOR constants.
        try {
            byte[] raw = new byte[encryptedHex.length() / 2];
            char[] chars = encryptedHex.toCharArray();
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | ("0123456789abcdef".indexOf(chars[i * 2 + 1])));
            }

            byte key = 'k';
            byte prev = raw[0];
            prev = (byte) ((prev ^ '#'));
            raw[0] = prev;
            for (int i = 1; i < raw.length; i++) {
                byte curr = raw[i];
                prev = (byte) ((prev ^ curr ^ key));
                raw[i] = prev;
            }
            return new String(raw, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    } 
              
     public static String decodeHexChainD(String encryptedHex) {
        // Same steps as decodeHexChainA, differing only in the two XOR constants. The default
        // branch of onSuccess uses this decoder for all of its literals.
        try {
            byte[] raw = new byte[encryptedHex.length() / 2];
            char[] chars = encryptedHex.toCharArray();
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | ("0123456789abcdef".indexOf(chars[i * 2 + 1])));
            }

            byte key = '\u0010';
            byte prev = raw[0];
            prev = (byte) ((prev ^ '\u0015'));
            raw[0] = prev;
            for (int i = 1; i < raw.length; i++) {
                byte curr = raw[i];
                prev = (byte) ((prev ^ curr ^ key));
                raw[i] = prev;
            }
            return new String(raw, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    } 
               
    @Override
    public void onFailure(Exception exception) {
        // The default branch goes through runOnUiThread so the dismiss always runs on the UI
        // thread. Kinds 1 and 2 call dismiss on the shared loading dialog directly. Kind 0 offers
        // the source chooser.
        switch (kind) {
            default:
                ((SearchAppActivity) target).runOnUiThread(new DismissDialogRunnable(0));
                break;
            case 1:
            case 2:
                CacheUtils.loadingDialog.dismiss();
                break;
            case 0:
                FirstActivity.showSourceChooser((FirstActivity) target);
                break;
        }
    }
         
    @Override
    public void onSuccess(Object obj) {
        // Every branch casts obj to String, so the request behind each kind must deliver its body
        // as a String.
        switch (kind) {
            default:
                // These two casts sit outside the try, so a wrong target or result type throws out
                // of onSuccess instead of reaching onFailure.
                String response = (String) obj;
                SearchAppActivity searchActivity = (SearchAppActivity) target;
                try {
                    // data is a slice of the response between two markers. Most fields below are
                    // sliced from data directly.
                    String data = CacheUtils.substringBetween(response, decodeHexChainD("73030b1d070d16115e561f15195d1142"), decodeHexChainD("fc631a686f08"));
                    SearchAppActivity.setCategory(searchActivity, CacheUtils.substringBetween(data, decodeHexChainD("325b044f0d"), decodeHexChainD("39")));
                    SearchAppActivity.setFileId(searchActivity, CacheUtils.substringBetween(data, decodeHexChainD("32511f1d530d"), decodeHexChainD("39")));
                    SearchAppActivity.setUserId(searchActivity, CacheUtils.substringBetween(data, decodeHexChainD("32420c1d530d0d"), decodeHexChainD("321b")));
                    // A two-step lookup: the inner call reads a name from data. That name plus a
                    // fixed suffix becomes the start marker for a search in the full response. The
                    // token and keyword fields below use the same pattern with a longer suffix.
                    SearchAppActivity.setPage(searchActivity, CacheUtils.substringBetween(response, CacheUtils.substringBetween(data, decodeHexChainD("324707500d"), decodeHexChainD("39")) + decodeHexChainD("350d"), decodeHexChainD("2e")));
                    SearchAppActivity.setReply(searchActivity, CacheUtils.substringBetween(data, decodeHexChainD("32450705470d0d"), decodeHexChainD("321b")));
                    SearchAppActivity.setToken(searchActivity, CacheUtils.substringBetween(response, CacheUtils.substringBetween(data, decodeHexChainD("3243430d"), decodeHexChainD("39")) + decodeHexChainD("350d0d17"), decodeHexChainD("32")));
                    SearchAppActivity.setKeyword(searchActivity, CacheUtils.substringBetween(response, CacheUtils.substringBetween(data, decodeHexChainD("325c5c0d"), decodeHexChainD("39")) + decodeHexChainD("350d0d17"), decodeHexChainD("32")));
                    SearchAppActivity.setUpUrl(searchActivity, CacheUtils.substringBetween(data, decodeHexChainD("324215470d"), decodeHexChainD("39")));
                    // The parameters below are read back through the getters, so the request
                    // carries exactly the values just stored on the activity.
                    HttpRequest request = new HttpRequest();
                    // The host prefix is cut from a config entry, so loadConfig must have filled
                    // FirstActivity.config before this branch runs. If it has not, the get call
                    // throws and the catch below handles it as a failure.
                    request.url = decodeHexChainD("7d0c1014") + CacheUtils.substringBetween((String.valueOf(FirstActivity.config.get(decodeHexChainD("fc631a686f087b4c3b667926")))), decodeHexChainD("7d0c1014"), decodeHexChainD("3b5d1c1252")) + decodeHexChainD("3b5d1c12") + CacheUtils.substringBetween(data, decodeHexChainD("60170e5c0a0a17"), decodeHexChainD("32"));
                    // Sends the device's default WebView user agent string as a header, taken from
                    // the activity's context.
                    request.addHeader(decodeHexChainD("403606074f7c36121b0a"), WebSettings.getDefaultUserAgent(searchActivity.context));
                    request.addParam(decodeHexChainD("7904"), SearchAppActivity.getCategory(searchActivity));
                    request.addParam(decodeHexChainD("731f1d"), SearchAppActivity.getFileId(searchActivity));
                    request.addParam(decodeHexChainD("600c1d"), SearchAppActivity.getUserId(searchActivity));
                    request.addParam(decodeHexChainD("6507"), SearchAppActivity.getPage(searchActivity));
                    request.addParam(decodeHexChainD("670705"), SearchAppActivity.getReply(searchActivity));
                    request.addParam(decodeHexChainD("61"), SearchAppActivity.getToken(searchActivity));
                    request.addParam(decodeHexChainD("7e"), SearchAppActivity.getKeyword(searchActivity));
                    request.addParam(decodeHexChainD("6015"), SearchAppActivity.getUpUrl(searchActivity));
                    // enqueue returns at once. The response is handled later by
                    // SearchResultCallback, which receives this instance.
                    request.build().enqueue(new SearchResultCallback(this));
                } catch (Exception e) {
                    // A failure here prints the trace and is handled as a failed load, so the
                    // loading dialog is dismissed.
                    e.printStackTrace();
                    onFailure(e);
                }
                break;
            case 1:
                String responseText = (String) obj;
                MusicWyyListCallback musicCallback = (MusicWyyListCallback) target;
                // The dialog is dismissed before parsing, so it closes whether or not the body
                // parses.
                CacheUtils.loadingDialog.dismiss();
                try {
                    // The anonymous subclass supplies the generic map type to Gson. An empty body
                    // makes fromJson return null, and the next get then throws a
                    // NullPointerException that the catch absorbs. A missing key does not throw:
                    // String.valueOf(null) yields the text "null".
                    HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(responseText, new MusicWyyActivity$2$4$1().getType());
                    // The file path is built from the root path, the app name, a fixed folder
                    // segment, two map values and a fixed suffix. Both values pass through the
                    // same four replace calls: three swap characters and the last removes one.
                    // create() then registers the download task with Aria.
                    Aria.download(musicCallback.activity.context).load(String.valueOf(hashMap.get(decodeHexChainB("3b3a2438281e08253c")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decodeHexChainB("bf540e786911")).setFilePath(FileUtils.getRootPath() + decodeHexChainB("79") + musicCallback.activity.getString(R.string.app_name) + decodeHexChainB("79e4540e7869119c") + String.valueOf(hashMap.get(decodeHexChainB("223f3f3a2b"))).replace(decodeHexChainB("6c"), decodeHexChainB("b97105")).replace(decodeHexChainB("69"), decodeHexChainB("b97101")).replace(decodeHexChainB("79"), decodeHexChainB("b54123")).replace(decodeHexChainB("2a"), "") + decodeHexChainB("762f2f") + String.valueOf(hashMap.get(decodeHexChainB("2538252b2035"))).replace(decodeHexChainB("6c"), decodeHexChainB("b97105")).replace(decodeHexChainB("69"), decodeHexChainB("b97101")).replace(decodeHexChainB("79"), decodeHexChainB("b54123")).replace(decodeHexChainB("2a"), "") + decodeHexChainB("78613f61")).create();
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    Snackbar messageBar = Snackbar.make(((ActivityMusicQqBinding) musicCallback.activity.binding).getRoot(), decodeHexChainB("b3702776732e7c4d08674f1a767e114177227a4f3d5d6b2b"), 0);
                    // Anchoring to the bottom view places the bar above it instead of over it.
                    messageBar.setAnchorView(((ActivityMusicQqBinding) musicCallback.activity.binding).bottom);
                    messageBar.setAction(decodeHexChainB("b34e264a791c"), new ViewClickDispatcher(10, this));
                    messageBar.show();
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                String appDetailsResponse = (String) obj;
                DetailsCallback detailsCallback = (DetailsCallback) target;
                // The URL is two slices of the response joined end to end, each ending at the same
                // closing marker.
                try {
                    ((ActivityAppDetailsBinding) detailsCallback.activity.binding).webview.loadUrl(CacheUtils.substringBetween(appDetailsResponse, decodeHexChainC("557c78393d766a797f632f76766c"), decodeHexChainC("0477")) + CacheUtils.substringBetween(appDetailsResponse, decodeHexChainC("557c7839237a756b65662f76766c"), decodeHexChainC("0477")));
                    // This break keeps the success path from running the catch and from falling
                    // through into case 0. Without it, loadConfig would cast a DetailsCallback
                    // target to FirstActivity.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the extra is missing, String.valueOf gives the text "null". That parses
                    // as a relative Uri and does not throw.
                    Uri obtain = Uri.parse(String.valueOf(detailsCallback.activity.getIntent().getStringExtra(decodeHexChainC("566c75"))));
                    Intent intent = new Intent();
                    // The intent has only an action and data, so the system picks the receiving
                    // activity. If none matches, startActivity throws ActivityNotFoundException,
                    // and nothing here catches it.
                    intent.setAction(decodeHexChainC("4264617d766d66212c6c717a60713124697c766d6a2b13746779"));
                    intent.setData(obtain);
                    detailsCallback.activity.startActivity(intent);
                    break;
                }
            case 0:
                // Kind 0 hands the raw body to loadConfig.
                loadConfig((String) obj);
                break;
        }
    }

    /**
     * Parses and decrypts the startup response into FirstActivity.config. It then copies sections
     * of config into typed static fields, fills the first screen's views, and starts its timer.
     * The default branch of onSuccess later reads FirstActivity.config, so this must complete
     * before that branch runs.
     */
    public void loadConfig(String jsonString) {
        final FirstActivity activity = (FirstActivity) target;
        // The dialog closes first, so it is gone whether loading succeeds or the activity is
        // finished below.
        FirstActivity.getLoadDialog(activity).dismiss();
        try {
            // The encrypted config comes either wrapped in nested JSON or as the whole response.
            if (jsonString.contains(decodeHexChainA("6e414b52737a4452405450"))) {
                // Three nested levels are unwrapped. Each nested value is written back out with
                // toJson and parsed again so Gson yields a typed HashMap for the next get.
                HashMap<String, Object> data1 = GsonFactory.getSingletonGson().fromJson(jsonString, new FirstActivity$3$1().getType());
                HashMap<String, Object> intermediate = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data1.get(decodeHexChainA("6c574747"))), new FirstActivity$3$2().getType());
                HashMap<String, Object> final2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(intermediate.get(decodeHexChainA("6e5d575b"))), new FirstActivity$3$3().getType());
                // The decryption key comes from a text read through the activity context and
                // passed through TextDecoder. That text is split on a separator, and the fifth
                // part (index 4) gets one suffix character. A text with fewer than five parts
                // throws ArrayIndexOutOfBoundsException, which the catch list does not include.
                FirstActivity.config = GsonFactory.getSingletonGson().fromJson(CryptoUtils.decrypt(String.valueOf(final2.get(decodeHexChainA("6c574747"))), TextDecoder.decode(CryptoUtils.readText(activity.context, decodeHexChainA("7b4953434355120c4c5b"))).split(decodeHexChainA("02"))[4] + decodeHexChainA("39"), decodeHexChainA("4f575b")), new FirstActivity$3$4().getType());
            } else {
                // Without the wrapper marker, the whole trimmed body is treated as the encrypted
                // payload, with the same key and third argument.
                FirstActivity.config = GsonFactory.getSingletonGson().fromJson(CryptoUtils.decrypt(jsonString.trim(), TextDecoder.decode(CryptoUtils.readText(activity.context, decodeHexChainA("7b4953434355120c4c5b"))).split(decodeHexChainA("02"))[4] + decodeHexChainA("39"), decodeHexChainA("4f575b")), new FirstActivity$3$5().getType());
            }
            // Each section is taken from config and round-tripped through toJson and fromJson into
            // its own type. For a missing key, toJson(null) gives "null", which Gson parses back
            // to null. The field then becomes null instead of this line throwing.
            FirstActivity.inform = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("e13b482f2a68100f570b3e7d"))), new FirstActivity$3$6().getType());
            FirstActivity.fourItem = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ef204b37266d152c52203b5b321a4a"))), new FirstActivity$3$7().getType());
            FirstActivity.task = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ec0d520c3d7915195a1e115c"))), new FirstActivity$3$8().getType());
            FirstActivity.buyer_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ef0f570b3e7d123f4d2d1b5b"))), new FirstActivity$3$9().getType());
            FirstActivity.banner = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("e11d622d1a460f07411a266d1a2c77"))), new FirstActivity$3$10().getType());
            FirstActivity.app_top = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("e00740190d5f013f4d2d1b5b1d0841151a45"))), new FirstActivity$3$11().getType());
            FirstActivity.lanzou = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("e00740190d5f013f5c330458"))), new FirstActivity$3$12().getType());
            FirstActivity.shortvideo_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ef2a60171d733d19612b1d56172a5c243a7912387e"))), new FirstActivity$3$13().getType());
            FirstActivity.mvsp_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ef0b62391244091d733d1961253a7912387e"))), new FirstActivity$3$14().getType());
            FirstActivity.qbcx = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("59e40e78252b681f155f"))), new FirstActivity$3$15().getType());
            FirstActivity.atlas_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ed2c7705204f323a7912387e"))), new FirstActivity$3$16().getType());
            FirstActivity.movies = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ed19642c227d0e0a5e0b1d73"))), new FirstActivity$3$17().getType());
            FirstActivity.movies_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("ed0a5e0b1d733c1d56172a5c243a7912387e"))), new FirstActivity$3$18().getType());
            FirstActivity.homeTools = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexChainA("e11d622d1a46023f4d2d1b5b"))), new FirstActivity$3$19().getType());
            // Layout changes made after this call within the same frame are animated together over
            // 400 ms.
            TransitionManager.beginDelayedTransition(((ActivityFirstBinding) activity.binding).getRoot(), new AutoTransition().setDuration(400));
            // The image is center-cropped and drawn with a 14-pixel corner radius. IMMEDIATE
            // priority puts it ahead of other pending Glide loads.
            Glide.with(activity.context).load(String.valueOf(FirstActivity.config.get(decodeHexChainA("ed276d183d70131a46022c770b3c5c")))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(((ActivityFirstBinding) activity.binding).image);
            ((ActivityFirstBinding) activity.binding).image.setOnClickListener(new ConfigClickListener(this, 0));
            ((ActivityFirstBinding) activity.binding).name.setText(String.valueOf(FirstActivity.config.get(decodeHexChainA("ed276d183d70131a460114753c1968"))));
            ((ActivityFirstBinding) activity.binding).date.setText(String.valueOf(FirstActivity.config.get(decodeHexChainA("ed276d183d70131a46023e741b14753c1968"))));
            // The value's string form must be a plain integer such as "5". A form like "5.0" or
            // "null" throws NumberFormatException, and the catch then finishes the activity.
            FirstActivity.setDuration(activity, Integer.parseInt(String.valueOf(FirstActivity.config.get(decodeHexChainA("ed276d183d70131a460f0d560907431823730d2c71")))));
            // The task first runs after 1000 ms and then repeats every 1000 ms.
            FirstActivity.getTimer(activity).schedule(FirstActivity.getTimerTask(activity), 1000, 1000);
            ((ActivityFirstBinding) activity.binding).materialbutton1.setOnClickListener(new ConfigClickListener(this, 1));
        } catch (JsonSyntaxException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // When the configuration cannot be loaded, the first screen closes rather than staying
            // open with empty views.
            activity.finish();
        }
    }
}
