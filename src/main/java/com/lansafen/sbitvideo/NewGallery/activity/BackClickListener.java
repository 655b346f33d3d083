package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;

/**
 * Click listener for the back icon that forwards to the activity's onBackPressed, so an open
 * folder grid is closed first instead of leaving the screen.
 */
class BackClickListener implements View.OnClickListener {
    final PickImageActivity activity;

    BackClickListener(PickImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
