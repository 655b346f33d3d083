package com.lansafen.sbitvideo.Activity;

/**
 * Runnable that updates the preview
 */
class PreviewRefreshTask implements Runnable {
    /**
     * Runs updatePreview on whatever thread executes this Runnable.
     */
    final PreviewActivity activity;

    PreviewRefreshTask(PreviewActivity activity2) {
        this.activity = activity2;
    }

    public void run() {
        this.activity.updatePreview();
    }
}
