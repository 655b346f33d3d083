/*
 * Maps a stage-one percent onto the first quarter of overall progress: 0–100 becomes 0–25, so 40
 * gives 10.
 */
package com.lansafen.sbitvideo.Activity;

 class ProgressStageOneRunnable implements Runnable{
    final ProgressActivity activity;
    final float percent;

    ProgressStageOneRunnable(ProgressActivity activity, float percent) {
        this.activity=activity;
        this.percent=percent;
    }

    @Override
    public void run() {
        activity.updateProgress(this.percent * 25.0F / 100.0F);
    }
}
