/*
 * Retry button on VideoListFragment's no-internet dialog.
 */
package app.status.video;

import android.app.Dialog;
import android.view.View;

class RetryDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoListFragment fragment;

    RetryDialogClickListener(VideoListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before checkAndLoad, which opens a fresh dialog if the device is
        // still offline, so dialogs don't stack.
        this.dialog.dismiss();
        this.fragment.checkAndLoad();
    }
}
