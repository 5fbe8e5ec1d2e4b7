/*
 * Bundles several background and UI steps, selected by kind, each of which casts target and data
 * to the types that kind expects. Kind 0 parses a JSON response into the AppList1Fragment and
 * appends to its list map. It also posts AppListUiTask kinds 1 and 2 and a kind 1 task of this
 * class, which sets the tab badge count. Kinds 2 through 5 rebind or refresh list views, and any
 * other kind enqueues an HTTP request whose result goes to a ResultTask. Passing a target or data
 * of the wrong type makes the casts throw ClassCastException.
 */
package com.app.home.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.video.ResultTask;
import com.app.bbrjk.adapter.AppListAdapter;
import com.app.bbrjk.adapter.GameAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;

public final class DataUpdateTask implements Runnable {
    /**
     * Values 0 to 5 have fixed branches; any other value takes the HTTP request path.
     */
    public final int kind;

    /**
     * Its type depends on kind, for example AppListRefreshCallback for kinds 0 and 1 and
     * SniffWebClient for the default branch.
     */
    public final Object target;

    /**
     * Holds a JSON string, a badge list, a view binding or a URL, depending on kind.
     */
    public final Object data;

    public DataUpdateTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                String t = (String) this.data;
                AppListRefreshCallback loader = (AppListRefreshCallback) this.target;
                AppList1FolderCallback callback = loader.state;
                try {
                    AppList1Fragment appListFragment = (AppList1Fragment) callback.target;
                    // The success state is posted before parsing starts, so the list is shown even
                    // if parsing then fails.
                    appListFragment.context.runOnUiThread(new AppListUiTask(loader, 1));
                    // With a map of Object values, Gson produces numbers as Double and nested
                    // objects as maps.
                    appListFragment.map = new Gson().fromJson(t, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The nested value is serialised and parsed again so that it comes back typed
                    // as a list of maps. A missing key makes list null, and addAll then throws
                    // into the handler below.
                    appListFragment.list = new Gson().fromJson(new Gson().toJson(appListFragment.map.get(AppListRefreshCallback.decodeHex("54787465"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Entries are appended rather than replaced, so listmap keeps growing across
                    // loads.
                    appListFragment.listmap.addAll(appListFragment.list);

                    // Collect the matching entries for the tab badge
                    ArrayList<HashMap<String, Object>> list2 = new ArrayList<>();
                    for (HashMap<String, Object> hashMap : appListFragment.list) {
                        // String.valueOf turns a missing field into the text null instead of
                        // throwing.
                        String text = String.valueOf(hashMap.get(AppListRefreshCallback.decodeHex("54746d61")));
                        if (text.contains(AppListRefreshCallback.decodeHex("c53c56001848")) || text.contains(AppListRefreshCallback.decodeHex("c50467061264")))
                            list2.add(hashMap);
                    }

                    // The matches go to the UI thread because the badge is a view change.
                    appListFragment.context.runOnUiThread(new DataUpdateTask(1, loader, list2));
                } catch (JsonSyntaxException | NullPointerException e) {
                    // Parse failures are only logged; the adapter rebuild below still runs with
                    // whatever listmap already holds.
                    e.printStackTrace();
                }
                AppList1Fragment appListFragment = (AppList1Fragment) callback.target;
                // This is posted whether or not parsing succeeded.
                appListFragment.context.runOnUiThread(new AppListUiTask(loader, 2));
                break;
            }
            case 1: {
                AppListRefreshCallback loader = (AppListRefreshCallback) this.target;
                ArrayList<HashMap<String, Object>> list2 = (ArrayList<HashMap<String, Object>>) this.data;

                // An empty result, or a page restored without its tab strip, leaves the badge
                // untouched.
                if (!list2.isEmpty() && ((AppList1Fragment) loader.state.target).getBinding1() != null) {
                    // Show the entry count as a badge on the current tab
                    AppList1FolderCallback callback = loader.state;
                    // The badge goes on the tab at the fragment's current position.
                    TabLayout.Tab value = ((AppList1Fragment) callback.target).getBinding1().tabs.getTabAt(((AppList1Fragment) callback.target).getPosition());
                    // Throws if no tab exists at that position.
                    Objects.requireNonNull(value);
                    BadgeDrawable drawableBadge = value.getOrCreateBadge();
                    drawableBadge.setVisible(true);
                    drawableBadge.setHorizontalOffset(0);
                    drawableBadge.setVerticalOffset(0);
                    // The text is a decoded prefix followed by the match count.
                    String str = AppListRefreshCallback.decodeHex("0b") + list2.size();

                    // The text is only set when it differs from what the badge already shows.
                    if (!TextUtils.equals(drawableBadge.getText(), str)) {
                        drawableBadge.setText(str);

                    }

                }
                break;
            }
            case 2: {
                // Hands the whole refresh to AppListFragment.refreshAll with the given binding.
                AppListFragment.refreshAll((AppListFragment) this.target, (FragmentAppListBinding) this.data);
                break;
            }
            case 3: {
                AppListItemHolder listState = (AppListItemHolder) this.target;
                // Rebuilds the adapter from the fragment's list map; item clicks go to a
                // dispatcher built with code 11 and this holder.
                AppListAdapter adapter = new AppListAdapter(AppListFragment.getListmap(listState.callback.fragment));
                adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(11, listState));
                FragmentAppListBinding fragmentAppListBinding = (FragmentAppListBinding) this.data;
                fragmentAppListBinding.rv.setAdapter(adapter);
                break;
            }
            case 4: {
                GameRefreshCallback refreshCallback = (GameRefreshCallback) this.target;
                BaseAdapter adapter = new GameAdapter(GameFragment.getListmap(refreshCallback.fragment));
                adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(12, refreshCallback));
                FragmentMovieBinding fragmentMovieBinding = (FragmentMovieBinding) this.data;
                // The transition is started before the layout manager and adapter are swapped, so
                // that swap is animated.
                TransitionManager.beginDelayedTransition(fragmentMovieBinding.rv, new AutoTransition());
                // Three vertical staggered columns.
                fragmentMovieBinding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                fragmentMovieBinding.rv.setAdapter(adapter);
                break;
            }
            case 5: {
                GameListLoader loader = (GameListLoader) this.target;
                FragmentMovieBinding fragmentMovieBinding = (FragmentMovieBinding) this.data;
                // Only the newly loaded range is reported as inserted. For example, 30 items with 10
                // new ones gives start 20 and count 10.
                Objects.requireNonNull(fragmentMovieBinding.rv.getAdapter()).notifyItemRangeInserted(GameFragment.getListmap(loader.fragment).size() - GameFragment.getMorelistmap(loader.fragment).size(), GameFragment.getMorelistmap(loader.fragment).size());
                break;
            }
            default: {
                SniffWebClient client = (SniffWebClient) this.target;
                String url = (String) this.data;
                // The built request is enqueued with a ResultTask that carries the client, the URL
                // and the code 4.
                new HttpRequest(url, null, null).build().enqueue(new ResultTask(client, url, 4));
            }
        }
    }
}
