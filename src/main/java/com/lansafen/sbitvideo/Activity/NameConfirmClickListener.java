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

    NameConfirmClickListener(FileNameConfirmListener confirmListener2, AlertDialog dialog2) {
        this.confirmListener = confirmListener2;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        this.confirmListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
