/*
 * Formats a playback position as minutes and seconds. Minutes do not wrap into hours, so 3723000
 * ms gives 62:03.
 */
package util;

import java.util.Locale;

public final class MusicUtils {

    // Minutes and seconds of a time in milliseconds, e.g. 83000 gives 01:23.
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
