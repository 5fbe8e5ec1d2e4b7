/*
 * Shortens large play counts for display.
 */
package util;

import java.util.Locale;

public final class PlayCountFormatter {

    // Play count for a playlist cell: below 10000 as is, then in units of 10000 with one decimal.
    public static String formatPlayCount(int count) {
        // For example, 9999 stays "9999", while 123456 becomes "12.3w".
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1fw", count / 10000f);
    }
}
