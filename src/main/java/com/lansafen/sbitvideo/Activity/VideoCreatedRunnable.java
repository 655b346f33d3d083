package com.lansafen.sbitvideo.Activity;

import java.io.File;

/** Runs on the main thread once the encoder has ended. */
class VideoCreatedRunnable implements Runnable {
    final ProgressActivity activity;
    final File output;

    VideoCreatedRunnable(ProgressActivity activity2, File output2) {
        this.activity = activity2;
        this.output = output2;
    }

    public void run() {
        this.activity.onVideoCreated(this.output);
    }
}
