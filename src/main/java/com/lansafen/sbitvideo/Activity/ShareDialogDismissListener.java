/*
 * Click handler that dismisses the share screen's dialog. The activity argument is not stored.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.view.View;

class ShareDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    ShareDialogDismissListener(ShareVideoActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
