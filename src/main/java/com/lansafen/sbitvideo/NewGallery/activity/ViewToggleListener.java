/*
 * Sort-button handler: when the folder grid is hidden it opens the album sort dialog; otherwise it
 * opens the dialog whose choices sort folderItems.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;

class ViewToggleListener implements View.OnClickListener {
    final PickImageActivity activity;

    ViewToggleListener(PickImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.folderGrid.getVisibility() == View.GONE) {
            activity.showSortDialog();
        } else
            activity.showOrderDialog();
    }
}
