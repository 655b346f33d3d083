package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Any key event dismisses the dialog and leaves the screen. Returning true consumes the key, so
 * the dialog does no key handling of its own.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    final SearchdataActivity activity;

    final Dialog dialog;

    /**
     * Instantiates a new Dialog key listener.
     *
     * @param searchdataActivity the activity
     * @param dialog             the dialog
     */
    DialogKeyListener(SearchdataActivity searchdataActivity, Dialog dialog) {
        this.activity = searchdataActivity;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog and leaves the screen on any key.
     *
     * @param dialogInterface the dialog interface
     * @param keyCode         the key code
     * @param keyEvent        the key event
     * @return always true
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The dialog is dismissed before leaving, so it is not left attached to a finishing
        // activity.
        this.dialog.dismiss();
        this.activity.onBackPressed();
        return true;
    }
}
