/*
 * Shows the details of one item whose fields arrive as intent extras: its text, image, favourite
 * state, a banner list taken from the global config and up to six random recommendations drawn
 * from a JSON list extra. initActivity sets up the bars, insets and views, then calls initData,
 * which fills the header and sends a request whose reply goes to a DetailsCallback built with
 * index 1. The download button leads to an options dialog. Its download choice checks the storage
 * permission, shows a loading dialog and sends the same kind of request with index 0. downloadFile
 * later closes that loading dialog, queues an Aria download and opens DownActivity. The public
 * static methods forward the listener objects' calls to the private handlers.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bbrjk.adapter.AppListAdapter;
import com.app.bbrjk.adapter.HomeTools1Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityAppDetailsBinding;
import com.app.bbrjk.databinding.DialogLottie1Binding;
import com.app.utils.FavoriteStore;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import permission.PermissionChecker;
import http.HttpRequest;
import storage.FileUtils;
import utils.CacheUtils;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    /**
     * Entries read from the global config in initActivity and shown by the rv1 adapter.
     */
    private ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
    /**
     * The full list parsed from the JSON extra; openRelatedApp passes it on whole, so the next
     * page can draw its own recommendations.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * The picked recommendations, in the adapter's order, so openRelatedApp can index this list by
     * the clicked position.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Set by downloadFile to the address of the last download it queued.
     */
    private String url;

    /**
     * Fills the header from intent extras and picks the heart icon from the favourite state when
     * the page opens; toggleFavorite keeps the icon in step after that. The request carries the
     * WebView's default User-Agent, so the server sees the same agent as the page's webview.
     */
    private void initData() {
        binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 14)));
        binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 14)));
        binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 14)));
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is loaded at full size
        // and then centre-cropped into the view.
        CommonHelpers.crossFade(
                Glide.
                        with(context).
                        load(getIntent().getStringExtra(stringDecrypt("", 14))).
                        centerCrop().
                        override(Integer.MIN_VALUE, Integer.MIN_VALUE).
                        priority(Priority.IMMEDIATE)).
                        into(binding.image);
        FavoriteStore favoriteStore = FavoriteStore.getInstance(context);
        if (favoriteStore.containsFavorite(getIntent().getStringExtra(stringDecrypt("", 14)))) {
            binding.loveIcon.setImageResource(R.drawable.ic_love);
        } else {
            binding.loveIcon.setImageResource(R.drawable.ic_love_outline);
        }
        binding.shareCard.setOnClickListener(new AppDetailsClickListener(this, 0));
        // The same store instance that chose the icon goes to the listener, so toggling works
        // against that state.
        binding.loveCard.setOnClickListener(new MultiClickListener(0, AppDetailsActivity.this, favoriteStore));
        {
            HttpRequest request = new HttpRequest();
            request.url = getIntent().getStringExtra(stringDecrypt("", 14));
            request.addHeader(stringDecrypt("", 14), WebSettings.getDefaultUserAgent(context));
            request.build().enqueue(new DetailsCallback(this, 1));
        }

    }

    // Decodes a hex string and undoes the chained XOR with the given key
    public static String stringDecrypt(String encryptedData, int key) {
        String CHARS = "";
        try {
            // Each pair of characters becomes one byte: the first character's index in the
            // alphabet is the high nibble and the second's is the low one. For example, indices 3
            // and 10 give 0x3A. An odd last character is dropped by the integer division.
            int stringLength = encryptedData.length() / 2;
            char[] encryptedChars = encryptedData.toCharArray();
            byte[] encryptedBytes = new byte[stringLength];
            for (int i = 0; i < stringLength; i++) {
                int byteIndex1 = CHARS.indexOf(encryptedChars[i * 2]);
                int byteIndex2 = CHARS.indexOf(encryptedChars[i * 2 + 1]);
                encryptedBytes[i] = (byte) ((byteIndex1 << 4) | byteIndex2);
            }

            // Every call in this class passes 14, which gives a key of 14 ^ 5 = 11 (0x0B).
            byte decryptKey = (byte) (key ^ 0x5);
            // Decoding must run in order, because each byte is XORed with the previous decoded
            // byte and the key. For example, a previous byte 0x41 and an encoded byte 0x20 give
            // 0x20 ^ 0x41 ^ 0x0B = 0x6A.
            byte current = (byte) (encryptedBytes[0] ^ 4);
            encryptedBytes[0] = current;
            for (int i = 1; i < stringLength; i++) {
                current = (byte) (encryptedBytes[i] ^ current ^ decryptKey);
                encryptedBytes[i] = current;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Uses the same pair-to-byte step as stringDecrypt, but with key 0 and no mask on the first
     * byte, so each byte is XORed only with the previous decoded one. For example, 0x41 then 0x2B
     * decode to 0x41 then 0x6A.
     */
    private static String decodeText(String encryptedData) {
        String CHARS = "";
        try {
            int stringLength = encryptedData.length() / 2;
            char[] encryptedChars = encryptedData.toCharArray();
            byte[] encryptedBytes = new byte[stringLength];
            for (int i = 0; i < stringLength; i++) {
                int byteIndex1 = CHARS.indexOf(encryptedChars[i * 2]);
                int byteIndex2 = CHARS.indexOf(encryptedChars[i * 2 + 1]);
                encryptedBytes[i] = (byte) ((byteIndex1 << 4) | byteIndex2);
            }

            byte decryptKey = (byte) 0;
            byte current = (byte) (encryptedBytes[0] ^ 0);
            encryptedBytes[0] = current;
            for (int i = 1; i < stringLength; i++) {
                current = (byte) (encryptedBytes[i] ^ current ^ decryptKey);
                encryptedBytes[i] = current;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void goBack(View view) {
        this.onBackPressed();
    }

    /**
     * Runs after startDownloadWithPermission has shown the loading dialog. A failure to dismiss
     * that dialog is logged and does not stop the download.
     */
    private void downloadFile(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        {
            this.url = url;
            try {
                CacheUtils.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The file path joins the storage root, the app name and the title shown in binding.name,
        // so downloads of the same title get the same path. ignoreFilePathOccupy lets the new task
        // use that path anyway.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra(stringDecrypt("", 14)))
                .setFilePath(
                        FileUtils.getRootPath()
                                + stringDecrypt("", 14)
                                + getString(R.string.appName)
                                + stringDecrypt("", 14)
                                + binding.name.getText())
                .create();
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Depending on one field of the clicked entry, opens its address in the in-app BrowserActivity
     * or hands it to another app through an intent. Failures on the second path, such as no app
     * handling the intent, are caught and logged.
     */
    private void openBannerItem(View view, HashMap<String, Object> map, int position) {
        if (String.valueOf(map.get(stringDecrypt("", 14))).equals(stringDecrypt("", 14))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
            intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(map.get(stringDecrypt("", 14))));
                Intent browseIntent = new Intent();
                browseIntent.setAction(stringDecrypt("", 14));
                browseIntent.setData(uri);
                startActivity(browseIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is dismissed first, then an intent extra is copied as plain text and a toast
     * confirms it.
     */
    private void copyToClipboard(AlertDialog alert, View view) {
        alert.dismiss();
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(stringDecrypt("", 14));
        ClipData clip =
                ClipData.newPlainText(
                        stringDecrypt("", 14),
                        getIntent().getStringExtra(stringDecrypt("", 14)));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, stringDecrypt("", 14), Toast.LENGTH_SHORT)
                .show();
    }

    private void openLink(AlertDialog alert, View view) {
        alert.dismiss();
        Uri uri = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 14)));
        Intent browseIntent = new Intent();
        browseIntent.setAction(stringDecrypt("", 14));
        browseIntent.setData(uri);
        startActivity(browseIntent);
    }

    /**
     * Without the permission it only asks for it through MainActivity and returns, so the user has
     * to tap again after granting it. Otherwise the loading dialog stays up until downloadFile
     * dismisses it.
     */
    private void startDownloadWithPermission(AlertDialog alert, View view) {
        alert.dismiss();
        if (!PermissionChecker.isGranted(context, stringDecrypt("", 14))) {
            MainActivity.getPermission(this.context);
            return;
        }
        {
            CacheUtils.showLoading(this);
            HttpRequest request = new HttpRequest();
            request.url = getIntent().getStringExtra(stringDecrypt("", 14));
            request.addHeader(stringDecrypt("", 14), WebSettings.getDefaultUserAgent(this));
            request.build().enqueue(new DetailsCallback(this, 0));
        }
    }


    /**
     * The config entry is written to JSON and parsed back so that it becomes a HashMap<String,
     * Object>, whatever type it had in the config.
     */
    private void showOptionsDialog(View view) {

        HashMap<String, Object> listMap = GsonFactory.getSingletonGson().fromJson(
                new Gson().toJson(FirstActivity.config.get(stringDecrypt("", 14))),
                new TypeToken<HashMap<String, Object>>() {
                }.getType());

        DialogLottie1Binding dbind = DialogLottie1Binding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(dbind.getRoot()).create();
        dbind.title.setText(String.valueOf(listMap.get(stringDecrypt("", 14))));
        dbind.subTitle.setText(String.valueOf(listMap.get(stringDecrypt("", 14))));
        dbind.lottie.setAnimation(stringDecrypt("", 14));
        // The dialog goes to each listener so the chosen action can dismiss it. Indices 0, 1 and 2
        // go to button1, button3 and button2, in that order.
        dbind.button1.setOnClickListener(new DialogClickListener(this, dialog, 0));
        dbind.button3.setOnClickListener(new DialogClickListener(this, dialog, 1));
        dbind.button2.setOnClickListener(new DialogClickListener(this, dialog, 2));
        dialog.show();
    }

    /**
     * Opens a new instance of this same activity for the clicked recommendation, so pages stack on
     * the back stack. The fifth extra combines the text between two markers in the current extra
     * with a field of listmap at the clicked position. This needs position to be an index into
     * listmap, which is the list the adapter was built on.
     */
    private void openRelatedApp(View view, HashMap<String, Object> map, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
        intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
        intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
        intent.putExtra(stringDecrypt("", 14), stringDecrypt("", 14) + map.get(stringDecrypt("", 14)));
        intent.putExtra(stringDecrypt("", 14), stringDecrypt("", 14) + CacheUtils.substringBetween(getIntent().getStringExtra(stringDecrypt("", 14)), stringDecrypt("", 14), stringDecrypt("", 14)) + stringDecrypt("", 14) + listmap.get(position).get(stringDecrypt("", 14)));
        intent.putExtra(stringDecrypt("", 14), new Gson().toJson(list));
        startActivity(intent);
    }


    /**
     * Builds the share text from two intent extras. decodeText supplies the intent's action, the
     * extra key and the MIME type.
     */
    private void shareApp(View _v) {
        String aaa = stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14)) + stringDecrypt("", 14) + getIntent().getStringExtra(stringDecrypt("", 14));
        Context context = this.context;
        String str = aaa;
        Intent str1 = new Intent();
        str1.setAction(decodeText(""));
        str1.putExtra(decodeText(""), str);
        str1.setType(decodeText(""));
        context.startActivity(str1);
    }

    /**
     * Reads the five fields from the extras. If the address is already stored, it removes it;
     * otherwise it adds a new map and saves. The icon and toast change only when the store reports
     * success, which keeps the icon matching what is stored.
     */
    private void toggleFavorite(FavoriteStore favoriteStore, View view) {
        String title = getIntent().getStringExtra(stringDecrypt("", 14));
        String descripone = getIntent().getStringExtra(stringDecrypt("", 14));
        String updateTime = getIntent().getStringExtra(stringDecrypt("", 14));
        String imageUrl = getIntent().getStringExtra(stringDecrypt("", 14));
        String url = getIntent().getStringExtra(stringDecrypt("", 14));

        if (favoriteStore.containsFavorite(url)) {
            if (favoriteStore.removeFavorite(url)) {
                Toast.makeText(
                        context, stringDecrypt("", 14), Toast.LENGTH_SHORT)
                        .show();
                binding.loveIcon.setImageResource(R.drawable.ic_love_outline);
            }
        } else {
            boolean success;
            if (favoriteStore.containsFavorite(url)) {
                success = false;
            } else {
                // The new map goes straight into the store's favorites list, with keys produced by
                // FavoriteStore's own decoder. saveFavorites then writes the list and its result
                // decides success.
                HashMap<String, Object> map = new HashMap<>();
                map.put(FavoriteStore.decodeString(""), title);
                map.put(FavoriteStore.decodeString(""), descripone);
                map.put(FavoriteStore.decodeString(""), updateTime);
                map.put(FavoriteStore.decodeString(""), imageUrl);
                map.put(FavoriteStore.decodeString("5c564f"), url);
                favoriteStore.favorites.add(map);
                success = favoriteStore.saveFavorites();
            }
            if (success) {
                Toast.makeText(
                        context, stringDecrypt("", 14), Toast.LENGTH_SHORT)
                        .show();
                binding.loveIcon.setImageResource(R.drawable.ic_love);
            }
        }
    }

    // Entry points used by the click, item and download listeners
    public static void onFavoriteClick(AppDetailsActivity activity, FavoriteStore favoriteStore, View view) {
        activity.toggleFavorite(favoriteStore, view);
    }

    public static void onCopyClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
        activity.copyToClipboard(dialog, view);
    }

    public static void onBackClick(AppDetailsActivity activity, View view) {
        activity.goBack(view);
    }

    public static void onOpenLinkClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
        activity.openLink(dialog, view);
    }

    public static void onOptionsClick(AppDetailsActivity activity, View view) {
        activity.showOptionsDialog(view);
    }

    public static void onBannerItemClick(AppDetailsActivity activity, View view, HashMap<String, Object> map, int position) {
        activity.openBannerItem(view, map, position);
    }

    public static void onShareClick(AppDetailsActivity activity, View view) {
        activity.shareApp(view);
    }

    public static void onRelatedItemClick(AppDetailsActivity activity, View view, HashMap<String, Object> map, int position) {
        activity.openRelatedApp(view, map, position);
    }

    public static void onStartDownloadClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
        activity.startDownloadWithPermission(dialog, view);
    }

    /**
     * The parameters match WebView's DownloadListener.onDownloadStart, so a download started in
     * the webview can be passed through unchanged.
     */
    public static void onDownloadStart(AppDetailsActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.downloadFile(url, userAgent, contentDisposition, mimeType, contentLength);
    }

    /**
     * The order matters: the views must exist before initData reads them, and listmap must be
     * filled before its adapter is attached at the end.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar bar = ImmersionBar.with(this);
        // 0x21 is night mode (0x20) together with the normal UI type (0x01). Dark icons are used
        // whenever uiMode differs from exactly that value, so night mode on another UI type, such
        // as 0x24, still gets dark icons.
        boolean x = getResources().getConfiguration().uiMode != 0x21;
        bar.statusBarDarkFont(x);
        bar.navigationBarDarkIcon(x);
        bar.init();


        ViewCompat.setOnApplyWindowInsetsListener(
                binding.linear, new InsetsListener(this));
        binding.back.setOnClickListener(new AppDetailsClickListener(this, 1));
        // Rounds only the top two corners, by 24, leaving the bottom edge square.
        CacheUtils.setCornerRadius(context, binding.bottom, 24, 24, 0, 0);
        initData();
        {
            {
                binding.webview.setDownloadListener(new WebDownloadListener(this, 0));
            }
            binding.webview.setWebViewClient(new DetailsWebViewClient());
        }
        binding.rjjt.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 14))));
        {
            // Uses the same JSON round trip as showOptionsDialog, here to get a typed list of
            // maps.
            banner = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(stringDecrypt("", 14))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
        }
        {
            com.app.bbrjk.base.BaseAdapter<HashMap<String, Object>> recyclerViewAdapter1 = new HomeTools1Adapter(banner);
            recyclerViewAdapter1.setOnItemClickListener(new AppDetailsItemListener(this, 1));
            binding.rv1.setAdapter(recyclerViewAdapter1);
        }
        binding.download.setOnClickListener(new AppDetailsClickListener(this, 2));
        {
            // If the extra is absent, Gson returns null. The list.size() call below then throws
            // NullPointerException, which the catch handles by hiding the recommendations section.
            list = new Gson().fromJson(getIntent().getStringExtra(stringDecrypt("", 14)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
        }
        // Pick random entries of the list (at most six) for the recommendations
        try {
            // Builds distinct random indices: every index when there are fewer than six entries,
            // otherwise six. For each slot a draw is compared with the earlier slots. On a clash
            // it redraws and sets s to -1, which restarts the scan at 0. When s reaches j, the
            // draw is stored. For example, with 3 entries and b[0]=2, a draw of 2 for j=1 clashes,
            // a redraw of 0 passes, and b[1]=0. An empty list makes b zero-length, so writing b[0]
            // throws and the section is hidden.
            if (list.size() < 6) {
                int[] b = new int[list.size()];
                b[0] = 0;
                for (int j = 0; j < list.size(); j++) {
                    int c = (int) (Math.random() * list.size());
                    for (int s = 0; s <= j; s++) {
                        if (s < j && b[s] == c) {
                            c = (int) (Math.random() * list.size());
                            s = -1;
                        } else {
                            b[j] = c;
                        }
                    }
                }
                // Copies five fields of each picked entry into new maps, so listmap holds only
                // those fields.
                for (int j = 0; j < list.size(); j++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    listmap.add(map);
                }
            } else {
                // With at least six entries, six distinct indices exist, so the redrawing can
                // always finish.
                int[] b = new int[6];
                b[0] = 0;
                for (int j = 0; j < 6; j++) {
                    int c = (int) (Math.random() * list.size());
                    for (int s = 0; s <= j; s++) {
                        if (s < j && b[s] == c) {
                            c = (int) (Math.random() * list.size());
                            s = -1;
                        } else {
                            b[j] = c;
                        }
                    }
                }
                for (int j = 0; j < 6; j++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    map.put(stringDecrypt("", 14), list.get(b[j]).get(stringDecrypt("", 14)));
                    listmap.add(map);
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            binding.hot.setVisibility(View.GONE);
        }

        {
            com.app.bbrjk.base.BaseAdapter<HashMap<String, Object>> recyclerViewAdapter = new AppListAdapter(listmap);
            recyclerViewAdapter.setOnItemClickListener(new AppDetailsItemListener(this, 0));
            // A stored flag picks a single-column list. When the flag has never been set, the
            // default is false, which gives a two-column grid.
            SharedPreferences appConfigPreferences = context.getSharedPreferences(stringDecrypt("", 14), MODE_PRIVATE);
            if (appConfigPreferences.getBoolean(stringDecrypt("", 14), false)) {
                binding.rv.setLayoutManager(new LinearLayoutManager(context));
            } else {
                binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
            }

            binding.rv.setAdapter(recyclerViewAdapter);
        }


    }

}
