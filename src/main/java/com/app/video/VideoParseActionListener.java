/*
 * Handles clicks for one parsed item: selector 0 copies the item's URL to the clipboard and shows
 * a short toast, and any other selector, including negatives, starts an activity with an Intent
 * carrying that URL as data. Both branches print and swallow any exception, so a failure leaves no
 * visible effect beyond a missing toast or screen.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import helper.VideoParseHelper;
import model.ParseItem;

public final class VideoParseActionListener implements View.OnClickListener {
    public final int selector;
    public final VideoParseHelper owner;
    public final ParseItem info;

    public VideoParseActionListener(VideoParseHelper owner, ParseItem info, int i) {
        this.selector = i;
        this.owner = owner;
        this.info = info;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                VideoParseHelper videoParseHelper = owner;
                ParseItem parseItem = info;
                // Throws NullPointerException when owner is null, before the try can catch it.
                videoParseHelper.getClass();
                try {
                    ((ClipboardManager) v.getContext().getSystemService(VideoParseHelper.decodeHexXor("66050f13180704191c"))).setPrimaryClip(ClipData.newPlainText(VideoParseHelper.decodeHexXor("66050f13180704191c"), parseItem.getUrl()));
                    // Assumes the helper's activity is a VideoParseActivity; a failed cast is
                    // caught below, after the copy has already happened.
                    Toast.makeText(((VideoParseActivity) videoParseHelper.activity).context, VideoParseHelper.decodeHexXor("e04b236267345a64127f651f"), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                VideoParseHelper videoParseHelper2 = owner;
                ParseItem parseItem2 = info;
                videoParseHelper2.getClass();
                try {
                    Intent intent = new Intent();
                    // The action string is decoded at runtime, like the clipboard strings above.
                    intent.setAction(VideoParseHelper.decodeHexXor("6405001c170c07404d0d101b01105045081d170c0b4a72150618"));
                    intent.setData(Uri.parse(parseItem2.getUrl()));
                    ((VideoParseActivity) videoParseHelper2.activity).startActivity(intent);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
