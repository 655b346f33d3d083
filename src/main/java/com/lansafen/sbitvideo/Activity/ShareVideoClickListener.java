/*
 * Forwards a tap to ShareVideoActivity.shareVideo.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

class ShareVideoClickListener implements View.OnClickListener {
    final ShareVideoActivity activity;

    ShareVideoClickListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.shareVideo();
    }
}
