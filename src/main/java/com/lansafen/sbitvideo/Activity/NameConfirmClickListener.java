package com.lansafen.sbitvideo.Activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The name dialog's OK button. It hands on to FileNameConfirmListener without the dialog's own
 * dismiss, so a refused name leaves the dialog open.
 */
class NameConfirmClickListener implements View.OnClickListener {
    final FileNameConfirmListener confirmListener;
    final AlertDialog dialog;

    NameConfirmClickListener(FileNameConfirmListener confirmListener, AlertDialog dialog) {
        this.confirmListener = confirmListener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.confirmListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
