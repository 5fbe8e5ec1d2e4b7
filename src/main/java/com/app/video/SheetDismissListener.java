/*
 * When a player sheet is dismissed, it puts the fragment's player back to idle and removes its
 * progress runnable, so ProgressRunnable stops reposting. For kinds 3 and 4, target is a
 * PlayOrNextPageCallback, and its host leads to the fragment. For any other kind, target is the
 * fragment itself and the work goes to SniffAudioFragment.resetPlayer.
 */
package com.app.video;

import android.content.DialogInterface;

import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.MusicTwoCallback;
import com.app.home.fragment.MusicTwoFragment;
import com.app.home.fragment.SniffAudioFragment;
import com.app.home.fragment.PlayOrNextPageCallback;

/**
 * Stops playback when a player sheet closes. kind 3 is the MusicOneFragment sheet, 4 the
 * MusicTwoFragment sheet, anything else the SniffAudioFragment sheet.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public SheetDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 3: {
                MusicOneFragment fragment = (MusicOneFragment) ((PlayOrNextPageCallback) target).host;
                // reset returns the MediaPlayer to its idle state, so a new data source and
                // prepare are needed before the next play.
                MusicOneFragment.getPlayer(fragment).reset();
                // Removal matches by identity, so getRunnable must return the same instance that
                // was posted on this container.
                MusicOneFragment.getContainer(fragment).removeCallbacks(MusicOneFragment.getRunnable(fragment));
                return;
            }
            case 4: {
                // Kind 4 needs one more step: host is a MusicTwoCallback whose fragment field
                // holds the fragment.
                MusicTwoFragment fragment = ((MusicTwoCallback) ((PlayOrNextPageCallback) target).host).fragment;
                MusicTwoFragment.getPlayer(fragment).reset();
                MusicTwoFragment.getContainer(fragment).removeCallbacks(MusicTwoFragment.getRunnable(fragment));
                return;
            }
            default:
                SniffAudioFragment.resetPlayer((SniffAudioFragment) target, dialog);
                return;
        }
    }
}
