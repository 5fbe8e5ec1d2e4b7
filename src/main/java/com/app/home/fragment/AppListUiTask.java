/*
 * Runs one of three UI updates for an AppList1Fragment, chosen by kind, on whatever thread
 * executes it; DataUpdateTask posts these through runOnUiThread. Kinds 0 and 1 end the
 * pull-to-refresh as failed or succeeded and swap which of the empty layout and the list is
 * visible. Any other kind builds a fresh adapter from the fragment's list map and picks a linear
 * or two-column grid layout from a stored boolean preference.
 */
package com.app.home.fragment;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bbrjk.adapter.AppListAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentAppListBinding;

import java.util.HashMap;

public final class AppListUiTask implements Runnable {

    public final AppListRefreshCallback callback;
    /**
     * Selects the branch in run: 0 is failure, 1 is success, and every other value rebuilds the
     * adapter.
     */
    public final int kind;

    public AppListUiTask(AppListRefreshCallback callback, int type) {
        this.kind = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Refresh failed: show the empty layout and move on to the next position
                AppList1FolderCallback callback = this.callback.state;
                FragmentAppListBinding binding = (FragmentAppListBinding) ((AppList1Fragment) callback.target).binding;
                binding.srl.finishRefresh(false);
                AppList1Fragment appListFragment = (AppList1Fragment) callback.target;
                binding.layout.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.INVISIBLE);
                // With 3 packages the position steps 0, 1, 2 and then wraps back to 0 on the next
                // line.
                appListFragment.setStrposition(appListFragment.getStrposition()+1);
                if (appListFragment.getStrposition() >= appListFragment.getPackages().size()) appListFragment.setStrposition(0);
                break;
            }
            case 1: {
                AppList1FolderCallback callback = this.callback.state;
                FragmentAppListBinding binding = (FragmentAppListBinding) ((AppList1Fragment) callback.target).binding;
                binding.srl.finishRefresh(true);
                binding.layout.setVisibility(View.INVISIBLE);
                binding.rv.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                AppList1FolderCallback callback = this.callback.state;
                // The adapter is built from the fragment's list map as it stands now, so this
                // branch should run after new entries have been appended.
                BaseAdapter<HashMap<String, Object>> appListAdapter = new AppListAdapter(((AppList1Fragment) callback.target).getListmap());
                // Item clicks go to a dispatcher built with code 10 and this task's callback.
                appListAdapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(10, this.callback));
                AppList1Fragment appListFragment = (AppList1Fragment) callback.target;
                FragmentAppListBinding binding = (FragmentAppListBinding) appListFragment.binding;
                SharedPreferences preferences = appListFragment.context.getSharedPreferences(AppListRefreshCallback.decodeHex("436568616667"), 0);
                // A missing preference reads as false, so the two-column grid is the default.
                Boolean data_list = preferences.getBoolean(AppListRefreshCallback.decodeHex("4c6c736e"), false);
                if (data_list) {
                    binding.rv.setLayoutManager(new LinearLayoutManager(appListFragment.context));
                } else binding.rv.setLayoutManager(new GridLayoutManager(appListFragment.context, 2));
                binding.rv.setAdapter(appListAdapter);
                break;
            }
        }
    }
}
