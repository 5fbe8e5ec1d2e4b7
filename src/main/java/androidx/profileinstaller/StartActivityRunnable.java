/*
 * Starts SearchActivity from the stored context when run. The switch has only a default branch, so
 * every type value takes that one path.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.content.Intent;

import com.app.video.SearchActivity;

// Runs the action selected by the type code with the captured context.
public final class StartActivityRunnable implements Runnable {

    public final Context context;
    public final int type;

    public StartActivityRunnable(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
        }
    }
}
