/*
 * Click handler that closes the preview screen by finishing its activity.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

class PreviewCloseListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewCloseListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
