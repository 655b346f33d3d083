/*
 * Maps a stage-two percent onto the last three quarters of progress: 0–100 becomes 25–100, so 40
 * gives 40×75/100+25 = 55.
 */
package com.lansafen.sbitvideo.Activity;

class ProgressStageTwoRunnable implements Runnable {
    final ProgressActivity activity;
    final float percent;

    ProgressStageTwoRunnable(ProgressActivity activity, float percent) {
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public void run() {
        activity.updateProgress(this.percent * 75.0F / 100.0F + 25.0F);
    }
}
