package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;

class ScrollToEndRunnable implements Runnable {
    final ScrollPostRunnable runner;

    ScrollToEndRunnable(ScrollPostRunnable runner) {
        super();
        this.runner = runner;
    }

    @Override
    public void run() {
        // The strip scrolls right, to its newest tile.
        runner.activity.selectedScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
