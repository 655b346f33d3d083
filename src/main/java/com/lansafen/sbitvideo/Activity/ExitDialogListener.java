/*
 * Dismisses the dialog first and then finishes TabActivity, so the dialog is closed before its
 * activity goes away.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final TabActivity activity;

    ExitDialogListener(TabActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
