package com.lansafen.sbitvideo.Activity;

 class ProgressStageOneRunnable implements Runnable{
    final ProgressActivity activity;
    final float fraction;

    ProgressStageOneRunnable(ProgressActivity activity, float f) {
        this.activity=activity;
        this.fraction=f;
    }

    @Override
    public void run() {
        // Maps stage one's 0–100 onto the first quarter of overall progress; for example, 40
        // becomes 10.
        activity.updateProgress(this.fraction * 25.0F / 100.0F);
    }
}
