/*
 * Runs on the UI thread after AudioFileLoader ends, telling the preview activity the audio is
 * ready and then redrawing its waveform.
 */
package com.lansafen.sbitvideo.Activity;

/**
 * Runnable for completion of audio load
 */
class AudioLoadCompletionTask implements Runnable {
    final AudioFileLoader loader;

    AudioLoadCompletionTask(AudioFileLoader audioFileLoader) {
        this.loader = audioFileLoader;
    }

    public void run() {
        this.loader.activity.onAudioLoaded();
        this.loader.activity.waveformView.refresh();
    }
}
