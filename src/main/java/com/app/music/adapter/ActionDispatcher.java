/*
 * Routes item clicks from the music list adapters to one of three handlers, chosen by an integer
 * type fixed at construction. The stored target is cast to the callback class that type expects
 * and used to reach the hosting MusicActivity. Each branch turns the activity's view pager to page
 * 0 and asks its music list fragment to load data keyed by a value read from the clicked item map.
 */
package com.app.music.adapter;

import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicTwoFragmentCallback;
import com.app.music.fragment.PlayListRefreshCallback;

import java.util.HashMap;

// Shared callback whose behaviour is selected by type.
public final class ActionDispatcher implements ActionListener {
    /**
     * 0 selects PlayListHeaderCallback, 1 selects MusicTwoFragmentCallback and any other value
     * PlayListRefreshCallback; target must be an instance of the matching class or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        final int type = this.type;
        Object target = this.target;
        // The clicked item must be a HashMap; the key read from it comes from the target class's
        // own decoding helper.
        final HashMap item = (HashMap) obj;
        switch (type) {
            case 0:
            // The header branch reaches the activity through the adapter's context and calls
            // getBangList, not getMusicList.
            PlayListHeaderCallback dispatcher = (PlayListHeaderCallback) target;
            MusicPlayListAdapter musicPlayListAdapter = dispatcher.adapter;
            ((MusicActivity)musicPlayListAdapter.context).getBinding().viewPager.setCurrentItem(0);
            ((MusicActivity)musicPlayListAdapter.context).musicListFragment.getBangList(String.valueOf(item.get(PlayListHeaderCallback.stringDecrypt(""))));
                break;
            case 1:
            MusicTwoFragmentCallback dispatcher2 = (MusicTwoFragmentCallback) target;
            // Position 0 is ignored in this branch; every other position navigates and loads.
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
}
