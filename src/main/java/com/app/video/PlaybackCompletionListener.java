/*
 * Handles the end of playback for several players, chosen by kind. Kinds 0, 1 and 2 reset the
 * player screens of MusicKgActivity, MusicQqActivity and MusicWyyActivity: they show the play
 * icon, zero the progress bar, stop the progress task and close any shown sheet. Any other kind
 * forwards to MediaService. The target must be the type its kind expects (KgDetailCallback,
 * MusicQqPlayCallback, MusicWyyPlayCallback or MediaService), or the cast throws.
 */
package com.app.video;

import android.media.MediaPlayer;

import com.app.bbrjk.databinding.ActivityMusicKgBinding;
import com.app.bbrjk.databinding.ActivityMusicQqBinding;
import com.app.music.notification.MediaService;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PlaybackCompletionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // Kind 0 is registered by KgDetailCallback.onSuccess, with that callback as the
                // target.
                MusicKgLoadCallback musicKgLoadCallback = ((KgDetailCallback) this.target).owner;
                ((ActivityMusicKgBinding) musicKgLoadCallback.activity.binding).play.setImageResource(R.drawable.play_kg);
                MusicKgActivity musicKgActivity = musicKgLoadCallback.activity;
                ((ActivityMusicKgBinding) musicKgActivity.binding).progressBar.setProgress(0);
                // removeCallbacks cancels only pending posts of that exact Runnable instance, so
                // createProgressTask must hand back the instance posted by
                // PlaybackPreparedListener for updates to stop.
                MusicKgActivity.getHandler(musicKgActivity).removeCallbacks(MusicKgActivity.createProgressTask(musicKgActivity));
                // The sheet is dismissed only when getSheetIfShown reports one; both paths end the
                // call.
                if (MusicKgActivity.getSheetIfShown(musicKgActivity) != null) {
                    MusicKgActivity.getSheet(musicKgActivity).dismiss();
                    return;
                }
                return;
            case 1:
                MusicQqListCallback musicQqListCallback = ((MusicQqPlayCallback) this.target).callback;
                ((ActivityMusicQqBinding) musicQqListCallback.activity.binding).play.setImageResource(R.drawable.play_kg);
                MusicQqActivity musicQqActivity = musicQqListCallback.activity;
                ((ActivityMusicQqBinding) musicQqActivity.binding).progressBar.setProgress(0);
                MusicQqActivity.getHandler(musicQqActivity).removeCallbacks(MusicQqActivity.createProgressTask(musicQqActivity));
                if (MusicQqActivity.getSheetIfShown(musicQqActivity) != null) {
                    MusicQqActivity.getSheet(musicQqActivity).dismiss();
                    return;
                }
                return;
            case 2:
                MusicWyyListCallback musicWyyListCallback = ((MusicWyyPlayCallback) this.target).callback;
                ((ActivityMusicQqBinding) musicWyyListCallback.activity.binding).play.setImageResource(R.drawable.play_kg);
                MusicWyyActivity musicWyyActivity = musicWyyListCallback.activity;
                ((ActivityMusicQqBinding) musicWyyActivity.binding).progressBar.setProgress(0);
                MusicWyyActivity.getHandler(musicWyyActivity).removeCallbacks(MusicWyyActivity.createProgressTask(musicWyyActivity));
                if (MusicWyyActivity.getSheetIfShown(musicWyyActivity) != null) {
                    MusicWyyActivity.getSheet(musicWyyActivity).dismiss();
                    return;
                }
                return;
            default:
                // Every kind other than 0, 1 and 2 lands here, so the target must be a
                // MediaService.
                MediaService.onPlaybackCompleted((MediaService) this.target, mediaPlayer);
                return;
        }
    }
}
