/*
 * Callback for loading more of the folder listing. It parses the reply the same way as
 * FolderDetailLoader and appends the new items to the shared listmap. It then notifies the
 * existing adapter of only the inserted range and ends the load-more. Any exception along that
 * path is logged and reported as a failed load-more through onFailure.
 */
package com.app.video;

import com.app.bbrjk.databinding.ActivityLanzouFolderBinding;
import com.app.utils.TaskBase;
import com.hjq.gson.factory.GsonFactory;

public final class FolderShareLoader extends TaskBase {
    public final FolderLoader loader;

    public FolderShareLoader(FolderLoader folderLoader) {
        super(1);
        this.loader = folderLoader;
    }

    @Override
    public final void onSuccess(Object obj) {
        LanzouFolderActivity activity = this.loader.activity;
        try {
            LanzouFolderActivity.setMap1(activity, GsonFactory.getSingletonGson().fromJson((String) obj, new LanzouFolderActivity$4$1$1().getType()));
            LanzouFolderActivity.setListmap1(activity, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(LanzouFolderActivity.getMap1(activity).get(FolderDetailLoader.decode(""))), new LanzouFolderActivity$4$1$2().getType()));
            // The size is read before addAll, so it marks where the new rows begin. For example,
            // 20 existing rows plus 10 new ones gives an insert notice for positions 20 to 29.
            int start = LanzouFolderActivity.getListmap(activity).size();
            // The adapter comes from FolderDetailLoader; if none is set yet, the
            // NullPointerException lands in the catch and ends as a failed load-more.
            LanzouFolderActivity.getListmap(activity).addAll(LanzouFolderActivity.getListmap1(activity));
            ((ActivityLanzouFolderBinding) activity.binding).rv.getAdapter().notifyItemRangeInserted(start, LanzouFolderActivity.getListmap1(activity).size());
            ((ActivityLanzouFolderBinding) activity.binding).srl.finishLoadMore(true);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((ActivityLanzouFolderBinding) this.loader.activity.binding).srl.finishLoadMore(false);
    }
}
