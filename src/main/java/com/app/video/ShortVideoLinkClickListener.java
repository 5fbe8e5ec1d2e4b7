/*
 * For the copy path, it prepends a decoded prefix to the link, keeps the first URL that
 * UrlExtractor finds, places it on the clipboard, and toasts through the owner's
 * VideoParseCallback activity. The download path builds the same kind of URL, registers an Aria
 * task that saves under FileUtils' root path with a name made from the app name and a timestamp,
 * and then offers a Snackbar whose action goes to ViewClickDispatcher.
 */
package com.app.video;

import storage.FileUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.bbrjk.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click handler for one short-video link. Selector 0 copies the link to the clipboard and any
 * other value queues a download.
 */
public final class ShortVideoLinkClickListener implements View.OnClickListener {
    public final int selector;
    public final ResultTask owner;
    public final String link;

    /**
     * The selector comes last in the arguments, after owner and link.
     */
    public ShortVideoLinkClickListener(ResultTask owner, String link, int i) {
        this.selector = i;
        this.owner = owner;
        this.link = link;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                ResultTask resultTask = owner;
                String str = link;
                // owner is dereferenced outside the try, so a null owner throws instead of being
                // swallowed.
                resultTask.getClass();
                // Any failure while copying or toasting is printed and swallowed, and the click
                // then shows nothing.
                try {
                    ((ClipboardManager) v.getContext().getSystemService(ResultTask.decodeHexXor4("0e242e32392625383d"))).setPrimaryClip(ClipData.newPlainText(ResultTask.decodeHexXor4("0e242e32392625383d"), com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeHexXor4("05372b2f") + str)));
                    // This cast is inside the try, so if it fails the clipboard has already been
                    // set and only the toast is lost.
                    Toast.makeText(((VideoParseCallback) resultTask.target).activity.context, ResultTask.decodeHexXor4("886a024346157b45335e443e"), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Queue the download with Aria, then show a message with an action
                ResultTask resultTask2 = owner;
                // owner.target must be a VideoParseCallback, or this cast throws
                // ClassCastException.
                VideoParseCallback callback = (VideoParseCallback) resultTask2.target;
                // The Aria receiver is tied to the parsing activity's context.
                DownloadReceiver receiver = Aria.download(callback.activity.context);
                String prefix = ResultTask.decodeHexXor4("05372b2f");
                String removed = ResultTask.decodeHexXor4("31");
                // Every occurrence of the decoded removed text is stripped from the link before
                // the prefix is prepended and the result is passed on.
                HttpBuilderTarget target = receiver.load(com.bumptech.glide.UrlExtractor.firstUrl(prefix + link.replace(removed, ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ResultTask.decodeHexXor4("85640a446018"));
                // The save path is the root, a decoded separator, the app name, a decoded label,
                // the formatted time and a decoded suffix, joined in that order.
                String basePath = FileUtils.getRootPath();
                String pathJoint = ResultTask.decodeHexXor4("42");
                // The same activity supplies the app name for the path and the root view for the
                // Snackbar.
                ShortVideoActivity activity = callback.activity;
                // The file name includes the current time in the default locale and time zone.
                // Repeated taps get distinct paths only if the pattern's resolution separates
                // them.
                target.setFilePath(basePath + pathJoint + activity.getString(R.string.app_name) + ResultTask.decodeHexXor4("42ec640a446018955214262a2169") + new SimpleDateFormat(ResultTask.decodeHexXor4("252b4e6b2b6b752b")).format(new Date()) + ResultTask.decodeHexXor4("4368366f")).create();
                // The bar appears right after create() and does not wait for the download to start
                // or finish.
                Snackbar bar = Snackbar.make(((ActivityShortVideoBinding) activity.binding).getRoot(), ResultTask.decodeHexXor4("88792e7f7a277544016e46137f7718487e2b734634546222"), 0);
                // The action hands the same owner to ViewClickDispatcher with selector 13.
                bar.setAction(ResultTask.decodeHexXor4("88472f437015"), new ViewClickDispatcher(13, resultTask2));
                // The action routes back with the same owner, so the owner's target must still be
                // a VideoParseCallback when the action is tapped.
                bar.show();
                return;
        }
    }
}
