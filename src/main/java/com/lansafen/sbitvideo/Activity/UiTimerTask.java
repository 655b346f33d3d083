package com.lansafen.sbitvideo.Activity;

import java.util.TimerTask;

/**
 * Timer tasks run off the main thread, so each tick is handed to the activity's UI thread before
 * touching views.
 */
class UiTimerTask extends TimerTask {
    final ProgressVideoActivity activity;

    /**
     * Instantiates a new Ui timer task.
     *
     * @param progressVideoActivity the activity
     */
    UiTimerTask(ProgressVideoActivity progressVideoActivity) {
        this.activity = progressVideoActivity;
    }

    /**
     * Run.
     */
    @Override
    public void run() {
        this.activity.runOnUiThread(new TimerTickRunnable(this));
    }
}
