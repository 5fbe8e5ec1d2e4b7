/*
 * Accepts a URL when its lowercased path, cut at the first '?', ends in .m3u8, .mp4 or .flv.
 */
package videoparse;

import java.util.Locale;

public class SniffFilter {

    public boolean accept(String url) {
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".m3u8") || path.endsWith(".mp4") || path.endsWith(".flv");
    }
}
