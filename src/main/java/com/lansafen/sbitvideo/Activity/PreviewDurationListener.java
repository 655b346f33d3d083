/*
 * Click handler that opens PreviewActivity's seconds-per-photo dialog, whose choices are listed in
 * a RecyclerView.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

class PreviewDurationListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewDurationListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showDurations();
    }
}
