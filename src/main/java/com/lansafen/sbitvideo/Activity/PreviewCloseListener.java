package com.lansafen.sbitvideo.Activity;

import android.view.View;

class PreviewCloseListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewCloseListener(PreviewActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        // Only finishes the activity and sets no result.
        this.activity.finish();
    }
}
