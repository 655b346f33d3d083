/*
 * Leaves the splash screen. When hasStoragePermission returns true it opens TabActivity, otherwise
 * IntroActivity, and then it finishes the splash so going back does not return to it.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent;
        if (this.activity.hasStoragePermission()) {
            intent = new Intent(this.activity, TabActivity.class);
        } else {
            intent = new Intent(this.activity, IntroActivity.class);
        }
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
