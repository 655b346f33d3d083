package com.lansafen.sbitvideo.Activity;

import android.view.View;

class PreviewDurationListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewDurationListener(PreviewActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        this.activity.showDurations();
    }
}
