/*
 * Key handler for PortraitVideosFragment's no-network dialog. Any key event dismisses the dialog
 * and asks the activity to go back, and returning true keeps the dialog from handling the key
 * itself.
 */
package app.status.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class RetryDialogKeyListener implements DialogInterface.OnKeyListener {
    final Dialog dialog;
    final PortraitVideosFragment fragment;

    RetryDialogKeyListener(PortraitVideosFragment portraitVideosFragment, Dialog dialog) {
        this.fragment = portraitVideosFragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        this.dialog.dismiss();
        this.fragment.getActivity().onBackPressed();
        return true;
    }
}
