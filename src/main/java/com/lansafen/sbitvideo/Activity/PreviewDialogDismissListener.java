/*
 * Click handler that only dismisses the given dialog. The preview activity argument is accepted
 * but not stored.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.view.View;

class PreviewDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    PreviewDialogDismissListener(PreviewActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
