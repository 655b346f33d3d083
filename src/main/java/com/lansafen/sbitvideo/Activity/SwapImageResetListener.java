package com.lansafen.sbitvideo.Activity;

import android.view.View;

class SwapImageResetListener implements View.OnClickListener {
    final SwapImageActivity activity;

    SwapImageResetListener(SwapImageActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        // The preview is hidden (8) and progress shown (0) before openPreview runs.
        this.activity.previewImage.setVisibility(8);
        this.activity.progressBar.setVisibility(0);
        this.activity.openPreview();
    }
}
