package com.lansafen.sbitvideo.Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Same behaviour as IntroPermissionListener. Granting opens TabActivity and finishes the intro;
 * onDenied() only shows a toast.
 */
class IntroPermissionHandler extends PermissionHandler {
    final IntroActivity activity;

    /**
     * Instantiates a new Intro permission handler.
     *
     * @param introActivity the activity
     */
    IntroPermissionHandler(IntroActivity introActivity) {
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
        Toast.makeText(context, "Allow Permission First..", Toast.LENGTH_SHORT).show();
    }
}
