/*
 * Resolves a colour attribute from the context's theme, with a colour resource as fallback.
 */
package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

public class ThemeColors {

    /** The theme's colour for {@code attr}, or the colour resource when the theme has none. */
    public static int resolveColor(Context context, int attr, int colorRes) {
        // The fallback colour is read first, so colorRes must exist even when the theme defines
        // attr.
        return MaterialColors.getColor(context, attr, ContextCompat.getColor(context, colorRes));
    }
}
