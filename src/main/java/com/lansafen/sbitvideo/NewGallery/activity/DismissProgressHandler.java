/*
 * Handler whose messages close the activity's progress dialog; the null and isShowing checks let a
 * message arrive before the dialog exists or after it is dismissed without error.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.os.Handler;
import android.os.Message;

class DismissProgressHandler extends Handler {
    final PickImageActivity activity;

    DismissProgressHandler(PickImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
