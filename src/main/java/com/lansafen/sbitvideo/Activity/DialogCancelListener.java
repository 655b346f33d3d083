/*
 * Dialog button handler that only dismisses the dialog it was clicked in. The activity argument is
 * not kept.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.DialogInterface;

/**
 * Listener to cancel a dialog
 */
class DialogCancelListener implements DialogInterface.OnClickListener {


    DialogCancelListener(PreviewActivity activity) {
    }


    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
