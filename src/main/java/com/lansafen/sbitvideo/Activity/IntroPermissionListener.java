package com.lansafen.sbitvideo.Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Permission callback for the intro screen. Granting opens TabActivity and finishes the intro, so
 * back does not return to it. IntroPermissionHandler behaves the same way.
 */
class IntroPermissionListener extends PermissionHandler {
    final IntroActivity activity;

    /**
     * Instantiates a new Intro permission listener.
     *
     * @param introActivity the activity
     */
    IntroPermissionListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    /**
     * Opens the main screen once the permissions are granted.
     */
    @Override
    public void onGranted() {
        Intent intent = new Intent(this.activity, TabActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Asks the user to allow the permissions.
     *
     * @param context   the context
     * @param arrayList the permissions
     */
    @Override
    public void onDenied(Context context, ArrayList<String> arrayList) {
        // Only shows a toast and starts nothing, so the user stays on the intro.
        Toast.makeText(context, "Allow Permission First..", Toast.LENGTH_SHORT).show();
    }
}
