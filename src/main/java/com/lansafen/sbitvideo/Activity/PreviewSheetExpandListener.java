package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Opens the music sheet. */
class PreviewSheetExpandListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewSheetExpandListener(PreviewActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        BottomSheetBehavior.from(this.activity.findViewById(2131296374)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
