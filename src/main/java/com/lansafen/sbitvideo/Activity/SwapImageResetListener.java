package com.lansafen.sbitvideo.Activity;

import android.view.View;

class SwapImageResetListener implements View.OnClickListener {
    final SwapImageActivity activity;

    SwapImageResetListener(SwapImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The Next button is hidden and progress shown before openPreview runs.
        this.activity.nextButton.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.openPreview();
    }
}
