/*
 * Click handler that closes the swap-image screen by finishing its activity.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

class SwapImageCloseListener implements View.OnClickListener {
    final SwapImageActivity activity;

    SwapImageCloseListener(SwapImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
