/*
 * Application subclass that stores itself in static fields during onCreate, so code such as Sample
 * can get a Context without being passed one.
 */
package com.mibetro.english_amharic_speaking.util;

import android.app.Application;
import android.content.Context;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();
    private static AppController mInstance;
    private static AppController instance;
    /**
     * Until this runs, both getInstance and getContext return null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return instance;
    }
}
