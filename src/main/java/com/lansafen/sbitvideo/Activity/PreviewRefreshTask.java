/*
 * Wraps the preview activity's updatePreview call in a Runnable so it can be scheduled. run does
 * nothing else.
 */
package com.lansafen.sbitvideo.Activity;

/**
 * Runnable that updates the preview
 */
class PreviewRefreshTask implements Runnable {
    final PreviewActivity activity;

    PreviewRefreshTask(PreviewActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.updatePreview();
    }
}
