/*
 * Runnable that clears Glide's disk cache for the swap-image screen. It must run off the main
 * thread, as Glide requires.
 */
package com.lansafen.sbitvideo.Activity;

class SwapImageCacheTask implements Runnable {
    final SwapImageActivity activity;

    SwapImageCacheTask(SwapImageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        com.bumptech.glide.Glide.get(this.activity).clearDiskCache();
    }
}
