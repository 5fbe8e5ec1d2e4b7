/*
 * Window-insets listener that sets a view's bottom padding to the system bars' bottom inset, keeps
 * the other three paddings, and returns the insets unconsumed. The stored activity is never read.
 */
package com.app.video;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Activity activity;

    public InsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Padding is set rather than added, so repeated inset passes don't stack, and any bottom
        // padding from the layout is replaced.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
