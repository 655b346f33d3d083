/*
 * Ad video lifecycle callbacks for ProgressActivity; the end of a video only defers to the base
 * class.
 */
package com.lansafen.sbitvideo.Activity;

import com.google.android.gms.ads.VideoController;

 class ProgressVideoCallbacks extends VideoController.VideoLifecycleCallbacks{
    ProgressVideoCallbacks(ProgressActivity activity){

    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
