/*
 * Request callback for RandomBeautiesActivity that turns a response into a video URL and plays it.
 * Kind 0 takes the URL of the request that produced the response, and other kinds read the body as
 * text and keep the first URL found in it. On success it stores the URL in the activity, then sets
 * it on the video view and starts playback. An error only dismisses the loading dialog.
 */
package com.app.video;

import java.io.IOException;

import callback.HttpCallback;
import http.HttpResponse;
import utils.CacheUtils;

public final class VideoRequestCallback extends HttpCallback {
    public final RandomBeautiesActivity activity;
    public final int kind;

    public VideoRequestCallback(RandomBeautiesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object parseResponse(HttpResponse response) throws IOException {
        switch (kind) {
            case 0:
                // Kind 0 ignores the body and uses the request's URL.
                return response.response.request().url().toString();
            default:
                // Reading the body consumes it, so it can be read only once.
                return response.body.string();
        }
    }

    @Override
    public void onSuccess(Object result) {
        CacheUtils.loadingDialog.dismiss();
        // The body is trimmed before extraction so surrounding whitespace is not taken into the
        // URL.
        String url = kind == 0 ? (String) result : com.bumptech.glide.UrlExtractor.firstUrl(((String) result).trim());
        RandomBeautiesActivity.setUrl(activity, url);
        activity.binding.videoview.setUrl(url);
        activity.binding.videoview.start();
    }

    @Override
    public void onError(Exception exception) {
        // The video view is left unchanged, so the previous clip keeps playing.
        CacheUtils.loadingDialog.dismiss();
    }
}
