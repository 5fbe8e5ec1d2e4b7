/*
 * Starts, from an AsyncTask background thread, an HTTP request for a video address whose answer
 * VideoRequestCallback handles.
 */
package com.app.video;

import android.os.AsyncTask;

import http.HttpRequest;

public class VideoUrlTask extends AsyncTask<String, Void, Void> {
    public final RandomBeautiesActivity activity;

    public VideoUrlTask(RandomBeautiesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... urls) {
        // Only urls[0] is used, and enqueue returns at once, so the task finishes before any
        // response arrives.
        new HttpRequest(urls[0], null, null).build().enqueue(new VideoRequestCallback(activity, 0));
        return null;
    }
}
