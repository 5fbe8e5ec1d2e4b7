/*
 * Fetches the page at url over HTTP, scans the body text for http and https links, and reports the
 * links the filter accepts to the callback. start reads callback and filter once, when it is
 * called, so both must be set before calling it; a null filter falls back to a default
 * SniffFilter. The static userAgent, when set, is sent as the User-Agent header on every request.
 * Links keep their first-found order with no duplicates, and both an empty result and a request
 * error end in onSniffFailed.
 */
package videoparse;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.HttpCallback;
import http.HttpRequest;
import http.HttpResponse;
import model.ParseItem;

public class VideoSniffer {
    public static VideoSniffer instance;
    public static String userAgent;

    /**
     * Matches http: or https: followed by two slashes, each of which may be escaped with a
     * backslash as in JSON text, then runs up to whitespace, a quote or an angle bracket.
     */
    private static final Pattern LINK = Pattern.compile("https?:(?:\\\\?/){2}[^\\s\"'<>]+");

    public final Activity activity;
    public long timeout;
    public SniffCallback callback;
    public SniffFilter filter;
    public String url;

    public VideoSniffer(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        final SniffCallback target = callback;
        final SniffFilter sniffFilter = filter == null ? new SniffFilter() : filter;
        HttpRequest request = new HttpRequest(url, null, null);
        if (userAgent != null) {
            request.addHeader("User-Agent", userAgent);
        }
        request.build().enqueue(new HttpCallback() {
            @Override
            public Object parseResponse(HttpResponse response) throws IOException {
                return response.body.string();
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<ParseItem> items = new ArrayList<>();
                ArrayList<String> seen = new ArrayList<>();
                Matcher matcher = LINK.matcher((String) result);
                while (matcher.find()) {
                    String link = matcher.group().replace("\\/", "/");
                    if (sniffFilter.accept(link) && !seen.contains(link)) {
                        seen.add(link);
                        items.add(new ParseItem(link));
                    }
                }
                if (items.isEmpty()) {
                    target.onSniffFailed();
                } else {
                    target.onSniffed(items);
                }
            }

            @Override
            public void onError(Exception exception) {
                target.onSniffFailed();
            }
        });
    }
}
