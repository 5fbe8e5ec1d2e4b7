/*
 * Routes a click to one of many screens or handlers according to the integer type fixed at
 * construction, casting the shared target object to the class that type expects. Most cases
 * forward the click to a handler on an activity, adapter or fragment. Others open DownActivity
 * directly, sometimes with a shared-element transition, or first queue one Aria download per entry
 * in an atlas activity's list. The caller must pair type and target correctly, because a
 * mismatched target fails with ClassCastException only when the click happens. A type outside 0 to
 * 20 matches no case, and the click is ignored.
 */
package com.app.video;

import storage.FileUtils;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.bbrjk.adapter.BannerAdapter;
import com.app.bbrjk.databinding.ActivityMusicBinding;
import com.app.home.fragment.AppList1Fragment;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.music.activity.MusicControllerCallback;
import com.app.music.adapter.MusicPlayListAdapter;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Shared click listener that routes each click to the handler chosen by {@code type}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Its required class depends on type: type 16 needs a Context, and types 2 and 3 need an
     * AtlasResultTask.
     */
    public final Object target;
    /**
     * Read only by the switch in onClick and never changed after construction.
     */
    public final int type;

    public ViewClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                AaaActivity.onBackClick((AaaActivity) target, view);
                return;
            case 1:
                AtlasActivity.onBackClick((AtlasActivity) target, view);
                return;
            case 2:
                // The activity is reached through the task, and the list is fetched again from
                // AtlasActivity on each pass rather than cached.
                AtlasResultTask atlasResultTask = (AtlasResultTask) target;
                int i = 0;
                // Queue a download for every entry of the list, then open the download screen
                while (true) {
                    AtlasActivity atlasActivity1 = atlasResultTask.activity;
                    // The loop ends once i reaches the list size. An empty list queues nothing and
                    // only opens the download screen.
                    if (i >= AtlasActivity.getListmap(atlasActivity1).size()) {
                        Context context = atlasResultTask.activity.context;
                        atlasResultTask.activity.startActivity(new Intent(context, DownActivity.class));
                        return;
                    } else {
                        // Each entry's mapped value is used as both the download source and the
                        // extended field. The file path joins the storage root, the app name, a
                        // timestamp for the current date and the loop index, so entries queued in
                        // one pass get distinct paths even when their timestamp text matches. The
                        // ignore flags make Aria skip its permission check and its check for a
                        // file path already in use.
                        Aria.download(atlasResultTask.activity.context).load(String.valueOf(((HashMap) AtlasActivity.getListmap(atlasResultTask.activity).get(i)).get(AtlasResultTask.decodeHexXor1("4d544d")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(((HashMap) AtlasActivity.getListmap(atlasResultTask.activity).get(i)).get(AtlasResultTask.decodeHexXor1("4d544d")))).setFilePath(FileUtils.getRootPath() + AtlasResultTask.decodeHexXor1("17") + atlasResultTask.activity.getString(R.string.app_name) + AtlasResultTask.decodeHexXor1("17992d760a3d5dfb35775f55511b") + new SimpleDateFormat(AtlasResultTask.decodeHexXor1("7053361353130d53")).format(new Date()) + i + AtlasResultTask.decodeHexXor1("160d4d5a")).create();
                        i++;
                    }
                }
            case 3:
                // Same download loop as type 2, but its keys and path parts are decoded with
                // decodeHexXor2 instead of decodeHexXor1.
                AtlasResultTask atlasResultTask2 = (AtlasResultTask) target;
                int i2 = 0;
                // Queue a download for every entry of the list, then open the download screen
                while (true) {
                    AtlasActivity atlasActivity2 = atlasResultTask2.activity;
                    // As in type 2, an empty list skips straight to opening DownActivity.
                    if (i2 >= AtlasActivity.getListmap(atlasActivity2).size()) {
                        Context context2 = atlasResultTask2.activity.context;
                        atlasResultTask2.activity.startActivity(new Intent(context2, DownActivity.class));
                        return;
                    } else {
                        Aria.download(atlasResultTask2.activity.context).load(String.valueOf(((HashMap) AtlasActivity.getListmap(atlasResultTask2.activity).get(i2)).get(AtlasResultTask.decodeHexXor2("261c05")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(((HashMap) AtlasActivity.getListmap(atlasResultTask2.activity).get(i2)).get(AtlasResultTask.decodeHexXor2("261c05")))).setFilePath(FileUtils.getRootPath() + AtlasResultTask.decodeHexXor2("7c") + atlasResultTask2.activity.getString(R.string.app_name) + AtlasResultTask.decodeHexXor2("7cd1653e427515b37d3f171d1953") + new SimpleDateFormat(AtlasResultTask.decodeHexXor2("1b1b7e5b1b5b451b")).format(new Date()) + i2 + AtlasResultTask.decodeHexXor2("7d450512")).create();
                        i2++;
                    }
                }
            case 4:
                GameActivity.onViewClick((GameActivity) target, view);
                return;
            case 5:
                IconActivity.onBackClick((IconActivity) target, view);
                return;
            case 6:
                LanzouActivity.onBackClick((LanzouActivity) target, view);
                return;
            case 7:
                LoveActivity.onBackClick((LoveActivity) target, view);
                return;
            case 8:
                // Types 8 and 9 reach the activity through the callback's source field. The
                // activity starts DownActivity, and its own context field supplies the Intent's
                // package context.
                Context context3 = ((MusicKgLoadCallback) ((MusicDownloadCallback) target).source).activity;
                Context context4 = ((MusicKgLoadCallback) ((MusicDownloadCallback) target).source).activity.context;
                context3.startActivity(new Intent(context4, DownActivity.class));
                return;
            case 9:
                Context context5 = ((MusicQqListCallback) ((MusicDownloadCallback) target).source).activity;
                Context context6 = ((MusicQqListCallback) ((MusicDownloadCallback) target).source).activity.context;
                context5.startActivity(new Intent(context6, DownActivity.class));
                return;
            case 10:
                // Type 10 reaches the activity through DispatchCallback's target field instead of
                // a source field.
                Context context7 = ((MusicWyyListCallback) ((DispatchCallback) target).target).activity;
                Context context8 = ((MusicWyyListCallback) ((DispatchCallback) target).target).activity.context;
                context7.startActivity(new Intent(context8, DownActivity.class));
                return;
            case 11:
                ((SearchAppActivity) target).onBackClick(view);
                return;
            case 12:
                // makeSceneTransitionAnimation needs an Activity, so the activity's context field
                // must hold one. The name passed here must match the transition name on the
                // matching view in DownActivity for the shared-element animation to connect.
                ActivityOptions options1 = ActivityOptions.makeSceneTransitionAnimation((Activity) ((VideoParseCallback) ((ResultTask) target).target).activity.context, view, ResultTask.decodeHexXor3("0072677b696e69697275"));
                ShortVideoActivity shortVideoActivity3 = ((VideoParseCallback) ((ResultTask) target).target).activity;
                Context context9 = shortVideoActivity3.context;
                // The options bundle carries the transition, and without it DownActivity opens
                // with no shared-element animation.
                shortVideoActivity3.startActivity(new Intent(context9, DownActivity.class), options1.toBundle());
                return;
            case 13:
                // Same shared-element launch as type 12, with its transition name decoded by
                // decodeHexXor4.
                ActivityOptions options2 = ActivityOptions.makeSceneTransitionAnimation((Activity) ((VideoParseCallback) ((ResultTask) target).target).activity.context, view, ResultTask.decodeHexXor4("192d3824363136362d2a"));
                ShortVideoActivity shortVideoActivity6 = ((VideoParseCallback) ((ResultTask) target).target).activity;
                Context context10 = shortVideoActivity6.context;
                shortVideoActivity6.startActivity(new Intent(context10, DownActivity.class), options2.toBundle());
                return;
            case 14:
                // The target here is a banner item model, and the adapter's static handler
                // receives it together with the clicked view.
                BannerAdapter.onItemClick((model.BannerItem) target, view);
                return;
            case 15:
                AppList1Fragment.dispatchPickerClick((AppList1Fragment) target, view);
                return;
            case 16:
                // The Context alone both launches DownActivity and serves as the Intent's package
                // context.
                Context context11 = (Context) target;
                context11.startActivity(new Intent(context11, DownActivity.class));
                return;
            case 17:
                MovieDetailsActivity.dispatchNavigationClick((MovieDetailsActivity) target, view);
                return;
            case 18:
                MovieSearchActivity.dispatchNavigationClick((MovieSearchActivity) target, view);
                return;
            case 19:
                ((ActivityMusicBinding) ((MusicControllerCallback) target).activity.binding).sheetViewpager.setCurrentItem(1);
                return;
            case 20:
                // Forwards to the adapter's static handler, which receives the adapter itself and
                // the clicked view.
                MusicPlayListAdapter.dispatchNewGoClick((MusicPlayListAdapter) target, view);
                return;
        }
    }
}
