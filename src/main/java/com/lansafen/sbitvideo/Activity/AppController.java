package com.lansafen.sbitvideo.Activity;

import android.app.Application;
import android.content.Context;

public class AppController extends Application {

    public static AppController instance;
    public static Context context;

    /** Local path of the downloaded template that the template maker renders into. */
    public static String videoUri;
    /** The template's length in seconds and its frame size, read by the photo picker. */
    public static int videoDuration;
    public static int videoWidth;
    public static int videoHeight;
    /** The template is a webm with transparency, laid over the photo. */
    public static boolean isWebm;
    /** The photo the template video is made with. */
    public static String selectedImagePath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
