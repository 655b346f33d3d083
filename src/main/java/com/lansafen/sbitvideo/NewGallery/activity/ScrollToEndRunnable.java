package com.lansafen.sbitvideo.NewGallery.activity;

class ScrollToEndRunnable implements Runnable {
    final ScrollPostRunnable runner;

    ScrollToEndRunnable(ScrollPostRunnable runner) {
        super();
        this.runner = runner;
    }

    @Override
    public void run() {
        // 66 is View.FOCUS_RIGHT, so the strip scrolls to its newest tile.
        runner.activity.selectedScroll.fullScroll(66);
    }
}
