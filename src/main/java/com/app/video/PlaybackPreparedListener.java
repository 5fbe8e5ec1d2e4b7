/*
 * Reacts to a MediaPlayer finishing preparation, chosen by kind. Kinds 0, 1 and 2 serve
 * MusicKgActivity, MusicQqActivity and MusicWyyActivity: they close the shared loading dialog,
 * start playback, size and zero the progress bar, and animate the bottom bar into view. They then
 * start the activity's progress task and bind playCard to a MultiClickListener holding the player.
 * Kinds 3 and 4 start playback and set up a fragment's slider before posting its runnable, and any
 * other kind forwards to SniffAudioFragment. The target's type must match its kind for the casts
 * to succeed.
 */
package com.app.video;

import utils.CacheUtils;
import android.media.MediaPlayer;

import androidx.constraintlayout.core.state.CallbackDispatcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.ActivityMusicKgBinding;
import com.app.bbrjk.databinding.ActivityMusicQqBinding;
import com.app.home.fragment.MusicTwoCallback;
import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.MusicTwoFragment;
import com.app.home.fragment.SliderTouchListener;
import com.app.home.fragment.SniffAudioFragment;
import com.app.home.fragment.PlayOrNextPageCallback;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public PlaybackPreparedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                KgDetailCallback kgDetailCallback = (KgDetailCallback) this.target;
                // The loading dialog stays up through prepareAsync and closes only once the track
                // is ready, or in KgDetailCallback.onFailure if loading fails.
                CacheUtils.loadingDialog.dismiss();
                MusicKgLoadCallback musicKgLoadCallback = kgDetailCallback.owner;
                // beginDelayedTransition records the bottom view's current layout, so it must run
                // before the icon change and slideUp for those changes to be animated.
                TransitionManager.beginDelayedTransition(((ActivityMusicKgBinding) musicKgLoadCallback.activity.binding).bottom, new AutoTransition());
                MusicKgActivity musicKgActivity = musicKgLoadCallback.activity;
                ((ActivityMusicKgBinding) musicKgActivity.binding).play.setImageResource(R.drawable.reset_kg);
                // getDuration gives milliseconds, or -1 when the length is unknown, and that value
                // becomes the progress bar's maximum.
                mediaPlayer.start();
                ((ActivityMusicKgBinding) musicKgActivity.binding).progressBar.setMax(mediaPlayer.getDuration());
                ((ActivityMusicKgBinding) musicKgActivity.binding).progressBar.setProgress(0);
                ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) ((ActivityMusicKgBinding) musicKgActivity.binding).bottom.getLayoutParams()).getBehavior()).slideUp(((ActivityMusicKgBinding) musicKgActivity.binding).bottom, true);
                // The slideUp call just above assumes the bottom bar's behavior is
                // HideBottomViewOnScrollBehavior, or the cast throws. The progress task posted
                // here is the one PlaybackCompletionListener removes when the track ends.
                MusicKgActivity.getHandler(musicKgActivity).post(MusicKgActivity.createProgressTask(musicKgActivity));
                ((ActivityMusicKgBinding) musicKgActivity.binding).playCard.setOnClickListener(new MultiClickListener(4, kgDetailCallback, mediaPlayer));
                return;
            case 1:
                // Kinds 1 and 2 repeat kind 0 for the other two activities, differing only in the
                // target type and the MultiClickListener kind bound to playCard (6 and 8 against
                // 4).
                MusicQqPlayCallback musicQqPlayCallback = (MusicQqPlayCallback) this.target;
                CacheUtils.loadingDialog.dismiss();
                MusicQqListCallback musicQqListCallback = musicQqPlayCallback.callback;
                TransitionManager.beginDelayedTransition(((ActivityMusicQqBinding) musicQqListCallback.activity.binding).bottom, new AutoTransition());
                MusicQqActivity musicQqActivity = musicQqListCallback.activity;
                ((ActivityMusicQqBinding) musicQqActivity.binding).play.setImageResource(R.drawable.reset_kg);
                mediaPlayer.start();
                ((ActivityMusicQqBinding) musicQqActivity.binding).progressBar.setMax(mediaPlayer.getDuration());
                ((ActivityMusicQqBinding) musicQqActivity.binding).progressBar.setProgress(0);
                ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) ((ActivityMusicQqBinding) musicQqActivity.binding).bottom.getLayoutParams()).getBehavior()).slideUp(((ActivityMusicQqBinding) musicQqActivity.binding).bottom, true);
                MusicQqActivity.getHandler(musicQqActivity).post(MusicQqActivity.createProgressTask(musicQqActivity));
                ((ActivityMusicQqBinding) musicQqActivity.binding).playCard.setOnClickListener(new MultiClickListener(6, musicQqPlayCallback, mediaPlayer));
                return;
            case 2:
                // As in the completion listener, MusicWyyActivity uses the ActivityMusicQqBinding
                // class.
                MusicWyyPlayCallback musicWyyPlayCallback = (MusicWyyPlayCallback) this.target;
                CacheUtils.loadingDialog.dismiss();
                MusicWyyListCallback musicWyyListCallback = musicWyyPlayCallback.callback;
                TransitionManager.beginDelayedTransition(((ActivityMusicQqBinding) musicWyyListCallback.activity.binding).bottom, new AutoTransition());
                MusicWyyActivity musicWyyActivity = musicWyyListCallback.activity;
                ((ActivityMusicQqBinding) musicWyyActivity.binding).play.setImageResource(R.drawable.reset_kg);
                mediaPlayer.start();
                ((ActivityMusicQqBinding) musicWyyActivity.binding).progressBar.setMax(mediaPlayer.getDuration());
                ((ActivityMusicQqBinding) musicWyyActivity.binding).progressBar.setProgress(0);
                ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) ((ActivityMusicQqBinding) musicWyyActivity.binding).bottom.getLayoutParams()).getBehavior()).slideUp(((ActivityMusicQqBinding) musicWyyActivity.binding).bottom, true);
                MusicWyyActivity.getHandler(musicWyyActivity).post(MusicWyyActivity.createProgressTask(musicWyyActivity));
                ((ActivityMusicQqBinding) musicWyyActivity.binding).playCard.setOnClickListener(new MultiClickListener(8, musicWyyPlayCallback, mediaPlayer));
                return;
            case 3:
                // Kinds 3 and 4 share PlayOrNextPageCallback. Kind decides whether its home is cast
                // to MusicOneFragment or AppListUiTask.
                PlayOrNextPageCallback sniffResultCallback = (PlayOrNextPageCallback) this.target;
                // Fragment kinds start at once and have no loading dialog to close.
                mediaPlayer.start();
                MusicOneFragment musicOneFragment = (MusicOneFragment) sniffResultCallback.host;
                // The slider's upper end becomes the track length in milliseconds, and its value
                // is reset to 0 for the new track.
                MusicOneFragment.getSlider(musicOneFragment).setValueTo(mediaPlayer.getDuration());
                MusicOneFragment.getSlider(musicOneFragment).setValue(0.0f);
                // The label formatter replaces any earlier one. Touch listeners are instead added
                // to a list, one more for each prepare that reaches this line.
                MusicOneFragment.getSlider(musicOneFragment).setLabelFormatter(new CallbackDispatcher(16, sniffResultCallback));
                MusicOneFragment.getSlider(musicOneFragment).addOnSliderTouchListener(new SliderTouchListener(sniffResultCallback, mediaPlayer, 0));
                // Posting on the container runs the fragment's runnable on the UI thread after
                // this callback returns.
                MusicOneFragment.getContainer(musicOneFragment).post(MusicOneFragment.getRunnable(musicOneFragment));
                return;
            case 4:
                PlayOrNextPageCallback sniffResultCallback2 = (PlayOrNextPageCallback) this.target;
                mediaPlayer.start();
                // Here host is a MusicTwoCallback, and the slider and container come from its
                // fragment field rather than from host itself.
                MusicTwoCallback appListUiTask = (MusicTwoCallback) sniffResultCallback2.host;
                MusicTwoFragment.getSlider(appListUiTask.fragment).setValueTo(mediaPlayer.getDuration());
                MusicTwoFragment musicTwoFragment = appListUiTask.fragment;
                MusicTwoFragment.getSlider(musicTwoFragment).setValue(0.0f);
                MusicTwoFragment.getSlider(musicTwoFragment).setLabelFormatter(new CallbackDispatcher(18, sniffResultCallback2));
                MusicTwoFragment.getSlider(musicTwoFragment).addOnSliderTouchListener(new SliderTouchListener(sniffResultCallback2, mediaPlayer, 1));
                MusicTwoFragment.getContainer(musicTwoFragment).post(MusicTwoFragment.getRunnable(musicTwoFragment));
                return;
            default:
                // Every kind above 4 lands here, so the target must be a SniffAudioFragment.
                SniffAudioFragment.onPlayerPrepared((SniffAudioFragment) this.target, mediaPlayer);
                return;
        }
    }
}
