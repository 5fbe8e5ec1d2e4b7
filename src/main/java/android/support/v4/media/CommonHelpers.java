/*
 * Static helpers used by the dispatchers, with no state kept between calls: a cross-fade
 * transition for Glide builders, a request builder that folds parameters into the query string,
 * and small string and map utilities.
 */
package android.support.v4.media;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import http.HttpRequest;

public class CommonHelpers {

    @SuppressWarnings("unchecked")
    public static <T> RequestBuilder<T> crossFade(RequestBuilder<T> builder) {
        // Casting through Object turns the drawable transition options into the generic type the
        // builder expects, a match the compiler cannot check.
        return builder.transition((com.bumptech.glide.TransitionOptions<?, ? super T>) (Object) DrawableTransitionOptions.withCrossFade());
    }

    /** A GET request for the url with the params in its query. */
    public static HttpRequest getRequest(String url, Map<String, String> params, Map<String, String> headers) {
        // Null or empty params leave the url exactly as given. Otherwise each entry is appended as
        // an encoded query parameter, in the map's iteration order.
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        return new HttpRequest(url, null, headers);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The row is copied after the put, so when item and row are the same map the copy includes the
     * icon. The caller always gets a new empty map back.
     */
    public static HashMap addWithIcon(HashMap item, String key, Drawable icon, ArrayList list, HashMap row) {
        item.put(key, icon);
        list.add(new HashMap(row));
        return new HashMap();
    }
}
