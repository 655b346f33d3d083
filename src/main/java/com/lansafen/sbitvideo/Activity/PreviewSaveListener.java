/*
 * Save button handler: it opens PreviewActivity's name dialog, where the video's name is entered.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

class PreviewSaveListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewSaveListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showNameDialog();
    }
}
