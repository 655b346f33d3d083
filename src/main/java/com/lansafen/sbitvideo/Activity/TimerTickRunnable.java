package com.lansafen.sbitvideo.Activity;

/** One tick of ProgressVideoActivity's timer, run on the UI thread. */
class TimerTickRunnable implements Runnable {
    final UiTimerTask task;

    TimerTickRunnable(UiTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.updateProgress();
    }
}
