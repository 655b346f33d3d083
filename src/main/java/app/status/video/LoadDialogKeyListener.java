/*
 * Key listener for VideoListFragment's no-internet dialog, which is not cancelable, so keys are
 * handled here.
 */
package app.status.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadDialogKeyListener implements DialogInterface.OnKeyListener {
    final Dialog dialog;
    final VideoListFragment fragment;

    LoadDialogKeyListener(VideoListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Any key dismisses the dialog and backs out of the screen; true marks the event handled.
        this.dialog.dismiss();
        this.fragment.getActivity().onBackPressed();
        return true;
    }
}
