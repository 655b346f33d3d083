package com.lansafen.sbitvideo.Activity;

import android.app.Application;
import android.content.Context;

public class AppController extends Application {

    public static AppController instance;
    public static Context context;

    /** Local path of the downloaded template that the template maker renders into. */
    public static String videoUri;
    /** The template is a webm with transparency, laid over the photo. */
    public static boolean isWebm;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
