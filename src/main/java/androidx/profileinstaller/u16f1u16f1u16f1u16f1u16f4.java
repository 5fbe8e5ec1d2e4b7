package androidx.profileinstaller;

import android.content.Context;
import android.content.Intent;

import com.app.video.SearchActivity;

// Runs the action selected by the type code with the captured context.
public final class u16f1u16f1u16f1u16f1u16f4 implements Runnable {

    public final Context ᛱᛱᛱᛱᛶ;
    public final int ᛱᛱᛱᛱᛷ;

    public u16f1u16f1u16f1u16f1u16f4(Context context, int type) {
        this.ᛱᛱᛱᛱᛶ = context;
        this.ᛱᛱᛱᛱᛷ = type;
    }

    @Override
    public void run() {
        switch (ᛱᛱᛱᛱᛷ) {
            default:
                ᛱᛱᛱᛱᛶ.startActivity(new Intent(ᛱᛱᛱᛱᛶ, SearchActivity.class));
                break;
        }
    }
}
