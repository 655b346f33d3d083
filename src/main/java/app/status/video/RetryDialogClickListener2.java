/*
 * OK-button handler for PortraitVideosFragment's no-network dialog: it dismisses the dialog, then
 * runs refresh, which shows a new dialog if the network is still down.
 */
package app.status.video;

import android.app.Dialog;
import android.view.View;

class RetryDialogClickListener2 implements View.OnClickListener {
    final Dialog dialog;
    final PortraitVideosFragment fragment;

    RetryDialogClickListener2(PortraitVideosFragment portraitVideosFragment, Dialog dialog) {
        this.fragment = portraitVideosFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.refresh();
    }
}
