package com.lansafen.sbitvideo.Activity;

import android.view.View;

/** A tap on the preview plays it when paused, and pauses it when playing. */
class PreviewImageClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewImageClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.playbackRunnable.hidden) {
            this.activity.playbackRunnable.hideControls();
        } else {
            this.activity.playbackRunnable.showControls();
        }
    }
}
