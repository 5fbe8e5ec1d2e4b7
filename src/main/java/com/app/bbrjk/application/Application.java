/*
 * Stores the application context in a static field when onCreate runs, so code without a Context
 * can reach it. Until then the field is null.
 */
package com.app.bbrjk.application;

import android.content.Context;

public class Application extends android.app.Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
