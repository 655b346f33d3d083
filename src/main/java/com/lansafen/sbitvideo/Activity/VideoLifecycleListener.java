package com.lansafen.sbitvideo.Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Adds no behaviour: the activity is not stored, and onVideoEnd only defers to the base callback.
 */
class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    /**
     * Instantiates a new Video lifecycle listener.
     *
     * @param progressVideoActivity the activity
     */
    VideoLifecycleListener(ProgressVideoActivity progressVideoActivity) {
    }

    /**
     * On video end.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
