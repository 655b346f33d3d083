/*
 * Clears Glide's disk cache on its own thread, since Glide requires that call off the main thread.
 */
package com.lansafen.sbitvideo.Activity;

class GlideCacheClearThread extends Thread {
    GlideCacheClearThread(PreviewActivity activity) {
        this.activity = activity;
    }

    final PreviewActivity activity;

    public void run() {
        com.bumptech.glide.Glide.get(this.activity).clearDiskCache();
    }
}
