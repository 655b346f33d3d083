/*
 * Click handler that hides the preview's bottom sheet, looking up its BottomSheetBehavior on every
 * click. The R.id.bottom_sheet view must carry that behavior, or from() throws.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lansafen.sbitvideo.R;

class PreviewSheetCollapseListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewSheetCollapseListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The sheet is hidden rather than collapsed.
        BottomSheetBehavior.from(this.activity.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
