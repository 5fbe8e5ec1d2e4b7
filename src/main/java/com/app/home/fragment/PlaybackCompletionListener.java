/*
 * Closes a bottom-sheet dialog once a MediaPlayer reports that playback has finished, with kind
 * choosing how the close is done.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * MediaPlayer completion listener that dismisses the playback dialog.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public PlaybackCompletionListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            // Any kind other than 0 or 1 hands both the dialog and the finished player to
            // SniffAudioFragment instead of dismissing here.
            default:
                SniffAudioFragment.dismissOnComplete(dialog, mediaPlayer);
                break;
        }
    }
}
