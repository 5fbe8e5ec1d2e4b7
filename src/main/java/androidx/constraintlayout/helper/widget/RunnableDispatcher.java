/*
 * Runs one of two UI actions on a captured target, chosen by an integer kind, so one Runnable
 * class serves several callers. Kind 2 saves a bitmap from a BuyerWelfareActivity, and kind 6
 * fills a SearchAppActivity's list with a new AppListAdapter.
 */
package androidx.constraintlayout.helper.widget;

import com.app.bbrjk.adapter.AppListAdapter;
import com.app.video.BuyerWelfareActivity;
import com.app.video.SearchAppActivity;
import com.app.video.SearchResultCallback;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 2 or 6 does nothing. The target must match the cast used for its
        // kind, or run throws ClassCastException.
        switch (this.kind) {
            case 2:
                ((BuyerWelfareActivity) this.target).saveBitmap();
                return;
            case 6:
                // For kind 6 the target is a SearchResultCallback, and the activity is reached
                // through its task.target field.
                SearchAppActivity activity = (SearchAppActivity) ((SearchResultCallback) this.target).task.target;
                AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(activity));
                // Clicks on the new list go to a CallbackDispatcher of kind 7 that holds the same
                // callback.
                adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(7, this.target));
                activity.binding.rv.setAdapter(adapter);
                return;
        }
    }
}
