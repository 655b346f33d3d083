/*
 * Handles key presses on a LandscapeVideosFragment dialog by closing the dialog and leaving the
 * screen.
 */
package app.status.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class ListDialogKeyListener implements DialogInterface.OnKeyListener {
    final Dialog dialog;
    final LandscapeVideosFragment fragment;

    ListDialogKeyListener(LandscapeVideosFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Any key, not only back, closes the dialog and sends back to the activity; returning true
        // consumes the event.
        this.dialog.dismiss();
        this.fragment.getActivity().onBackPressed();
        return true;
    }
}
