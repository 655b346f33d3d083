package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final TabActivity activity;

    ExitDialogListener(TabActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    public void onClick(View v) {
        // Dismissed before finishing, so the dialog does not outlive the activity window.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
