/*
 * Dismisses the dialog first, then asks the search activity to load again through loadOrRetry.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.view.View;

class SearchDialogConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final SearchdataActivity activity;

    SearchDialogConfirmListener(SearchdataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.loadOrRetry();
    }
}
