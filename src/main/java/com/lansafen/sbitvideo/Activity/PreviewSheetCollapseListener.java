package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PreviewSheetCollapseListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewSheetCollapseListener(PreviewActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        // The sheet is hidden rather than collapsed.
        BottomSheetBehavior.from(this.activity.findViewById(2131296374)).setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
