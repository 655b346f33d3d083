/*
 * Choice handler for the dialog that showOrderDialog opens. It stores the chosen index in
 * sortMode, starts folder sorts with that index and then dismisses the dialog.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.content.DialogInterface;

class SortOptionListener implements DialogInterface.OnClickListener {
    final PickImageActivity activity;

    SortOptionListener(PickImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 starts three SortFoldersTask runs, index 1 starts two and index 2 starts one,
        // each sorting the same folderItems with the same mode; any other index changes nothing.
        switch (which) {
            case 0:
                activity.sortMode = which;
                activity.sortFolders(which);
                activity.sortMode = which;
                activity.sortFolders(which);
                activity.sortMode = which;
                activity.sortFolders(which);
                break;
            case 1:
                activity.sortMode = which;
                activity.sortFolders(which);
                activity.sortMode = which;
                activity.sortFolders(which);
                break;
            case 2:
                activity.sortMode = which;
                activity.sortFolders(which);
                break;
            default:
                break;
        }
        // activity.dialog holds the last dialog built by showSortDialog or showOrderDialog, so it
        // must have been set before this runs.
        activity.dialog.dismiss();
    }

}
