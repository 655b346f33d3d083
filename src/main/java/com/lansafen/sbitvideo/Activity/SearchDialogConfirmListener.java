package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.view.View;

class SearchDialogConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final SearchdataActivity activity;

    SearchDialogConfirmListener(SearchdataActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    public void onClick(View v) {
        // The dialog is dismissed before loadOrRetry runs.
        this.dialog.dismiss();
        this.activity.loadOrRetry();
    }
}
