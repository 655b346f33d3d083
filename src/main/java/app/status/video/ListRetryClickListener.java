package app.status.video;

import android.app.Dialog;
import android.view.View;

class ListRetryClickListener implements View.OnClickListener {
    final Dialog dialog;
    final LandscapeVideosFragment fragment;

    ListRetryClickListener(LandscapeVideosFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, because refresh may show a new one while still
        // offline.
        this.dialog.dismiss();
        this.fragment.refresh();
    }
}
