/*
 * Acts as the HTTP callback for a two-step download flow, with the step chosen by which
 * constructor built it. In mode 0 it parses a JSON response and reads the first module's URI
 * field. It turns each of up to four markers found there into a labelled row with a matching key,
 * then shows a single-choice dialog. Confirming it through DownloadChoiceListener sends a second
 * request whose callback is a mode-1 task carrying the module list. In mode 1 it pulls a download
 * address from the response text, builds and shortens a file name, and hands the download to Aria.
 * Every path dismisses CacheUtils.loadingDialog, so the indicator must be shown before the
 * request.
 */
package com.app.utils;

import android.content.Context;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.video.R;
import com.app.video.ViewClickDispatcher;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import storage.FileUtils;
import utils.CacheUtils;

public final class DownloadDialogTask extends TaskBase {

    /**
     * 0 from the path constructor, 1 from the module-list constructor; onSuccess and onError
     * branch on it.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds the path String in mode 0 and the module list in mode 1; each onSuccess branch casts
     * it back to the type its constructor stored.
     */
    public final Serializable info;
    public final CoordinatorLayout p;

    public DownloadDialogTask(Context context, String path, CoordinatorLayout p) {
        // Type 1 makes TaskBase.parseResponse return the body as a plain String, which is why both
        // onSuccess branches can cast t to String.
        super(1);
        mode = 0;
        this.context = context;
        info = path;
        this.p = p;
    }

    public DownloadDialogTask(ArrayList moduleInfo, Context context, CoordinatorLayout p) {
        super(1);
        mode = 1;
        info = moduleInfo;
        this.context = context;
        this.p = p;
    }

