/*
 * Receives the results of URL loads and routes them by type. A cover image URL is fetched with
 * Glide into a type-0 ArtworkTarget. A lyrics JSON string is parsed by LyricsParseTask on a
 * one-off background thread. Any other response is cut down to an address and given to the shared
 * MediaPlayer. Errors are passed on only for the lyrics type, and the two static helpers turn hex
 * strings into the keys and markers used here and in LyricsParseTask.
 */
package com.app.music.activity;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.app.bbrjk.application.Application;
import com.app.utils.TaskBase;
import com.app.music.notification.MediaService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.CacheUtils;

public final class UrlLoadCallback extends TaskBase {
    // 0: cover image URL, 1: lyrics JSON, otherwise: audio source for the media service
    public final int type;
    /**
     * Must be a MusicControllerCallback for types 0 and 1, since ArtworkTarget and LyricsParseTask
     * cast it that way, and a MediaService for the audio type.
     */
    public final Object owner;

    public UrlLoadCallback(int i, Object obj) {
        super(1);
        this.type = i;
        this.owner = obj;
    }

    private void handleLyricsError(Exception exception) {
    }

    private void handleArtworkError(Exception exception) {
    }

    private void handlePlaybackError(Exception exception) {
    }

    // Hex-decodes the input and undoes a chained XOR
    public static String decodeLyricText(String str) {
        try {
            // Each pair of hex digits makes one byte, and a trailing odd digit is ignored. A
            // zero-length string fails at the first-byte step and falls into the catch, which
            // returns an empty string.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            char[] cArr = charArray;
            int i = 0;
            while (i < length) {
                // Only lowercase digits are found; any other character makes indexOf return -1,
                // which corrupts that byte.
                int indexOf = "0123456789abcdef".indexOf(cArr[i * 2]) << 4;
                char[] cArr2 = cArr;
                String str2 = "0123456789abcdef";
                bArr[i] = (byte) (indexOf | str2.indexOf(cArr2[i * 2 + 1]));
                i++;
            }
            int i2 = 71;
            char c = (char) (0x5b ^ bArr[0]);
            bArr[0] = (byte) c;
            char c2 = c;
            int i3 = 1;
            while (i3 < length) {
                // Each output byte is the previous output XOR the next input byte XOR 71, so every
                // byte after the first depends on all earlier ones, and one bad input byte changes
                // every byte after it.
                c2 = (char) ((c2 ^ bArr[i3]) ^ i2);
                bArr[i3] = (byte) c2;
                i3++;
            }
            // The decoded bytes are read as UTF-8, and any failure in the steps above returns an
            // empty string.
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Hex-decodes the input and undoes a chained XOR
    public static String decodeUrlText(String str) {
        try {
            // Follows the same steps as decodeLyricText, except that the first byte is XORed with
            // 0x64 and the chain constant is 49.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            char[] cArr = charArray;
            int i = 0;
            while (i < length) {
                int indexOf = "0123456789abcdef".indexOf(cArr[i * 2]) << 4;
                char[] cArr2 = cArr;
                String str2 = "0123456789abcdef";
                bArr[i] = (byte) (indexOf | str2.indexOf(cArr2[i * 2 + 1]));
                i++;
            }
            int i2 = 49;
            char c = (char) (0x64 ^ bArr[0]);
            bArr[0] = (byte) c;
            char c2 = c;
            int i3 = 1;
            while (i3 < length) {
                c2 = (char) ((c2 ^ bArr[i3]) ^ i2);
                bArr[i3] = (byte) c2;
                i3++;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Only lyrics failures reach a handler; artwork and audio errors are dropped here.
        if (this.type != 1) {
            return;
        }
        this.handleLyricsError(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.type;
        if (i == 0) {
            String str2 = (String) obj;
            RequestBuilder<Bitmap> requestBuilder = Glide.with(Application.context).asBitmap().load(str2).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE);
            // The target receives this callback because ArtworkTarget's type-0 path casts it back
            // to UrlLoadCallback to reach the owner.
            requestBuilder.into(new ArtworkTarget(this, 0));
        } else if (i != 1) {
            String str3 = (String) obj;
            try {
                // The owner cast below throws ClassCastException, which is outside the caught
                // types, unless the owner is a MediaService.
                MediaPlayer player = MediaService.getMediaPlayer();
                ((MediaService) this.owner).getApplicationContext();
                // Only the text between the two decoded markers becomes the data source.
                // setDataSource throws IllegalStateException when the player is not idle, and that
                // is caught along with I/O errors and only logged.
                player.setDataSource(CacheUtils.substringBetween(str3, decodeUrlText("11362f60"), decodeUrlText("6e")));
                // prepareAsync returns at once; readiness is reported through the player's
                // listeners, not here.
                MediaService.getMediaPlayer().prepareAsync();
            } catch (IllegalStateException | IOException ex) {
                ex.printStackTrace();
            }
        } else {
            String str4 = (String) obj;
            try {
                ExecutorService executorService;
                // A new single-thread executor is created for each response. Calling shutdown
                // after execute still lets the queued parse run, and the thread ends afterwards.
                executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new LyricsParseTask(this, str4, 0));
                executorService.shutdown();
            } catch (JsonSyntaxException | NullPointerException ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
