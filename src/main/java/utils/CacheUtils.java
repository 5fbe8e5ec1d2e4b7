/*
 * Static helpers shared by several screens: a single loading dialog that showLoading opens and
 * other classes dismiss through its public field, text slicing, dp-based view styling, size
 * formatting, video frame extraction, and cache measuring and clearing. The only state is
 * loadingDialog, which each showLoading call overwrites, so only the latest dialog can be reached
 * through it. showPopup joins two of these by opening the loading dialog and then sending the song
 * request that DownloadDialogTask handles.
 */
package utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.TransitionManager;

import com.app.utils.DownloadDialogTask;
import com.app.video.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import http.HttpRequest;

public class CacheUtils {

    /**
     * Null until showLoading has run once, so code that dismisses it depends on showLoading having
     * been called first.
     */
    public static Dialog loadingDialog;

    public static void showLoading(Context context) {
        loadingDialog = new MaterialAlertDialogBuilder(context)
                .setView(R.layout.loading_view)
                .setCancelable(false)
                .create();
        loadingDialog.show();
        // The transparent window background leaves only the loading_view visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The text after the first {@code start} up to the next {@code end}; an empty end means to the end. */
    public static String substringBetween(String text, String start, String end) {
        // For example, text "a[b]c" with start "[" and end "]" gives "b". The search for end
        // starts after start, so a missing end makes substring throw
        // StringIndexOutOfBoundsException.
        int from = text.indexOf(start);
        if (from < 0) {
            // A missing start throws, with the start text as its message, instead of returning
            // null.
            throw new StringIndexOutOfBoundsException(start);
        }
        from += start.length();
        return end.isEmpty() ? text.substring(from) : text.substring(from, text.indexOf(end, from));
    }

    /** Replaces the first {@code target} in the text. */
    public static String replace(String text, String target, String repl) {
        int at = text.indexOf(target);
        // Unlike String.replace, this changes only the first match, and with no match the text
        // comes back unchanged.
        return at < 0 ? text : text.substring(0, at) + repl + text.substring(at + target.length());
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 2.625
        // gives 26.25 + 0.5, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A MaterialCardView gets a new shape model with the four radii converted to pixels. Any other
     * view gets a GradientDrawable that keeps a plain colour background, or white when the
     * background is something else.
     */
    public static void setCornerRadius(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (view instanceof MaterialCardView) {
            MaterialCardView card = (MaterialCardView) view;
            card.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setTopLeftCornerSize(dpToPx(context, topLeft))
                    .setTopRightCornerSize(dpToPx(context, topRight))
                    .setBottomRightCornerSize(dpToPx(context, bottomRight))
                    .setBottomLeftCornerSize(dpToPx(context, bottomLeft))
                    .build());
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE);
        float tl = dpToPx(context, topLeft), tr = dpToPx(context, topRight), br = dpToPx(context, bottomRight), bl = dpToPx(context, bottomLeft);
        // setCornerRadii takes an x and y radius for each corner in top-left, top-right,
        // bottom-right, bottom-left order, so each value appears twice.
        background.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(background);
    }

    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margins are set only when the layout params support them, and otherwise the call does
        // nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(dpToPx(context, left), dpToPx(context, top), dpToPx(context, right), dpToPx(context, bottom));
            view.setLayoutParams(params);
        }
    }

    /** Morphs {@code from} into {@code to} inside {@code root}. */
    public static void transition(ViewGroup root, View from, View to) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(from);
        transform.setEndView(to);
        // Only the end view is a target of the transform. The visibilities change after
        // beginDelayedTransition so that TransitionManager captures the change and animates it.
        transform.addTarget(to);
        transform.setScrimColor(Color.TRANSPARENT);
        TransitionManager.beginDelayedTransition(root, transform);
        from.setVisibility(View.INVISIBLE);
        to.setVisibility(View.VISIBLE);
    }

    /**
     * For example, 1536 bytes gives "1.5 KB", and anything under 1024 prints whole bytes. The loop
     * stops at TB, so larger sizes show as a large TB count.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", size, units[unit]);
    }

    /** The first frame of the video at {@code url}; call it off the main thread. */
    public static Bitmap loadBitmap(String url) {
        // Returns null when the source cannot be read, and the retriever is released in every
        // case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // This overload, which takes a header map, accepts remote http addresses as well as
            // local paths.
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // No clipboard service, no clip, an empty clip or a first item without text all give an
        // empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /** The song's "more" popup: loads the song's details, then DownloadDialogTask shows the choices. */
    public static void showPopup(Context context, String rid, View root) {
        showLoading(context);
        // root must be a CoordinatorLayout, or the cast throws after the loading dialog has
        // opened. rid serves both as the request address and as an argument to DownloadDialogTask.
        new HttpRequest(rid, null, null).build().enqueue(new DownloadDialogTask(context, rid, (CoordinatorLayout) root));
    }

    /** The size of the app's caches, as text. */
    public static String readCache(Context context) throws Exception {
        long size = size(context.getCacheDir());
        // The external cache can be null when shared storage is unavailable, and only the internal
        // cache is counted then.
        if (context.getExternalCacheDir() != null) {
            size += size(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Walks the tree recursively, and a directory whose listing fails counts as 0 bytes.
     */
    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    public static void clearDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories, and dir itself is kept.
                if (child.isDirectory()) {
                    clearDir(child);
                }
                // Failed deletions are ignored.
                child.delete();
            }
        }
    }
}