    /**
     * Turns pairs of lower-case hex digits into bytes, unmasks them and reads the result as UTF-8.
     * For input bytes a and b, the output bytes are a^0x6b and b^0x7b^(a^0x6b). An odd trailing
     * digit is dropped. An empty input makes buffer[0] throw, which is caught, so "" is returned.
     */
    public static String decodeText(String str) {
        String decodedString = "";
        try {
            // A digit's index in this string is its value, so upper-case digits are not recognised
            // and indexOf returns -1 for them.
            final String base = "0123456789abcdef";
            int randomByte = (int) 0x7b;
            int initByte = (int) 0x6b;

            // Extract length and convert string to char array
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();

            // Extract the bytes from the string and store it as byte array
            byte[] buffer = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // High digit shifted left by 4, ORed with the low digit: "3c" gives 3<<4 | 12 =
                // 60.
                buffer[i] = (byte) (base.indexOf(charArray[pos]) << 4 | base.indexOf(charArray[pos + 1]));
            }

            // Unmask the first byte
            buffer[0] ^= initByte;

            // Unmask each following byte with the previous decoded byte
            for (int i = 1; i < length; i++) {
                // buffer[i - 1] is already decoded at this point, so the bytes must be processed
                // left to right.
                buffer[i] ^= buffer[i - 1] ^ randomByte;
            }

            // Byte sequences that are not valid UTF-8 are replaced by the String constructor
            // rather than raising an error.
            decodedString = new String(buffer, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); }
        // Stays "" if any step above threw.
        return decodedString;
    }

    /**
     * Both modes only close the shared loading dialog; the exception is neither shown to the user
     * nor logged.
     */
    @Override
    public final void onError(Exception e) {
        switch (mode) {
            case 0 -> {
                CacheUtils.loadingDialog.dismiss();
            }
            default -> {
                CacheUtils.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onSuccess(Object t) {
        switch (mode) {
            case 0 -> {
                String responseData = (String) t;
                CacheUtils.loadingDialog.dismiss();
                try {
                    // An empty module list or a missing key ends here too, in the catch below.
                    HashMap responseDetail = GsonFactory.getSingletonGson().fromJson(
                            responseData,
                            new UtilsMapTypeToken().getType()
                    );
                    // The value under the key is serialised back to JSON and parsed again with the
                    // list token, turning Gson's generic value into an ArrayList of maps.
                    String moduleInfo = GsonFactory.getSingletonGson().toJson(responseDetail.get(decodeText("18677a726f")));
                    ArrayList moduleInfoList = GsonFactory.getSingletonGson().fromJson(moduleInfo, new UtilsListTypeToken().getType());
                    // String.valueOf turns a missing field into the text "null" instead of
                    // throwing, so the contains checks below simply find no match.
                    String encModuleUri = String.valueOf(((HashMap) moduleInfoList.get(0)).get(decodeText("267f7c7372")));
                    // Filled in step: every added label gets its key at the same index, which
                    // DownloadChoiceListener relies on.
                    ArrayList nameList = new ArrayList();
                    ArrayList urlList = new ArrayList();

                    // The four checks are independent, so from zero to four rows are added. If
                    // none matches, the dialog shows no rows and confirming does nothing.
                    if (encModuleUri.contains(decodeText("0970667d686e6a2473797b7b")))
                    {
                        // Label = fixed prefix + the text substringBetween finds between two
                        // markers in the URI + fixed suffix.
                        nameList.add(decodeText("8d0a4c3d1069cc") +
                                        CacheUtils.substringBetween(
                                                encModuleUri,
                                                decodeText("0970667d686e6a2473797b7b6731726664776e3527717679342461686424"),
                                                decodeText("09")
                                        ) +
                                        decodeText("0930"));
                        urlList.add(decodeText("59797b7b2076717679"));
                    }
                    // Same pattern as above with its own marker, label and key.
                    if (encModuleUri.contains(decodeText("0970667d686e6a24727a79"))) {
                        nameList.add(decodeText("823948060d69d2") +
                                        CacheUtils.substringBetween(
                                                encModuleUri,
                                                decodeText("0970667d686e6a24727a796731726664776e352c6638642461686424"),
                                                decodeText("09")
                                        ) +
                                        decodeText("0930"));
                        urlList.add(decodeText("587a79207d6638"));
                    }
                    // Same pattern as above with its own marker, label and key.
                    if (encModuleUri.contains(decodeText("0970667d686e6a24707871"))) {
                        nameList.add(decodeText("8d3d5c19197ad5") +
                                        CacheUtils.substringBetween(
                                                encModuleUri,
                                                decodeText("0970667d686e6a247078716f31726664776e352c6638642461686424"),
                                                decodeText("09")
                                        ) +
                                        decodeText("0930"));
                        urlList.add(decodeText("5a787128717b79"));
                    }
                    // Same pattern as above with its own marker, label and key.
                    if (encModuleUri.contains(decodeText("0970667d686e6a247577"))) {
                        nameList.add(decodeText("8d284f1d096bd6") +
                                        CacheUtils.substringBetween(
                                                encModuleUri,
                                                decodeText("0970667d686e6a2475776f31726664776e35207b79342461686424"),
                                                decodeText("09")
                                        ) +
                                        decodeText("0930"));
                        urlList.add(decodeText("5f7728717b79"));
                    }

                    // Tampilkan dialog pilihan
                    String[] name = (String[]) nameList.toArray(new String[0]);
                    // The positive button gets the keys, the path from info and the module list.
                    // Rows come from the name array, row 0 is preselected, and the selection is
                    // read only when the button is pressed.
                    AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                            .setPositiveButton(decodeText("8f2748182e7b"),
                                    new DownloadChoiceListener(this,
                                            context,
                                            urlList,
                                            (String) info,
                                            moduleInfoList,
                                            p
                                    )
                            )
                            .setNegativeButton(decodeText("8e11620b2b45"), null)
                            .setSingleChoiceItems(name, 0, null)
                            .create();
                    dialog.setTitle(decodeText("820d572027673a1272141659"));
                    dialog.show();

                    // Set ukuran dialog
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    // Integer division runs first: a width of 1080 gives 108 * 9 = 972, and 1085
                    // also gives 972.
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    dialog.getWindow().setAttributes(layoutParams);
                } catch (JsonSyntaxException | NumberFormatException | IndexOutOfBoundsException
                         | NullPointerException e) {
                    // Only these four exception types are caught here; any other exception leaves
                    // onSuccess.
                    e.printStackTrace();
                }
            }

            // Mode 1: the response is the text of the download request sent by
            // DownloadChoiceListener.
            default -> {
                String responseData = (String) t;
                CacheUtils.loadingDialog.dismiss();
                ArrayList moduleInfoList = (ArrayList) info;
                // Both module fields come from the map at index 0; a missing field becomes the
                // text "null" in the name.
                String encModuleVersionNumber = String.valueOf(((HashMap) moduleInfoList.get(0)).get(decodeTag("59020105")));
                String moduleVersionNumberPrefix = decodeTag("170000");
                String encModuleUri = String.valueOf(((HashMap) moduleInfoList.get(0)).get(decodeTag("561e0b10170a")));
                // Decoded from the same input as fileNameSuffix, so both hold the same text.
                String moduleUriPrefix = decodeTag("19");
                // Uses the same substringBetween arguments as the load() URL below, so the guessed name
                // belongs to the address that is downloaded.
                String guessedFileName = URLUtil.guessFileName(
                        CacheUtils.substringBetween(
                                responseData,
                                decodeTag("155a0a13431515"),
                                decodeTag("15")
                        ),
                        null,
                        null
                );
                String fileNameSuffix = decodeTag("19");
                String extension = "";
                // Joins four pieces from the module map and constants with whatever
                // substringBetween returns from the guessed name after the marker.
                String fileName = encModuleVersionNumber + moduleVersionNumberPrefix + encModuleUri + moduleUriPrefix
                        + CacheUtils.substringBetween(guessedFileName, fileNameSuffix, "");

                // Replace unsafe characters and keep the name within 200 characters, extension included
                String safeFileName;
                if (fileName != null) {
                    if (!fileName.isEmpty()) {
                        // Every match of HexXorCodec.pattern is replaced by the same decoded
                        // replacement text.
                        safeFileName = HexXorCodec.pattern.matcher(fileName).replaceAll(HexXorCodec.decode("3b"));
                        // Example: 250 characters with the last '.' at index 246 gives a
                        // 4-character extension, a 246-character base cut to 196, and 200
                        // characters in total. Without a '.', the first 200 characters are kept.
                        if (safeFileName.length() > 200) {
                            int lastIndexOf = safeFileName.lastIndexOf('.');
                            if (lastIndexOf != -1) {
                                extension = safeFileName.substring(lastIndexOf);
                                safeFileName = safeFileName.substring(0, lastIndexOf);
                            }
                            safeFileName = safeFileName.substring(0, 200 - extension.length()) + extension;
                        }
                    } else {
                        // An empty name falls back to a fixed name, as does a null one below.
                        safeFileName = HexXorCodec.decode("11283636322b2a020a3c363a");
                    }
                } else {
                    safeFileName = HexXorCodec.decode("11283636322b2a020a3c363a");
                }

                try {
                    // The address is cut from the response between two markers. create() then
                    // hands the task to Aria with a file path of root, a separator, the download
                    // string resource, another constant and the safe name.
                    Aria.download(context)
                            .load(
                                    CacheUtils.substringBetween(
                                            responseData,
                                            decodeTag("155a0a13431515"),
                                            decodeTag("15")
                                    )
                            )
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(decodeTag("de7b2157463e"))
                            .setFilePath(FileUtils.getRootPath() +
                                            decodeTag("18") +
                                            context.getString(R.string.download) +
                                            decodeTag("18cb7b2157463eb3") +
                                            safeFileName)
                            .create();
                    // A long Snackbar on p confirms the download was queued; its action is handled
                    // by ViewClickDispatcher with code 16 and the context.
                    Snackbar snackbar = Snackbar.make(
                            p,
                            decodeTag("d25f08595c0153622748603559513e6e580d556012724404"),
                            Snackbar.LENGTH_LONG
                    );
                    snackbar.setAction(
                            decodeTag("d26109655633"),
                            new ViewClickDispatcher(
                                    16,
                                    context
                            )
                    );
                    snackbar.show();
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same algorithm as decodeText but with 0x37 for the first byte and 0x0d for the others, so a
     * string encoded for one decoder does not decode with the other.
     */
    public static String decodeTag(String str) {
        String decodedString = "";
        try {
            final String base = "0123456789abcdef";
            int randomByte = (int) 0x0d;
            int initByte = (int) 0x37;

            // Extract length and convert string to char array
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();

            // Extract the bytes from the string and store it as byte array
            byte[] buffer = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                buffer[i] = (byte) (base.indexOf(charArray[pos]) << 4 | base.indexOf(charArray[pos + 1]));
            }

            // Unmask the first byte
            buffer[0] ^= initByte;
            // Unmask each following byte with the previous decoded byte
            for (int i = 1; i < length; i++) {
                buffer[i] ^= buffer[i - 1] ^ randomByte;
            }

            decodedString = new String(buffer, "UTF-8");
        } catch (Exception e) { e.printStackTrace(); }
        return decodedString;
    }
}
