package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Callback for preview bottom sheet
 */
class PreviewBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final PreviewActivity activity;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    PreviewBottomSheetCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // The waveform is initialized on the first expansion only, guarded by isInitialized.
        if (newState == BottomSheetBehavior.STATE_EXPANDED && !this.activity.waveformView.isInitialized) {
            this.activity.waveformView.initialize();
        }
    }
}
