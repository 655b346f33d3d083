package com.lansafen.sbitvideo.Activity;

class GlideCacheClearThread extends Thread {
    GlideCacheClearThread(PreviewActivity activity2) {
        this.activity = activity2;
    }

    final PreviewActivity activity;

    public void run() {
        // The call runs on this thread once start() is invoked.
        com.bumptech.glide.Glide.get(this.activity).clearDiskCache();
    }
}
