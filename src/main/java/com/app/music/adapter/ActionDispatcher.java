package com.app.music.adapter;

import android.graphics.RectF;
import android.view.Display;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.app.bbrjk.base.ActionListener;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicTwoFragmentCallback;
import com.app.music.fragment.PlayListRefreshCallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.u16f1u16f1u16f1u16f3u16f6_2;
import com.google.android.material.shape.u16f1u16f1u16f1u16f1u191d_2;
import com.google.android.material.shape.u16f1u16f1u16f1u16f2u16f2_2;

import java.util.HashMap;
import java.util.List;

import codec.CodecInfo;
import codec.CodecQueryException;
import codec.CodecScorer;

import functional.ValueFunction;

import mediautil.ListenerEvent;
import mediautil.LookupKey;
import mediautil.MediaLog;
import mediautil.MediaMath;

import metadata.TimedMetadata;

import player.DeviceDetails;
import player.MediaMetadataInfo;
import player.PlayerEventListener;
import player.PlayerHolder;
import player.SheetStateCallback;

import processing.Processor;
import processing.ProcessorInput;

import provider.ProvidedValue;

import seek.StreamInfo;
import seek.TimestampConverter;

import text.CueBundle;

import textinput.IconLayout;

import util.PlayCountFormatterNew;

import video.FrameReleaseTimer;
import video.VideoDimensions;

// Shared callback whose behaviour is selected by type.
public final class ActionDispatcher implements ActionListener, AccessibilityViewCommand, u16f1u16f1u16f1u16f1u191d_2, ValueFunction, ListenerEvent, TimestampConverter, CodecScorer, com.google.android.material.internal.u16f1u16f1u16f1u16f1u16f2, u16f1u16f1u16f1u16f3u16f6_2, u16f1u16f1u16f1u16f2u16f2_2 {
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            case 9:
                LookupKey mediaMetrics = (LookupKey) obj;
                return (ProvidedValue) target;
            default:
                ProcessorInput callback = (ProcessorInput) obj;
                Processor listener = (Processor) target;
                listener.getClass();
                return callback;
        }
    }

    @Override
    public void invoke(Object obj) {
        int i = type;
        PlayerEventListener listener = (PlayerEventListener) obj;
        switch (i) {
            case 10:
                listener.onMediaMetadataChanged((MediaMetadataInfo) target);
                break;
            case 11:
                listener.onCues((List) target);
                break;
            case 12:
                listener.onCues((CueBundle) target);
                break;
            case 13:
                listener.onMediaMetadataChanged(((PlayerHolder) target).player.mediaMetadata);
                break;
            case 14:
                listener.onMetadata((TimedMetadata) target);
                break;
            case 15:
                listener.onDeviceInfoChanged((DeviceDetails) target);
                break;
            default:
                listener.onVideoSizeChanged((VideoDimensions) target);
                break;
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) target;
        return BottomSheetDragHandleView.ᛱᛱᛱᛱᛱ(handleView, view, arguments);
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        final int type = this.type;
        Object target = this.target;
        final HashMap item = (HashMap) obj;
        switch (type) {
            case 0:
            PlayListHeaderCallback dispatcher = (PlayListHeaderCallback) target;
            MusicPlayListAdapter musicPlayListAdapter = dispatcher.adapter;
            ((MusicActivity)musicPlayListAdapter.context).getBinding().viewPager.setCurrentItem(0);
            ((MusicActivity)musicPlayListAdapter.context).musicListFragment.getBangList(String.valueOf(item.get(PlayListHeaderCallback.stringDecrypt(""))));
                break;
            case 1:
            MusicTwoFragmentCallback dispatcher2 = (MusicTwoFragmentCallback) target;
            switch (i) {
                case 0:
                    break;
                default:
                    ((MusicActivity)dispatcher2.fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                    ((MusicActivity)dispatcher2.fragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(item.get(MusicTwoFragmentCallback.decodeHex("2207"))));
            }
                break;
            default:
                PlayListRefreshCallback dispatcher3 = (PlayListRefreshCallback) target;
                ((MusicActivity)dispatcher3.fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                ((MusicActivity)dispatcher3.fragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(item.get(PlayListRefreshCallback.decodeHex(""))));
                break;
        }
    }

    @Override
    public int test(Object obj) {
        SheetStateCallback stateCallback = (SheetStateCallback) target;
        CodecInfo predicate = (CodecInfo) obj;
        try {
            return predicate.isSupported(stateCallback) ? 1 : 0;
        } catch (CodecQueryException e) {
            return -1;
        }
    }

    @Override
    public com.google.android.material.shape.u16f1u16f1u16f1u16f1u16f4 ᛱᛱᛱᛱᛳ(com.google.android.material.shape.u16f1u16f1u16f1u16f1u16f4 corner) {
        if (corner instanceof com.google.android.material.shape.u16f1u16f1u16f1u16f1u1c81_2) {
            return (com.google.android.material.shape.u16f1u16f1u16f1u16f1u1c81_2) corner;
        }
        RectF rectF = (RectF) target;
        float size = corner.ᛱᛱᛱᛱᛱ(rectF);
        float min = Math.min(rectF.width(), rectF.height());
        return new com.google.android.material.shape.u16f1u16f1u16f1u16f1u1c81_2(size / min);
    }

    @Override
    public void ᛱᛱᛱᛱᛴ() {
        IconLayout viewHolder = (IconLayout) target;
        View.OnLongClickListener longClickListener = viewHolder.iconLongClickListener;
        CheckableImageButton checkableImageButton = viewHolder.iconView;
        PlayCountFormatterNew.applyIconLongClickListener(checkableImageButton, longClickListener, checkableImageButton.getContentDescription());
    }
    public void updateRefreshRate(Display display) {
        FrameReleaseTimer videoHelper = (FrameReleaseTimer) target;
        videoHelper.getClass();
        if (display != null) {
            long measured = (long) (1000000000d / display.getRefreshRate());
            videoHelper.vsyncDurationNs = measured;
            // offset is 80% of the refresh period
            videoHelper.vsyncOffsetNs = (measured * 80) / 100;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Long.MIN_VALUE + 1 marks both values as unset
            videoHelper.vsyncDurationNs = -9223372036854775807L;
            videoHelper.vsyncOffsetNs = -9223372036854775807L;
        }
    }
    @Override
    public long adjustReleaseTime(long l) {
        StreamInfo m = (StreamInfo) target;
        long scaled = (l * m.sampleRate) / 1000000;
        return MediaMath.clamp(scaled, 0, m.totalSamples - 1L);
    }
}
