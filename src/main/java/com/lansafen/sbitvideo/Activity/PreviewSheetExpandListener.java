/*
 * Click handler that looks up the activity's bottom sheet view on each click and sets its
 * BottomSheetBehavior to expanded.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lansafen.sbitvideo.R;

/** Opens the music sheet. */
class PreviewSheetExpandListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewSheetExpandListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // from() throws unless the view's layout params carry a BottomSheetBehavior, so the sheet
        // must sit in a CoordinatorLayout.
        BottomSheetBehavior.from(this.activity.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
