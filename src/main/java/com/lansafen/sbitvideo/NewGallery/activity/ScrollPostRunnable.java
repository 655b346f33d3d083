/*
 * Runs on the helper thread that addImage starts and posts ScrollToEndRunnable through a handler
 * made on the main thread, so the scroll runs on the UI thread after the new tile is queued.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.os.Handler;

class ScrollPostRunnable implements Runnable {
    final PickImageActivity activity;

    final Handler handler;

    ScrollPostRunnable(PickImageActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ScrollToEndRunnable(this));
    }
}
