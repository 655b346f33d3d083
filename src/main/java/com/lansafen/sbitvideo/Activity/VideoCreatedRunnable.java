package com.lansafen.sbitvideo.Activity;

import java.io.File;

/** Runs on the main thread once the encoder has ended. */
class VideoCreatedRunnable implements Runnable {
    final ProgressActivity activity;
    final File output;

    VideoCreatedRunnable(ProgressActivity activity, File output) {
        this.activity = activity;
        this.output = output;
    }

    public void run() {
        this.activity.onVideoCreated(this.output);
    }
}
