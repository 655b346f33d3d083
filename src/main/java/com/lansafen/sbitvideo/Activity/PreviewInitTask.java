package com.lansafen.sbitvideo.Activity;

/**
 * Runnable that finishes audio setup and refreshes the waveform view
 */
class PreviewInitTask implements Runnable {
    final PreviewActivity activity;

    PreviewInitTask(PreviewActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Audio state is updated before the waveform is redrawn.
        this.activity.onAudioLoaded();
        this.activity.waveformView.refresh();
    }
}
