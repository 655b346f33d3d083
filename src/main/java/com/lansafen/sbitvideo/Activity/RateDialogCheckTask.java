package com.lansafen.sbitvideo.Activity;

class RateDialogCheckTask implements Runnable {
    final ShareVideoActivity activity;

    RateDialogCheckTask(ShareVideoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The "Rate_Dialog" preference is re-read on every run. The rate dialog shows only while
        // it is false.
        this.activity.fromProcess = ShareVideoActivity.getPreference(this.activity, "Rate_Dialog");
        if (!this.activity.fromProcess) {
            this.activity.showRateDialog();
        }
    }
}
