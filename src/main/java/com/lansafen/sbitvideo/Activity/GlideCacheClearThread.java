package com.lansafen.sbitvideo.Activity;

import android.content.Context;

class GlideCacheClearThread extends Thread {
    GlideCacheClearThread(PreviewActivity activity2) {
        this.activity = activity2;
    }

    final PreviewActivity activity;

    public void run() {
        // The call runs on this thread once start() is invoked.
        com.bumptech.glide.Glide.get((Context) this.activity).clearDiskCache();
    }
}
